/*
 * Moves the shared PinchZoom position forward by one and loads the image path at that index,
 * wrapping past the end. For example, with three images position 2 goes to 0. The viewer and this
 * handler share the position field.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.List;

class NextImageClick implements View.OnClickListener
{
    final PinchZoom zoom;

    final List images;

    NextImageClick(PinchZoom pinchzoom, List list)
    {
        zoom = pinchzoom;
        images = list;
    }

    @Override
    public void onClick(View v)
    {
        zoom.position = 1 + zoom.position;
        int last = -1 + images.size();
        // wrap around to the first image
        if (zoom.position > last)
            zoom.position = 0;
        zoom.loadImage((String)images.get(zoom.position));
    }
}
