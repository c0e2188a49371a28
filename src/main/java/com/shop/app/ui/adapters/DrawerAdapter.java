/*
 * Turns a list of DrawerItem into drawer rows for a RecyclerView. onCreateViewHolder inflates
 * item_drawer, and onBindViewHolder fills the title and picks either a remote image or a local
 * icon. Each Holder keeps the item it last bound, so a click can run that item's action once the
 * BaseDrawerActivity has closed its drawer.
 */
package com.shop.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.app.ui.models.DrawerItem;
import com.sytelor.app.soorin.activity.BaseDrawerActivity;

import ir.rivasmarket.sr.android.R;

import java.util.List;

/**
 * Drawer entries: icon or image and title. A tap closes the drawer and runs the entry's action.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.Holder>
{
    /**
     * Used as Glide's lifecycle owner for remote icons and to close the drawer on a tap.
     */
    final BaseDrawerActivity activity;

    /**
     * Held as given, not copied, so the owner and tests read the very list the rows come from.
     */
    public final List<DrawerItem> items;

    public DrawerAdapter(BaseDrawerActivity activity, List<DrawerItem> items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        DrawerItem item = items.get(position);
        holder.item = item;
        holder.title.setText(item.title);
        // A non-null imageUrl wins; otherwise icon is taken as a drawable resource id, which is
        // what DrawerItem's icon constructor fills.
        if (item.imageUrl != null)
            Glide.with(activity).load(item.imageUrl).into(holder.icon);
        else
            holder.icon.setImageResource(item.icon);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        final ImageView icon;

        final TextView title;

        /**
         * Set on every bind, so after recycling a click always runs the entry the row shows now.
         */
        DrawerItem item;

        Holder(View view)
        {
            super(view);
            icon = (ImageView)view.findViewById(R.id.icon_iv);
            title = (TextView)view.findViewById(R.id.title_tv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            activity.closeDrawer();
            item.action.run();
        }
    }
}
