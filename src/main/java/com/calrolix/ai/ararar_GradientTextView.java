/*
 * Paints its text with a horizontal gradient between two fixed colours across the view's width.
 */
package com.calrolix.ai;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose text is painted with a left-to-right gradient. */
public class ararar_GradientTextView extends AppCompatTextView {
    public ararar_GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt here because the width is only known once laid out; the gradient runs from x 0
        // to w at y 0, so colour varies only horizontally, and CLAMP holds the end colours past
        // the edges.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, 0xFFFFB300, 0xFFE91E63, Shader.TileMode.CLAMP));
    }
}
