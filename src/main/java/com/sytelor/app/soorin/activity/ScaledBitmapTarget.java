/*
 * Glide target for the PinchZoom viewer. It scales each loaded bitmap to the display width, keeps
 * the aspect ratio, and shows the result in the viewer's image view. For example, a 500×1000
 * bitmap on a 1080-pixel-wide screen becomes 1080×2160. When the width or computed height is not
 * positive the original bitmap is shown, and any exception leaves the image view unchanged.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ScaledBitmapTarget extends SimpleTarget<Bitmap>
{
    final PinchZoom zoom;

    ScaledBitmapTarget(PinchZoom pinchzoom)
    {
        zoom = pinchzoom;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition)
    {
        try
        {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            zoom.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;
            // scale to the screen width, keeping the aspect ratio
            int scaledHeight = (int)((float)screenWidth / (float)width * (float)height);
            if (bitmap != null && screenWidth > 0 && scaledHeight > 0)
            {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, screenWidth, scaledHeight, true);
                zoom.imageView.setImageBitmap(scaled);
            } else
            {
                zoom.imageView.setImageBitmap(bitmap);
            }
        }
        catch (Exception exception)
        {
            return;
        }
    }
}
