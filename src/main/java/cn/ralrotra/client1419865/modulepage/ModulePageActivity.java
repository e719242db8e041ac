/*
 * Shows the dynamic page named by the DynaID extra. A background thread fetches the page data,
 * then on the main thread either renders its HTML in a web view or, when the HTML is empty, lays
 * out native modules in a scroll view. onCreate reads the extras and hands view setup to
 * MainLayout, which fills the view fields, calls WebViewInit and starts loadContent. The isLoading
 * flag is shared by the loader, the web view client and ReloadAll to keep loads from overlapping.
 * A failed load shows a dialog offering to retry or close. onActivityResult turns result codes for
 * request 60234 into a reload, navigation back to main, or finishing.
 */
package cn.ralrotra.client1419865.modulepage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import cn.ralrotra.client1419865.BaseActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.MyApplication;
import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.main;

import com.nd.analytics.NdAnalytics;

import unnamed.AppHelper;
import unnamed.BackgroundImageLoader;
import unnamed.DynaPageData;
import unnamed.HttpClient;
import unnamed.PageViewReportTask;
import unnamed.UrlAction;
import unnamed.UrlActionType;
import unnamed.UrlHelper;

public class ModulePageActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// StatisticsType "2" selects AppHelper statistics, which are paused and resumed in onPause
		// and onResume; "1" uses NdAnalytics sessions instead.
		if (getString(R.string.StatisticsType).equals("2"))
			AppHelper.initStatistics(this);
		MyApplication.activityManager.addActivity(this);
		// Without extras, DynaID stays 0 and ActionParam stays null, and a null ActionParam adds
		// nothing to the request URL.
		if (this.getIntent().getExtras() != null) {
			DynaID = getIntent().getExtras().getInt("DynaID");
			ActionParam = getIntent().getExtras().getString("ActionParam");
		}
		// The base view container is emptied so that only the new MainLayout is shown.
		mainview.removeAllViews();
		mainview.addView(new MainLayout(this, this));
	}

	DynaPageData modulePage;
	ProgressDialog progressDialog;
	WebView webView;
	/**
	 * Both handlers are created while the activity is built on the main thread, so runnables
	 * posted to them from the loader thread run on the UI thread.
	 */
	Handler loadHandler = new Handler();
	int DynaID;
	String ActionParam;
	ScrollView scrollView;
	ModulePageLayout modulePageLayout;
	/**
	 * Set when a fetch starts. It is cleared when native modules are laid out, when an HTML page
	 * finishes loading, or on a load error.
	 */
	boolean isLoading = false;
	boolean InnerMode = false;

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi", "ResourceAsColor" })
	final void WebViewInit(WebView webView) {
		webView.setBackgroundColor(getResources().getColor(
				R.color.main_background));
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setInitialScale(100);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
		// Network images stay blocked until onPageFinished unblocks them, so the page's text
		// renders first.
		webView.getSettings().setBlockNetworkImage(true);
		webView.getSettings().setRenderPriority(RenderPriority.HIGH);
		webView.requestFocusFromTouch();
		webView.requestFocus(View.FOCUS_DOWN);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		// Page alerts become a non-cancelable dialog. Returning true marks the alert as handled,
		// and the script waits until confirm is called from the OK button.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(
						ModulePageActivity.this)
						.setTitle(R.string.strTitle)
						.setMessage(message)
						.setPositiveButton(R.string.OK,
								new AlertDialog.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										result.confirm();
									}
								});
				b.setCancelable(false);
				b.create();
				b.show();
				return true;
			};
		});
		// Downloads are not fetched in-app; after the user confirms, the URL is handed to whatever
		// activity handles ACTION_VIEW for it.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				AlertDialog.Builder b = new AlertDialog.Builder(
						ModulePageActivity.this)
						.setIcon(R.drawable.ic_launcher)
						.setTitle(R.string.strTitle)
						.setMessage(R.string.alert_download)
						.setPositiveButton(R.string.OK,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent(
												Intent.ACTION_VIEW);
										intent.setData(Uri.parse(url));
										startActivity(intent);
									}
								})
						.setNegativeButton(R.string.Cancel,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
				b.show();
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				AppHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel(); // 证书无法验证时不加载页面
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				AppHelper.logDebug("ZhuiDebug", "onPageFinished");
				super.onPageFinished(view, url);
				view.getSettings().setBlockNetworkImage(false);
				view.getSettings().setLoadsImagesAutomatically(true);
				view.setVisibility(WebView.VISIBLE);
				// Clears the flag for the HTML path; the native-module path clears it when the
				// modules are added.
				isLoading = false;
				CookieSyncManager.getInstance().sync();

				// Each finished page load, including later navigations, reports a page view for
				// its URL.
				PageViewReportTask task = new PageViewReportTask(ModulePageActivity.this,
						url, 0);
				task.executeTask();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// When handleUrl marks the URL consumed, false is returned so the web view loads
				// it itself. Otherwise the load is suppressed, and an ACTIONGROUP action's param
				// is parsed as an integer and re-dispatched, e.g. param "12" becomes
				// "actionitems:12". parseInt throws if the param is not numeric.
				boolean result = false;
				UrlAction action = AppHelper.handleUrl(ModulePageActivity.this, url);
				if (action.consumed) {
					super.shouldOverrideUrlLoading(view, url);
				} else {
					result = true;
					if (action.type == UrlActionType.ACTIONGROUP) {
						int ActionItemID = Integer.parseInt(action.param);
						AppHelper.handleUrl(ModulePageActivity.this, "actionitems:"
								+ ActionItemID);
					}
				}
				return result;
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.StatisticsType).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (getString(R.string.StatisticsType).equals("2"))
			AppHelper.pauseStatistics(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.StatisticsType).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (getString(R.string.StatisticsType).equals("2"))
			AppHelper.resumeStatistics(this);
	}

	Handler mHandler = new Handler();
	Runnable loadContent = new Runnable() {
		public void run() {
			try {
				// A fetch is skipped while another is in progress, so repeated starts cannot
				// overlap.
				if (!isLoading) {
					isLoading = true;
					// For DynaID 5 the query is "?DynaID=5&PageSize=20", followed by ActionParam
					// verbatim and the common parameters. ActionParam therefore has to carry its
					// own leading separator.
					modulePage = new DynaPageData(HttpClient.request(
							ModulePageActivity.this, UrlHelper.getBaseUrl(
									ModulePageActivity.this, "")
									+ "/content/DynaPage."
									+ UrlHelper.pageExtension
									+ "?DynaID="
									+ DynaID
									+ "&PageSize=20"
									+ ((ActionParam == null) ? "" : ActionParam)
									+ UrlHelper
											.getCommonParams(ModulePageActivity.this), 0,
							false, true));

					if (modulePage != null) {
						// View changes are posted to the main thread because this code runs on the
						// loader thread.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// Empty HTML selects native rendering: the web view is hidden and
								// modules are added to the scroll view instead.
								if (!modulePage.html.equals("")) {
									scrollView
											.setVisibility(ScrollView.GONE);
									webView.setVisibility(ScrollView.VISIBLE);
									webView.loadDataWithBaseURL(
											UrlHelper.getBaseUrl(
													ModulePageActivity.this, ""),
											modulePage.html, "text/html",
											"utf-8", "");
								} else {
									webView.setVisibility(WebView.GONE);
									scrollView
											.setVisibility(ScrollView.VISIBLE);
									// A color of 0 leaves the scroll view's current background
									// unchanged.
									if (modulePage.backgroundColor != 0)
										scrollView
												.setBackgroundColor(modulePage.backgroundColor);
									if (modulePage.backgroundImage != null
											&& !modulePage.backgroundImage
													.equals(""))
										new BackgroundImageLoader(
												ModulePageActivity.this,
												scrollView, modulePage.backgroundImage)
												.executeTask();
									modulePageLayout
											.addModules(modulePage);
									isLoading = false;
									// The menu list is rebuilt on the menu bar that belongs to the
									// current mode: the activity's own bar, or the group's shared
									// one.
									if (!InnerMode)
										menuBar.setlistAdapter(
												ModulePageActivity.this, null);
									else
										ContentActivityGroup.sharedMenuBar
												.setlistAdapter(
														ModulePageActivity.this,
														null);
								}
							}
						});
					}
					// The spinner is dismissed right after the render is posted, without waiting
					// for it to run.
					progressDialog.dismiss();
				}
			} catch (final Exception e) {
				e.printStackTrace();
				// Resetting the flag lets the Retry button start a new fetch through the guard
				// above.
				isLoading = false;
				progressDialog.dismiss();
				loadHandler.post(new Runnable() {
					@Override
					public void run() {
						new AlertDialog.Builder(ModulePageActivity.this)
								.setIcon(R.drawable.ic_launcher)
								.setTitle(R.string.strTitle)
								.setMessage(e.getMessage())
								.setPositiveButton(R.string.Retry,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Retry shows the same dialog again and reruns the
												// same runnable on a fresh thread.
												progressDialog.show();
												new Thread(loadContent)
														.start();
											}
										})
								.setNegativeButton(
										R.string.cancel,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												finish();
											}
										}).show();
					}
				});
			}
		}
	};


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request 60234 is handled. Its result codes are 2 reload in place, 8 return to main
		// with RELOAD set, 6 pass result 2 back and finish, 7 return to main, and 1 finish; any
		// other code is ignored.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 2:
				ReloadAll();
				break;
			case 8:
				Intent i = new Intent(ModulePageActivity.this, main.class);
				// CLEAR_TOP with SINGLE_TOP returns to an existing main instance and closes the
				// activities above it, instead of stacking a new copy.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				i.putExtra("RELOAD", true);
				startActivity(i);
				break;
			case 6:
				setResult(2);
				finish();
				break;
			case 7:
				Intent i2 = new Intent(ModulePageActivity.this, main.class);
				i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i2);
				break;
			case 1:
				finish();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing while a load is running. Otherwise it replaces the progressDialog field so that
	 * loadContent dismisses the new spinner. It also clears the previous module views before the
	 * next fetch adds new ones.
	 */
	private void ReloadAll() {
		if (!isLoading) {
			progressDialog = new ProgressDialog(ModulePageActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getString(R.string.isLoading));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();
			modulePageLayout.removeAllViews();
			new Thread(loadContent).start();
		}
	}
}
