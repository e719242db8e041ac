/*
 * Returns to the main activity from the image viewer menu. With CLEAR_TOP and SINGLE_TOP set, an
 * existing main instance has the activities above it finished and receives the intent instead of
 * being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.main;

final class MainLaunchClickListener
    implements android.view.View.OnClickListener
{

    MainLaunchClickListener(ImageListAdapter imagelistadapter)
    {
        adapter = imagelistadapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

    private ImageListAdapter adapter;
}
