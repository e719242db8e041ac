/*
 * Builds the file browser screen when constructed: it inflates file_list, reads the InnerMode
 * intent extra, wires touch and click listeners, and then shows the listing of the root directory.
 * In inner mode, touching the list only hides the shared menu bar. Otherwise, the activity's own
 * title bar, back button and menu button are set up and shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.FileListActivity;

import java.io.File;

public final class FileListLayout extends RelativeLayout
{

    public FileListLayout(FileListActivity filelistactivity, Context context)
    {
        super(context);
        activity = filelistactivity;
        inflate(context, R.layout.file_list, this);
        // Inner mode is stored on the activity before isInnerMode is read below, and a missing
        // extra means stand-alone mode.
        FileListActivity.setInnerMode(filelistactivity, filelistactivity.getIntent().getBooleanExtra("InnerMode", false));
        filelistactivity.listView = (ListView)findViewById(R.id.file_list_view);
        if(FileListActivity.isInnerMode(filelistactivity))
        {
            filelistactivity.listView.setOnTouchListener(new ContentTouchListener(this, filelistactivity));
            ContentActivityGroup.sharedMenuBar.setlistAdapter(filelistactivity, null);
        } else
        {
            // initView is called ahead of any use of the title-bar fields.
            filelistactivity.initView();
            filelistactivity.leftLayout.setVisibility(View.VISIBLE);
            filelistactivity.titlebar.setVisibility(View.VISIBLE);
            filelistactivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.title_back));
            filelistactivity.btn_left.setOnClickListener(new FileListBackClickListener(this, filelistactivity));
            filelistactivity.btn_menu.setOnClickListener(new FileListMenuClickListener(this, filelistactivity));
            filelistactivity.titlebar.setOnTouchListener(new FileListTitleTouchListener(this, filelistactivity));
            filelistactivity.listView.setOnTouchListener(new FileListTouchListener(this, filelistactivity));
        }
        filelistactivity.menuBar.setlistAdapter(filelistactivity, null);
        // The first listing is "/" in both modes.
        FileListActivity.showDirectory(filelistactivity, "/", (new File("/")).listFiles());
    }

    final FileListActivity activity;
}
