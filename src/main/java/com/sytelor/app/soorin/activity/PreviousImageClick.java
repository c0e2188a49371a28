/*
 * Moves the shared PinchZoom position back by one and loads the image path at that index, wrapping
 * from the first to the last. For example, with three images position 0 goes to 2.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.List;

class PreviousImageClick implements View.OnClickListener
{
    final PinchZoom zoom;

    final List images;

    PreviousImageClick(PinchZoom pinchzoom, List list)
    {
        zoom = pinchzoom;
        images = list;
    }

    @Override
    public void onClick(View v)
    {
        // wrap around to the last image
        if (zoom.position == 0)
            zoom.position = -1 + images.size();
        else
            zoom.position = -1 + zoom.position;
        zoom.loadImage((String)images.get(zoom.position));
    }
}
