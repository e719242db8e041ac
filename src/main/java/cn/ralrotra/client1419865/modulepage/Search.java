/*
 * Search box module: inflates the search layout and exposes its edit text and button.
 * ModulePageLayout attaches a SearchClickListener to the button and gives it this view and the
 * module style.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;

/**
 * SearchClickListener reads text when the search is clicked and URL-encodes it into the query.
 */
class Search extends LinearLayout
{
  final ModulePageLayout pageLayout;
  TextView button;
  EditText text;

  public Search(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_search, this);
    this.text = ((EditText)findViewById(R.id.module_search_text));
    this.button = ((TextView)findViewById(R.id.module_search_button));
  }
}
