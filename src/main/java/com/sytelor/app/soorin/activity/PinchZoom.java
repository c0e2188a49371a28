/*
 * Shows one image at a time. onCreate reads the URL list and the start position, hands the same
 * list to the next and previous button handlers and loads the starting image. loadImage fetches a
 * URL as a Bitmap into a ScaledBitmapTarget bound to this activity.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.rivasmarket.sr.android.R;

import java.util.List;

/**
 * Image viewer. Started with the image URLs (extra "images", a String list) and the position of
 * the one to show first (extra "position").
 */
public class PinchZoom extends AppCompatActivity
{
    int position;

    ImageView imageView;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pinch_zoom);
        imageView = (ImageView)findViewById(R.id.image_iv);
        List images = getIntent().getStringArrayListExtra("images");
        // Defaults to 0. It must be an index into the list, because images.get(position) runs
        // right away.
        position = getIntent().getIntExtra("position", 0);
        findViewById(R.id.next_btn).setOnClickListener(new NextImageClick(this, images));
        findViewById(R.id.previous_btn).setOnClickListener(new PreviousImageClick(this, images));
        loadImage((String)images.get(position));
    }

    void loadImage(String url)
    {
        Glide.with(this).asBitmap().load(url).into(new ScaledBitmapTarget(this));
    }
}
