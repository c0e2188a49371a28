/*
 * Glide target with no view of its own: once the drawable is ready, it becomes the frame's
 * background. Only success is handled, so a failed load leaves the frame's current background in
 * place.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DrawerBackgroundTarget extends SimpleTarget<Drawable>
{
    final BaseDrawerActivity activity;

    final FrameLayout frame;

    DrawerBackgroundTarget(BaseDrawerActivity basedraweractivity, FrameLayout framelayout)
    {
        activity = basedraweractivity;
        frame = framelayout;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition)
    {
        frame.setBackground(drawable);
    }
}
