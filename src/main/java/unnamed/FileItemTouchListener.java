package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Down highlights the row; up, outside and cancel give back its colour by parity. Returning false
 * keeps clicks working.
 */
final class FileItemTouchListener implements View.OnTouchListener
{
    private final int position;

    FileItemTouchListener(FileListAdapter adapter, int position)
    {
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_CANCEL)
            view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? R.color.row_odd : R.color.row_even));
        return false;
    }
}
