/*
 * Loads one page of the ZIDList content on a background thread and hands the outcome to the
 * ZIDManage handler. A failure status posts ListAdapterUpdater with its message, success posts
 * ListItemsAppender, and an exception posts LoadErrorNotifier. The loading flag stays true for the
 * whole request, and ListItemAdapter reads it to leave the 'more' row alone.
 */
package unnamed;

import cn.ralrotra.client1419865.ZIDManage;

public final class ZIDListLoader
  implements Runnable
{
  final ZIDManage manage;

  public ZIDListLoader(ZIDManage manage)
  {
    this.manage = manage;
  }

  public final void run()
  {
    this.manage.loading = true;
    try
    {
        int width = DensityUtil.getPicWidth(this.manage);
        ZIDManage zidManage = this.manage;
        String baseUrl = UrlHelper.getBaseUrl(zidManage, "");
        // For page 2 and width 320 the query starts GetAll=1&PageIndex=2&TEXTHTML=1&PicWidth=320,
        // followed by the common parameters.
        this.manage.result = new ContentListResult(HttpClient.request(zidManage, baseUrl + "/content/ZIDList." + UrlHelper.pageExtension + "?GetAll=1&PageIndex=" + this.manage.page + "&TEXTHTML=1&PicWidth=" + width + UrlHelper.getCommonParams(zidManage), 0, true, false));
        if (!this.manage.result.status.success)
        {
            String message = this.manage.result.status.message;
            this.manage.loading = false;
            this.manage.handler.post(new ListAdapterUpdater(this, message));
            return;
        }
        else
        {
            this.manage.handler.post(new ListItemsAppender(this));
            this.manage.loading = false;
            return;
        }
    }
    catch (Exception e)
    {
        this.manage.loading = false;
        this.manage.handler.post(new LoadErrorNotifier(this, e));
        return;
    }
  }
}
