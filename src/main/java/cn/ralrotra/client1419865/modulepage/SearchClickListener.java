/*
 * Runs a search from the Search module. On a button click it builds a URL from the style's
 * searchUrl template and the typed word, and hands it to ActionLauncher as an ActionItem.
 */
package cn.ralrotra.client1419865.modulepage;

import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionUrl;
import unnamed.ModuleStyle;

class SearchClickListener
  implements View.OnClickListener
{
  final ModulePageLayout pageLayout;
  final Search search;
  final ModuleStyle style;

  SearchClickListener(ModulePageLayout pageLayout, Search search, ModuleStyle style)
  {
    this.pageLayout = pageLayout;
    this.search = search;
    this.style = style;
  }

  /**
   * URL-encodes the typed text and substitutes it for every "{zhuiword}" in the style's searchUrl,
   * then launches the result as an action.
   */
  public void onClick(View view)
  {
    try
    {
      // The one-argument encode uses the platform default charset and turns spaces into plus
      // signs.
      String word = URLEncoder.encode(this.search.text.getText().toString());
      ActionLauncher.startAction(this.pageLayout.context, new ActionItem(new ActionUrl(this.style.searchUrl.replace("{zhuiword}", word))));
    }
    catch (Exception e)
    {
      // Any failure, such as a null searchUrl, is printed, and the click then does nothing.
      e.printStackTrace();
    }
  }
}
