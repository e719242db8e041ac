package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionUrl;
import unnamed.ModuleStyle;

class ModulePageLayout$4
  implements View.OnClickListener
{
  final ModulePageLayout this$0;
  final ModulePageLayout$Search val$search;
  final ModuleStyle val$moduleStyle;

  ModulePageLayout$4(ModulePageLayout paramModulePageLayout, ModulePageLayout$Search paramSearch, ModuleStyle paramModuleStyle)
  {
    this.this$0 = paramModulePageLayout;
    this.val$search = paramSearch;
    this.val$moduleStyle = paramModuleStyle;
  }

  /**
   * URL-encodes the typed text and substitutes it for every "{zhuiword}" in the style's searchUrl,
   * then launches the result as an action.
   */
  public void onClick(View paramView)
  {
    try
    {
      String str1 = URLEncoder.encode(this.val$search.text.getText().toString());
      ActionLauncher.startAction((Context)this.this$0.context, new ActionItem(new ActionUrl(this.val$moduleStyle.searchUrl.replace("{zhuiword}", str1))));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
