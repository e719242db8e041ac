/*
 * Loads the next page of a list once its last row comes into view. It shows a spinner dialog and
 * runs the activity's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.AbsListView;

import cn.ralrotra.client1419865.CListGridActivity;
import cn.ralrotra.client1419865.R;

public final class EndlessScrollListener
  implements AbsListView.OnScrollListener
{
  private ListGridHolder owner;
  /**
   * First visible position at the last trigger. It starts at -1, so the first time the end is
   * reached always passes.
   */
  private int lastFirstVisible;

  public EndlessScrollListener(ListGridHolder owner, CListGridActivity activity)
  {
    this.owner = owner;
    this.lastFirstVisible = -1;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Load the next page once the end of the list becomes visible
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != this.lastFirstVisible)) {
      // Recorded even when no load starts, so repeated callbacks at one position fire once.
      // Example: first 20, visible 10, total 30 triggers; another callback with first 20 is
      // ignored.
      this.lastFirstVisible = firstVisibleItem;
      // No load past the last page or while one is running. pageIndex is bumped before the task
      // reads it.
      if ((this.owner.activity.pageIndex < this.owner.activity.pageCount) && (!this.owner.activity.isLoading)) {
          CListGridActivity.setRefresh(this.owner.activity, false);
          this.owner.activity.pageIndex += 1;
          this.owner.activity.progressDialog = new ProgressDialog(this.owner.activity);
          this.owner.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
          this.owner.activity.progressDialog.setMessage(this.owner.activity.getString(R.string.title_Load));
          this.owner.activity.progressDialog.setCancelable(true);
          this.owner.activity.progressDialog.setCanceledOnTouchOutside(true);
          this.owner.activity.progressDialog.show();
          new Thread(CListGridActivity.getLoadTask(this.owner.activity)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
