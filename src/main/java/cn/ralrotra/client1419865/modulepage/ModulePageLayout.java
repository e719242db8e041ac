package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.DynaPageData;

/** Skeleton until the module-page issue lands. */
public class ModulePageLayout extends LinearLayout {
    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addModules(DynaPageData page) {
        return false;
    }
}
