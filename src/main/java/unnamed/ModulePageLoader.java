/*
 * Applies the activity's module page to the module container. It sets the background colour when
 * that value is non-zero, loads a named background image asynchronously and hands the page to the
 * module manager. Only when addModules reports success does it show the container, hide the
 * loading and error text, show the settings and refresh buttons and clear the loading state. On
 * failure the loading state is left unchanged.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.main;

public final class ModulePageLoader implements Runnable {

    private main activity;

    public ModulePageLoader(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A colour of 0 leaves the container's background as it is.
        if (activity.contentList.modulePage.backgroundColor != 0) {
            main.getModuleContainer(activity).setBackgroundColor(activity.contentList.modulePage.backgroundColor);
        }
        if (activity.contentList.modulePage.backgroundImage != null
                && !activity.contentList.modulePage.backgroundImage.equals("")) {
            BackgroundImageLoader task = new BackgroundImageLoader(
                    activity, main.getModuleContainer(activity), activity.contentList.modulePage.backgroundImage);
            task.executeTask(new Object[] {});
        }
        AppHelper.log("addModulePage          1");
        if (main.getModuleManager(activity).addModules(activity.contentList.modulePage)) {
            main.getModuleContainer(activity).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.textViewLoadingPage).setVisibility(View.GONE);
            activity.findViewById(R.id.textViewLoadingError).setVisibility(View.GONE);
            activity.findViewById(R.id.SettingButtonClick).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.refreshbuttonclick).setVisibility(View.VISIBLE);
            main.setContentLoaded(true);
            main.setLoading(activity, false);
        }
    }

}
