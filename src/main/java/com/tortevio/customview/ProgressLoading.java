/*
 * A ProgressBar usable from layouts that only passes its context and attributes to the superclass.
 */
package com.tortevio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressLoading extends ProgressBar {
    public ProgressLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
