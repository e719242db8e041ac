/*
 * Builds the module page's views and wires them into the owning ModulePageActivity. It inflates
 * the layout and stores the scroll view, module layout and web view in the activity's fields, then
 * attaches handlers chosen by the InnerMode intent extra. In inner mode, touches hide
 * ContentActivityGroup's shared menu bar; otherwise the activity's own title bar, back button and
 * menu button are set up and touches hide its menu bar. Finally it configures the web view, shows
 * a cancelable spinner and starts the activity's loadContent runnable on a new thread, after all
 * the fields that runnable uses have been assigned.
 */
package cn.ralrotra.client1419865.modulepage;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.R;

@SuppressLint({ "SetJavaScriptEnabled", "InlinedApi" })
class MainLayout extends RelativeLayout {
	public MainLayout(final ModulePageActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.modulepage, this);
		// InnerMode is set here, not in onCreate, so it is only valid once this constructor has
		// run; it is false when the extra is absent.
		activity.InnerMode = activity.getIntent().getBooleanExtra("InnerMode",
				false);
		activity.scrollView = (ScrollView) findViewById(R.id.scrollView);
		activity.modulePageLayout = (ModulePageLayout) findViewById(R.id.modulePageLayout);
		activity.webView = (WebView) findViewById(R.id.wv_Result);

		if (activity.InnerMode) {
			activity.webView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View mv, MotionEvent arg1) {
					ContentActivityGroup.sharedMenuBar.hide();
					// Returning false leaves the touch unconsumed, so the web view still scrolls
					// and follows links after the menu is hidden.
					return false;
				}
			});

			activity.modulePageLayout
					.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							ContentActivityGroup.sharedMenuBar.hide();
							// On press and release the layout takes focus if it lacks it; the
							// event is still returned unconsumed.
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
							case MotionEvent.ACTION_UP:
								if (!v.hasFocus()) {
									v.requestFocus();
								}
								break;
							}
							return false;
						}
					});
		} else {
			// Only this branch calls initView, ahead of the lines below that use the activity's
			// title bar, left button, menu button and menuBar; inner mode uses none of them.
			activity.initView();
			activity.leftLayout.setVisibility(RelativeLayout.VISIBLE);
			activity.titlebar.setVisibility(RelativeLayout.VISIBLE);
			activity.btn_left.setImageDrawable(this.getResources().getDrawable(
					R.drawable.btn_back));
			activity.btn_left.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
			activity.btn_menu.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.menuBar.toggle();
				}
			});
			activity.titlebar.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					activity.menuBar.hide();
					return false;
				}
			});

			activity.webView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					activity.menuBar.hide();
					return false;
				}
			});
			activity.modulePageLayout
					.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							activity.menuBar.hide();
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
							case MotionEvent.ACTION_UP:
								if (!v.hasFocus()) {
									v.requestFocus();
								}
								break;
							}
							return false;
						}
					});
		}
		// The web view is configured before the loading thread starts, so content posted by
		// loadContent arrives in a prepared view.
		activity.WebViewInit(activity.webView);
		// loadContent dismisses this dialog, so it must exist before the thread is started below.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.isLoading));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();

		new Thread(activity.loadContent).start();
	}
}
