/*
 * Drives the start screen `main` through Robolectric against whatever ContentServer
 * UrlHelper.server names, and prints a plain-text picture of it to standard output. show() builds
 * the activity and idles the main looper until loading ends or another screen is started. It then
 * prints the title, any hand-over, each visible adapter view, the module rows, the web page HTML
 * and the last shown dialog. print walks the rows of one adapter, and texts flattens each row's
 * views into words, so every printed line comes from the same text walk.
 */
package cn.ralrotra.client1419865;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: the start command (stubs/start) runs this to show the start screen `main` against
 * the running stand-in at the server_url setting, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStartScreen {

    @Test
    public void show() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // When the start data hands over to another screen, loading may never end, so a started
        // activity also ends the wait; if neither happens, StandIn.waitFor fails after ten
        // seconds.
        StandIn.waitFor(() -> !main.isLoading(activity)
                || org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        System.out.println("== " + activity.getString(R.string.mainAppName) + " ==");
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        // The hand-over line is printed only while main still counts as loading, which is the case
        // where the wait ended on a started activity.
        if (next != null && main.isLoading(activity))
            System.out.println("handed over to " + next.getComponent().getShortClassName() + ": "
                    + activity.contentList.webMode.startPage);
        print("header", activity.gridHeader);
        print("grid", activity.gridView);
        print("list", activity.listView);
        android.view.ViewGroup modules = main.getModuleManager(activity);
        // The visibility test sits in the loop condition, so a hidden module container prints no
        // module rows at all, whatever its child count.
        for (int i = 0; main.getModuleContainer(activity).getVisibility() == View.VISIBLE && i < modules.getChildCount(); i++)
            System.out.println("module " + (i + 1) + ": " + texts(modules.getChildAt(i)));
        if (activity.webView.getVisibility() == View.VISIBLE)
            System.out.println("web page: " + activity.contentList.html);
        if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing())
            System.out.println("dialog: " + ShadowAlertDialog.getShownDialogs().size() + " shown, last: "
                    + ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText());
    }

    private static void print(String name, AdapterView<?> view) {
        Adapter adapter = view.getAdapter();
        // A hidden view, or one without an adapter, prints nothing, so a grid-style screen prints
        // no list rows and the other way round.
        if (view.getVisibility() != View.VISIBLE || adapter == null)
            return;
        for (int i = 0; i < adapter.getCount(); i++)
            System.out.println(name + " " + (i + 1) + ": " + texts(adapter.getView(i, null, view)));
    }

    /**
     * Flattens a view to its text, depth first: an image counts as "[icon]" only when it has a
     * drawable, a TextView gives its text, and a group joins its children's non-empty texts with
     * single spaces, so an icon next to "News" gives "[icon] News".
     */
    private static String texts(View view) {
        if (view instanceof android.widget.ImageView)
            return ((android.widget.ImageView) view).getDrawable() != null ? "[icon]" : "";
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = texts(((android.view.ViewGroup) view).getChildAt(i));
                if (!text.isEmpty())
                    out.append(out.length() > 0 ? " " : "").append(text);
            }
        return out.toString();
    }
}
