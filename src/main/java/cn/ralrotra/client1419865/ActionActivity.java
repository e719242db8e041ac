/*
 * Builds an action page from the ActionItem extra, where the user fills in fields, attaches one
 * uploaded photo and one uploaded file, and runs the page's items with those values. onCreate adds
 * the layout, binds its views and sets their click listeners. loadTask runs on a thread to fetch
 * the page. Uploads run on their own thread and post back through handler, storing the returned id
 * in photoId or fileId, which launch adds as PhotoID and FileID. Answers from launched actions
 * arrive in onActivityResult, which reloads the page, passes a result up or closes it.
 */
package cn.ralrotra.client1419865;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionActivityLayout;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionLoadRunnable;
import unnamed.ActionParam;
import unnamed.ActionResult;
import unnamed.CameraCaptureListener;
import unnamed.HttpClient;
import unnamed.ItemList;
import unnamed.RemoveFileClickListener;
import unnamed.OpenFileListClickListener;
import unnamed.UrlHelper;
import unnamed.RemovePhotoClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * An action page (type 3): ActionLoadRunnable loads it from /action/Show and ActionSuccessRunnable
 * shows its text, the fields to fill in, a photo from the camera, a file from the file
 * list and its items, each run with what was filled in.
 */
public class ActionActivity extends BaseActivity {
    public ActionItem item;
    public ActionResult result;
    public boolean inner;
    public boolean loadFinished;
    public boolean finished;
    /**
     * The same Runnable is reused for every reload, each time started on a new Thread.
     */
    public Runnable loadTask = new ActionLoadRunnable(this);
    /**
     * Created with the activity on the main thread, so Runnables posted from the upload thread run
     * on the UI thread.
     */
    public Handler handler = new Handler();
    public ProgressDialog progressDialog;
    public LinearLayout actionLayout;
    public TextView textView;
    public LinearLayout fieldsLayout, itemsLayout;
    public View photoRow, fileRow;
    /** The uploaded photo's id, and the views with and without it. */
    public String photoId;
    public View takePhotoView, photoHintView, photoView, removePhotoView;
    /** The uploaded file's id, and the views with and without it. */
    public String fileId;
    public View chooseFileView, fileNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // The content area is cleared and the page layout added before the findViewById calls
        // below, which only find views of ActionActivityLayout once it is attached.
        mainview.removeAllViews();
        mainview.addView(new ActionActivityLayout(this, this));
        textView = (TextView) findViewById(R.id.action_text);
        fieldsLayout = (LinearLayout) findViewById(R.id.action_fields);
        itemsLayout = (LinearLayout) findViewById(R.id.action_items);
        photoRow = findViewById(R.id.photo_row);
        fileRow = findViewById(R.id.file_row);
        takePhotoView = findViewById(R.id.photo_take);
        photoHintView = findViewById(R.id.photo_hint);
        photoView = findViewById(R.id.photo_view);
        removePhotoView = findViewById(R.id.photo_remove);
        chooseFileView = findViewById(R.id.file_choose);
        fileNameView = findViewById(R.id.file_name);
        takePhotoView.setOnClickListener(new CameraCaptureListener(this));
        // The picture and its remove view share RemovePhotoClickListener, so a tap on the picture
        // acts like a tap on remove.
        photoView.setOnClickListener(new RemovePhotoClickListener(this));
        removePhotoView.setOnClickListener(new RemovePhotoClickListener(this));
        chooseFileView.setOnClickListener(new OpenFileListClickListener(this));
        fileNameView.setOnClickListener(new RemoveFileClickListener(this));
    }

    public static Runnable getLoadTask(ActionActivity a) {
        return a.loadTask;
    }

    /** Runs item with the page's fields (editors tagged with their names), photo and file. */
    public static void launch(ActionActivity a, Context context, ActionItem item, ArrayList editors) {
        ArrayList<ActionParam> params = new ArrayList<ActionParam>();
        // Each editor must be an EditText whose tag is a String, or the casts throw; for example,
        // an editor tagged "Amount" holding "12" becomes the param Amount=12.
        for (Object editor : editors)
            params.add(new ActionParam((String) ((EditText) editor).getTag(), ((EditText) editor).getText().toString()));
        // PhotoID and FileID are added only once an upload has stored an id, so a page without
        // attachments sends just its fields, in editor order.
        if (a.photoId != null)
            params.add(new ActionParam("PhotoID", a.photoId));
        if (a.fileId != null)
            params.add(new ActionParam("FileID", a.fileId));
        ActionLauncher.launchActionForResult(a, item, "", params.toArray(new ActionParam[params.size()]));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the camera, whose picture is read from camera.jpg under the app's external
        // files directory rather than from data; request 3 is a chosen file, whose path comes from
        // the returned URI, and a cancelled pick or a null URI is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK)
            upload(new File(Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/"
                    + getPackageName() + "/files/camera.jpg"), true);
        else if (requestCode == 3 && resultCode == RESULT_OK && data != null && data.getData() != null)
            upload(new File(data.getData().getPath()), false);
        else if (requestCode == 60234) {
            // an action run from this page answered: 2 reloads it, 6 passes 2 up and closes, 1 closes
            if (resultCode == 2) {
                // progressDialog must already exist when an answer of 2 comes, since it is shown
                // here before the page is fetched again.
                progressDialog.show();
                new Thread(loadTask).start();
            } else if (resultCode == 6) {
                setResult(2);
                finish();
            } else if (resultCode == 1) {
                finish();
            }
        }
    }

    /** Sends file to /files/camera; its id becomes the photo or the file. */
    private void upload(final File file, final boolean photo) {
        // Reading the file and the request both run off the main thread; only the Runnables posted
        // through handler touch views.
        new Thread() {
            public void run() {
                String message;
                try {
                    byte[] bytes = new byte[(int) file.length()];
                    FileInputStream in = new FileInputStream(file);
                    // Loops because one read may return fewer bytes than asked, until the array
                    // built from file.length() is full.
                    for (int n = 0; n < bytes.length;)
                        n += in.read(bytes, n, bytes.length - n);
                    in.close();
                    // The bytes travel Base64 encoded without line breaks and then URL encoded in
                    // the Data parameter next to Name; a 3-byte file, for example, becomes 4
                    // Base64 characters.
                    final org.json.JSONObject json = ItemList.json(HttpClient.request(ActionActivity.this,
                            UrlHelper.getBaseUrl(ActionActivity.this, "/files/camera.") + UrlHelper.pageExtension
                                    + "?Name=" + URLEncoder.encode(file.getName(), "UTF-8") + "&Data="
                                    + URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8")
                                    + UrlHelper.getCommonParams(ActionActivity.this), 0, true, true));
                    // The server's message is kept so that it can be shown as a toast when success
                    // is false.
                    message = ItemList.status(json).message;
                    if (ItemList.status(json).success) {
                        handler.post(new Runnable() {
                            public void run() {
                                // selected changes views, so it runs on the UI thread; the id is
                                // the answer's fileId for photos and files alike.
                                selected(photo, json.optString("fileId"), file.getName(), bytes);
                            }
                        });
                        // Returning here skips the toast, so a successful upload shows no message.
                        return;
                    }
                } catch (Exception e) {
                    // Any failure in reading, the request or parsing shows the network error text
                    // instead of a server message.
                    message = getString(R.string.network_error);
                }
                final String text = message;
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(ActionActivity.this, text, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }.start();
    }

    /**
     * For a photo, decodes the uploaded bytes into the picture and swaps the take and hint views
     * for the picture and remove views; for a file, shows its name in place of the choose view. A
     * later upload of the same kind replaces the earlier id.
     */
    private void selected(boolean photo, String id, String name, byte[] bytes) {
        if (photo) {
            photoId = id;
            ((ImageView) photoView).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            takePhotoView.setVisibility(View.GONE);
            photoHintView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            removePhotoView.setVisibility(View.VISIBLE);
        } else {
            fileId = id;
            ((TextView) fileNameView).setText(name);
            chooseFileView.setVisibility(View.GONE);
            fileNameView.setVisibility(View.VISIBLE);
        }
    }
}
