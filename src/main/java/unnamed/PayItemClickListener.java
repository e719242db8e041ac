/*
 * Starts payment with the pay type of the tapped payment option.
 */
package unnamed;

import android.view.View;

/** A tap on a way to pay: its pay type is its place in the list, from 1. */
final class PayItemClickListener implements View.OnClickListener
{
    private final PayListAdapter adapter;
    private final int position;

    PayItemClickListener(PayListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        // Rows count from 0 and pay types from 1: the first row pays with type 1, the third with
        // type 3.
        adapter.activity.pay(position + 1);
    }
}
