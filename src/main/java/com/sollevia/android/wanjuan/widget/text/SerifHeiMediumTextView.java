/*
 * Sets a serif typeface in the constructor: weight 500 from Android 9 on, and bold before that,
 * since earlier versions take no numeric weight. Only the two-argument constructor, the one layout
 * inflation uses, is declared.
 */
package com.sollevia.android.wanjuan.widget.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text in the platform's serif face at medium weight.
 */
public class SerifHeiMediumTextView extends TextView {
    public SerifHeiMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Typeface.create(Typeface.SERIF, 500, false)
                : Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }
}
