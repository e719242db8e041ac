/*
 * Starts loading the next page when the 'more' row is tapped: the row swaps its text for a
 * progress indicator, the page number goes up by one, and the loader runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ZIDManage;

final class LoadMoreClickListener
  implements View.OnClickListener
{
  private ListItemAdapter adapter;

  LoadMoreClickListener(ListItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    view.findViewById(R.id.row_title).setVisibility(View.GONE);
    view.findViewById(R.id.row_comment).setVisibility(View.GONE);
    view.findViewById(R.id.row_progress).setVisibility(View.VISIBLE);
    ((ZIDManage)this.adapter.context).page = (1 + ((ZIDManage)this.adapter.context).page);
    new Thread(ZIDManage.getLoader((ZIDManage)this.adapter.context)).start();
  }
}
