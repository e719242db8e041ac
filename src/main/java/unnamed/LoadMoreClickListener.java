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

  /**
   * Swaps the 'more' text for the progress view, moves to the next page, and loads it on a new
   * thread.
   */
  public final void onClick(View view)
  {
    // 8 is GONE and 0 is VISIBLE.
    view.findViewById(2131296410).setVisibility(8);
    view.findViewById(2131296423).setVisibility(8);
    view.findViewById(2131296425).setVisibility(0);
    ((ZIDManage)this.adapter.context).page = (1 + ((ZIDManage)this.adapter.context).page);
    new Thread(ZIDManage.getLoader((ZIDManage)this.adapter.context)).start();
  }
}
