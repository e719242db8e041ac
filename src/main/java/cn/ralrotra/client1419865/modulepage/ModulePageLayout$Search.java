package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;

/**
 * ModulePageLayout$4 reads text when the search is clicked and URL-encodes it into the query.
 */
class ModulePageLayout$Search extends LinearLayout
{
  final ModulePageLayout this$0;
  TextView button;
  EditText text;

  public ModulePageLayout$Search(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_search, this);
    this.text = ((EditText)findViewById(R.id.module_search_text));
    this.button = ((TextView)findViewById(R.id.module_search_button));
  }
}
