/*
 * Stand-in for the AVLoadingIndicatorView library, which no registry here serves: a plain View
 * that draws its loading indicator as a filled circle in the colour set by setIndicatorColor.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View
{
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setIndicatorColor(int color)
    {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Paints one still circle, whereas the library's view animates its chosen indicator.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
