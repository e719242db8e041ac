/*
 * Runnable posted by StartUpLoader after the content list is fetched; it builds the main screen
 * from activity.contentList. With no html and no module page, it shows the prepared gridItems
 * either as an icon grid or as a list with comments. Otherwise it loads the html into the WebView
 * or runs ModulePageLoader. It then builds the header row of quick actions and finally marks
 * content as loaded and clears the loading flag.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.main;

final class ContentViewUpdater implements Runnable {
    private StartUpLoader startUp;

    ContentViewUpdater(StartUpLoader startUp) {
        this.startUp = startUp;
    }

    @Override
    public void run() {
        // Set to true when an html page or module page is shown; those paths hide the loading text
        // themselves, in MainWebViewClient.onPageFinished or ModulePageLoader.
        Boolean hasNoList = false;
        // 有内容-无入口模块
        if (startUp.activity.contentList.html.equals("") && startUp.activity.contentList.modulePage == null) {
            // A listStyle of 0 picks the grid layout with image and text. Any other value picks
            // the list layout with an extra comment line. The keys must match those StartUpLoader
            // puts in each gridItems map.
            if (startUp.activity.contentList.listStyle == 0) {
                IconGridAdapter adapter = new IconGridAdapter(
                        startUp.activity,
                        startUp.activity.gridItems,
                        R.layout.item,
                        new String[] { "ItemImage", "ItemText" },
                        new int[] { R.id.ItemImage, R.id.ItemText });
                // Hiding the other view keeps only one of grid and list visible.
                startUp.activity.listView.setVisibility(View.GONE);
                startUp.activity.gridView.setVisibility(View.VISIBLE);
                startUp.activity.gridView.setAdapter(adapter);
                startUp.activity.gridView.setOnItemClickListener(new GridItemClickListener(
                        startUp.activity));
            } else {
                IconGridAdapter adapter = new IconGridAdapter(
                        startUp.activity,
                        startUp.activity.gridItems,
                        R.layout.itemlist,
                        new String[] { "ItemImage", "ItemText", "ItemComment" },
                        new int[] { R.id.row_icon, R.id.row_title, R.id.row_comment });

                startUp.activity.gridView.setVisibility(View.GONE);
                startUp.activity.listView.setVisibility(View.VISIBLE);
                startUp.activity.listView.setAdapter(adapter);
                startUp.activity.listView.setOnItemClickListener(new GridItemClickListener(
                        startUp.activity));
            }
        }
        // 有入口模块（WebView、NativeUI模块）
        else {
            hasNoList = true;
            ((TextView) startUp.activity.findViewById(R.id.textViewLoadingPage)).setText(R.string.loadingpage);

            if (!startUp.activity.contentList.html.equals("")) {
                // The server base URL is given so relative links in the html resolve against it.
                startUp.activity.webView.loadDataWithBaseURL(UrlHelper.getBaseUrl(startUp.activity, ""),
                        startUp.activity.contentList.html, "text/html",
                        "utf-8", "");
            } else {
                // Runs synchronously inside this run() rather than being posted again.
                new ModulePageLoader(startUp.activity).run();
            }
        }
        // 快捷功能

        if (startUp.activity.headerActions.size() > 0) {
            startUp.activity.gridHeader.setNumColumns(startUp.activity.headerActions.size());
            int columnWidth = 0;
            DisplayMetrics metrics = new DisplayMetrics();
            startUp.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: a width of 480 gives (480 - 40) / 4 = 110; 320 or less gives 60; anything
            // above 480 gives 120.
            if (metrics.widthPixels <= 320) {
                columnWidth = 60;
            } else if (metrics.widthPixels <= 480) {
                columnWidth = (metrics.widthPixels - 40) / 4;
            } else {
                columnWidth = 120;
            }
            startUp.activity.gridHeader.setColumnWidth(columnWidth);
            ActionItem moreaction = new ActionItem();
            // The empty ActionItem is the last column, "more": it opens ZIDManage.
            moreaction.title = startUp.activity.getString(R.string.list_more);
            // Appending mutates the activity's headerActions list, so the item count used for the
            // columns includes it.
            startUp.activity.headerActions.add(moreaction);
            startUp.activity.gridHeader.setNumColumns(startUp.activity.headerActions.size());
            ColumnAdapter headerAdapter = new ColumnAdapter(startUp.activity,
                    startUp.activity,
                    startUp.activity.headerActions);
            startUp.activity.gridHeader.setAdapter(headerAdapter);
            startUp.activity.gridHeader.setOnItemClickListener(new GridItemClickListener(
                    startUp.activity));
        } else {
            // With no quick actions the header row is hidden and no "more" item is added.
            startUp.activity.gridHeader.setVisibility(View.GONE);
        }
        // Only the grid or list case reveals the buttons here, because its content is already in
        // place.
        if (!hasNoList) {
            startUp.activity.findViewById(R.id.imageviewBK).setBackgroundResource(
                    R.drawable.logo200);
            startUp.activity.findViewById(R.id.textViewLoadingPage).setVisibility(View.GONE);
            startUp.activity.findViewById(R.id.SettingButtonClick).setVisibility(View.VISIBLE);
            startUp.activity.findViewById(R.id.refreshbuttonclick).setVisibility(View.VISIBLE);
        }
        // Set in every case, including while an html page is still loading in the WebView.
        main.setContentLoaded(true);
        main.setLoading(startUp.activity, false);
    }
}
