/*
 * Binds each FreeApp into the messenger icon row layout, setting the row's text to the app's name
 * and its image to the package manager's default activity icon.
 */
package com.selvevik.play.words.freeapp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevik.play.words.R;
import com.selvevik.play.words.adapter.BaseListAdapter;

import java.util.ArrayList;

/**
 * Shows each free app's name with the default app icon.
 */
public class FreeAppAdapter extends BaseListAdapter {
    private ArrayList<FreeApp> apps;
    private Context context;

    public FreeAppAdapter(ArrayList<FreeApp> apps, int type, Context context) {
        super(apps, R.layout.item_messenger_icon);
        // The same list is given to the base class, so the item count and the positions bound here
        // agree.
        this.apps = apps;
        this.context = context;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        TextView name = (TextView) holder.getView(R.id.tv_name);
        ImageView icon = (ImageView) holder.getView(R.id.iv_app);
        name.setText(apps.get(position).getName());
        icon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
    }
}
