package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.FileListActivity;

import java.io.File;

/**
 * Builds the file browser screen, then shows the root directory.
 */
public final class FileListLayout extends RelativeLayout
{

    public FileListLayout(FileListActivity filelistactivity, Context context)
    {
        super(context);
        activity = filelistactivity;
        inflate(context, 0x7f030008, this);
        // Inner mode must be set before it is read below.
        FileListActivity.setInnerMode(filelistactivity, filelistactivity.getIntent().getBooleanExtra("InnerMode", false));
        // The list view must be found before the listeners below are attached to it.
        filelistactivity.listView = (ListView)findViewById(0x7f090024);
        // Inner mode uses the shared menu bar. Otherwise the activity's own title bar, back button
        // and menu are set up.
        if(FileListActivity.isInnerMode(filelistactivity))
        {
            filelistactivity.listView.setOnTouchListener(new ContentTouchListener(this, filelistactivity));
            ContentActivityGroup.sharedMenuBar.setlistAdapter(filelistactivity, null);
        } else
        {
            // initView runs before the title bar fields are used below.
            filelistactivity.initView();
            filelistactivity.leftLayout.setVisibility(0);
            filelistactivity.titlebar.setVisibility(0);
            filelistactivity.btn_left.setImageDrawable(getResources().getDrawable(0x7f020036));
            filelistactivity.btn_left.setOnClickListener(new FileListBackClickListener(this, filelistactivity));
            filelistactivity.btn_menu.setOnClickListener(new FileListMenuClickListener(this, filelistactivity));
            filelistactivity.titlebar.setOnTouchListener(new FileListTitleTouchListener(this, filelistactivity));
            filelistactivity.listView.setOnTouchListener(new FileListTouchListener(this, filelistactivity));
        }
        // The activity's own menu bar is set up in both modes.
        filelistactivity.menuBar.setlistAdapter(filelistactivity, null);
        // Browsing always starts at "/".
        FileListActivity.showDirectory(filelistactivity, "/", (new File("/")).listFiles());
    }

    final FileListActivity activity;
}
