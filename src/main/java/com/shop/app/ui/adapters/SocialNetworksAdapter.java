/*
 * Shows each SocialNetwork as a tappable icon in a RecyclerView. Binding sets the icon resource
 * and keeps the network on the holder, and a click starts an ACTION_VIEW Intent for that network's
 * link through the adapter's Context.
 */
package com.shop.app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.ui.models.SocialNetwork;

import ir.rivasmarket.sr.android.R;

import java.util.List;

/**
 * Social network icons. A tap opens the network's link.
 */
public class SocialNetworksAdapter extends RecyclerView.Adapter<SocialNetworksAdapter.Holder>
{
    final Context context;

    final List<SocialNetwork> networks;

    public SocialNetworksAdapter(Context context, List<SocialNetwork> networks)
    {
        this.context = context;
        this.networks = networks;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The root of item_social_network is cast to ImageView, so the layout must be a bare
        // ImageView or this cast throws ClassCastException.
        return new Holder((ImageView)LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_network, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        // Stored on every bind, so a recycled holder opens the link of the network it shows now.
        holder.network = networks.get(position);
        holder.icon.setImageResource(holder.network.icon);
    }

    @Override
    public int getItemCount()
    {
        return networks.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        final ImageView icon;

        SocialNetwork network;

        Holder(ImageView view)
        {
            super(view);
            icon = view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The link is read from the bound network only when the icon is tapped.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(network.link)));
        }
    }
}
