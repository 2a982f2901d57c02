package com.sollevia.android.wanjuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds a screen's content.
 */
public class MyStateLayout extends FrameLayout {
    /**
     * Only the XML form of the constructor exists, so the layout is built from a layout file.
     */
    public MyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
