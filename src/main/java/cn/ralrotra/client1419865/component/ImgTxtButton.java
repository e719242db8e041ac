/*
 * Stacks a 32dp square ImageView over a single-line label inside a centred vertical LinearLayout.
 * The label starts in the imgtxt_normal colour. The touch and focus listeners, each given this
 * layout, are what change it later.
 */
package cn.ralrotra.client1419865.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;

import unnamed.ImgTxtFocusColorListener;
import unnamed.ImgTxtTouchColorListener;

/** An icon over a label (tagged "mText") whose colour shows that it is pressed or focused. */
public class ImgTxtButton extends LinearLayout {
    private final ImageView image;
    private final TextView text;

    public ImgTxtButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        // Converting dip to pixels keeps the icon the same physical size across screen densities.
        addView(image, new LayoutParams(unnamed.DensityUtil.dipToPx(context, 32), unnamed.DensityUtil.dipToPx(context, 32)));
        text = new TextView(context);
        // The tag marks the label so that code holding only this layout can find it among the
        // children.
        text.setTag("mText");
        text.setSingleLine(true);
        text.setTextColor(getResources().getColor(R.color.imgtxt_normal));
        addView(text);
        setOnTouchListener(new ImgTxtTouchColorListener(this));
        setOnFocusChangeListener(new ImgTxtFocusColorListener(this));
    }


    public void setText(CharSequence label) {
        text.setText(label);
    }

    public ImageView getImage() {
        return image;
    }
}
