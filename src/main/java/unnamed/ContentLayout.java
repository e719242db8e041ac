/*
 * Builds the content screen. It inflates the layout, hands the toolbar image views to the
 * activity, and picks touch handling from the intent's InnerMode extra. In inner mode only a swipe
 * listener is set; otherwise the activity's title bar is shown with close and menu buttons. The
 * floating buttons then get click and drag listeners. The WebView gets JavaScript, storage, a
 * script bridge, and download, chrome and page clients. A spinner dialog is shown while the
 * activity's loadRunnable runs on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.R;

public final class ContentLayout extends RelativeLayout 
{
	final ContentShowActivity activity;
	
	/**
	 * X of the last down and the last move. ContentSwipeTouchListener writes these and compares
	 * them to tell which way a swipe goes.
	 */
	float downX = 0.0f;
	float lastX = 0.0f;
	
	public ContentLayout(ContentShowActivity aActivity, Context context)
	{
		super(context);
		
		this.activity = aActivity;
		
		inflate(context, R.layout.contentshow, this);
        
        final Intent intent = this.activity.getIntent();
        // A missing extra means false, so standalone mode is the default. UpdateContentRunnable
        // reads this flag later to pick which menu bar and title to fill.
        this.activity.innerMode = intent.getBooleanExtra("InnerMode", false);
        
        // The activity keeps these views. They can only be found after the inflate above.
        ContentShowActivity.setShowBackView(aActivity, (ImageView)findViewById(R.id.show_back));
        ContentShowActivity.setShowSwitchBranchView(aActivity, (ImageView)findViewById(R.id.show_switch_branch));
        ContentShowActivity.setShowViewInWebView(aActivity, (ImageView)findViewById(R.id.show_viewinweb));
        ContentShowActivity.setShowCommentView(aActivity, (ImageView)findViewById(R.id.show_comment));
        ContentShowActivity.setShowImageView(aActivity, (ImageView)findViewById(R.id.show_image));
        ContentShowActivity.setPartitionLayout(aActivity, (LinearLayout)findViewById(R.id.appmsg_partition));
        
        this.activity.webView = (WebView)findViewById(R.id.content_web);
        
        // Inner mode skips the title bar setup and uses ContentSwipeTouchListener. That listener
        // lets the outer group view take rightward swipes when the page is at its left edge.
        // Otherwise SwipeTouchListener handles the page.
        if (this.activity.innerMode)
        	this.activity.webView.setOnTouchListener(new ContentSwipeTouchListener(this, aActivity));
        else
        {
        	this.activity.initView();
        
        	this.activity.leftLayout.setVisibility(View.VISIBLE);
        	this.activity.titlebar.setVisibility(View.VISIBLE);
        
        	this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));
        	this.activity.btn_left.setOnClickListener(new CloseButtonListener(this, aActivity));
        
        	this.activity.btn_menu.setOnClickListener(new MenuButtonListener(this, aActivity));
        
        	this.activity.titlebar.setOnTouchListener(new MenuBarTouchListener(this, aActivity));
        
        	this.activity.webView.setOnTouchListener(new SwipeTouchListener(this, aActivity));
        }
        
        ContentShowActivity.getBackButton(aActivity).setOnClickListener(new TabBackListener(this, aActivity));
        ContentShowActivity.getForwardButton(aActivity).setOnClickListener(new ForwardClickListener(this, aActivity));
        ContentShowActivity.getReloadButton(aActivity).setOnClickListener(new ReloadClickListener(this, aActivity));
        ContentShowActivity.getBackOrCloseButton(aActivity).setOnClickListener(new TabBackOrCloseListener(this, aActivity));
        ContentShowActivity.getExpandButton(aActivity).setOnClickListener(new ShowTextClickListener(this, aActivity));
        
        // Each floating button gets both a click and a drag listener. The drag listeners return
        // false, so clicks still arrive, and each drag moves the other button along with it.
        ContentShowActivity.getBackOrCloseButton(aActivity).setOnTouchListener(new TopPanelDragTouchListener(this, aActivity));
        ContentShowActivity.getExpandButton(aActivity).setOnTouchListener(new BottomPanelDragTouchListener(this, aActivity));
        
        // Opaque white in ARGB, with all four channels at 0xFF.
        this.activity.webView.setBackgroundColor(0xFFFFFFFF);
        this.activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.activity.webView.getSettings().setJavaScriptEnabled(true);
        this.activity.webView.getSettings().setSaveFormData(false);
        this.activity.webView.getSettings().setSavePassword(false);
        this.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.activity.webView.requestFocus(View.FOCUS_DOWN);

        this.activity.webView.getSettings().setDatabaseEnabled(true);
        this.activity.webView.getSettings().setDomStorageEnabled(true);
        
        // Page scripts reach EventJsInterface under the name zhuievent.
        this.activity.webView.addJavascriptInterface(new EventJsInterface(this, aActivity), "zhuievent");
        
        final DownloadListener listener = new DownloadStartListener(this, aActivity);
        this.activity.webView.setDownloadListener(listener);
        
        final WebChromeClient wvcc = new JsAlertChromeClient(this.activity);
        this.activity.webView.setWebChromeClient(wvcc);
        
        final WebViewClient wvc = new ContentWebViewClient(this, aActivity); 
        this.activity.webView.setWebViewClient(wvc);
        
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activity.progressDialog.setMessage(this.activity.getString(R.string.loading_and_wait));
        this.activity.progressDialog.setCancelable(true);
        this.activity.progressDialog.setCanceledOnTouchOutside(true);

        // Shown before the load thread starts, so the dialog is up for the whole load. The back
        // key or a touch outside it can dismiss it.
        this.activity.progressDialog.show();
        
        // The load runs off the UI thread. The image and night-mode menu items start this same
        // runnable again.
        new Thread(this.activity.loadRunnable).start();
	}
}
