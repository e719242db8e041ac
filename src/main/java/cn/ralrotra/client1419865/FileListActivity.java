/*
 * Shows a file browser when external storage is mounted; otherwise it puts up a dialog naming the
 * storage state. FileListLayout is built with this activity and reaches back through the public
 * listView and the static helpers. showDirectory rebuilds the row names and filePaths together, so
 * a row's position in the adapter is also its index in filePaths.
 */
package cn.ralrotra.client1419865;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks a file (the action page asks for one with request code 3): browses the folders from the
 * root, folders first, and answers the confirmed file's path as the result's data.
 */
public class FileListActivity extends BaseActivity {
    public ListView listView;
    /**
     * Read and written only through isInnerMode and setInnerMode.
     */
    private boolean innerMode;
    /** The shown folder's path first (the row that leads up), then its entries' paths. */
    private final ArrayList<String> filePaths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String state = Environment.getExternalStorageState();
        // Any state other than mounted, such as removed or shared, is appended to the nosdcard
        // text in a cancelable dialog, and no browser is added.
        if (state.equals(Environment.MEDIA_MOUNTED))
            mainview.addView(new FileListLayout(this, this));
        else
            new AlertDialog.Builder(this).setMessage(getString(R.string.nosdcard) + state).setCancelable(true).show();
    }

    public static ArrayList<String> getFilePaths(FileListActivity a) {
        return a.filePaths;
    }

    /** Lists files of the folder path: the way up, then its folders, then its files, each by name. */
    public static void showDirectory(FileListActivity a, String path, File[] files) {
        ArrayList<String> names = new ArrayList<String>();
        // Cleared and refilled in step with names, so position 0 is the folder itself and position
        // i is the path of the entry shown on row i.
        a.filePaths.clear();
        names.add(path);
        a.filePaths.add(path);
        // A null array is treated as empty, so the folder still shows its up row and nothing else.
        files = files == null ? new File[0] : files;
        // File compares by path name, so entries come out in path order within each group.
        Arrays.sort(files);
        // Two passes over the sorted array: folders first, then everything else. For example, a,
        // b.txt and c/ (with a/ a folder) list as a, c, then b.txt.
        for (boolean folders : new boolean[] { true, false })
            for (File file : files)
                if (file.isDirectory() == folders) {
                    names.add(file.getName());
                    a.filePaths.add(file.getPath());
                }
        a.listView.setAdapter(new FileListAdapter(a, a, names));
    }

    public static boolean isInnerMode(FileListActivity a) {
        return a.innerMode;
    }

    public static void setInnerMode(FileListActivity a, boolean v) {
        a.innerMode = v;
    }
}
