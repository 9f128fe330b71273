/*
 * Shows a four-column grid of the AppInfo list given to the constructor, each cell with the app's
 * label and icon. Tapping a cell launches that app through its package's launch intent and records
 * the tap with ClickRanker, which counts clicks per package in shared preferences. onCreateView
 * inflates rootView, and onActivityCreated then calls setupAppList to bind the views. After the
 * no-argument constructor, the list is the empty default and the context comes from getContext().
 */
package com.selvevik.play.words.fragment;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvevik.play.words.R;
import com.selvevik.play.words.adapter.BaseListAdapter;
import com.selvevik.play.words.adapter.BaseListAdapter.ItemViewHolder;
import com.selvevik.play.words.installed.ClickRanker;
import com.selvevik.play.words.model.AppInfo;

import java.util.LinkedList;
import java.util.List;

public class AppListFragment extends Fragment {
    Context context;
    LinearLayout rootView;
    private RelativeLayout adLayout;
    private RecyclerView recyclerView;
    private RelativeLayout bannerLayout;
    private RelativeLayout fbNativeLayout;
    /**
     * Defaults to an empty list, so the adapter still has a list to show when the no-argument
     * constructor was used.
     */
    private List<AppInfo> apps = new LinkedList<>();

    public AppListFragment() {
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public AppListFragment(Context context, List<AppInfo> apps) {
        // Stores the application context rather than the one passed in; the apps list is kept by
        // reference, not copied.
        this.context = context.getApplicationContext();
        this.apps = apps;
    }

    private void setupAppList() {
        // context is null after the no-argument constructor, as on framework recreation. In that
        // case the result of getContext() is used.
        if (this.context == null) {
            this.context = getContext();
        }
        bindBanners();
        // The LayoutTransition animates children of rootView as they are added, removed or change
        // visibility.
        this.rootView.setLayoutTransition(new LayoutTransition());
        this.adLayout = this.rootView.findViewById(R.id.rl_ad_layout);
        this.recyclerView = this.rootView.findViewById(R.id.rv_app_list);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter and this fragment share one apps list, and bindItem and the click listener
        // read it by position, so changes to the list must be reported to the adapter to keep
        // positions matching.
        BaseListAdapter listAdapter = new BaseListAdapter(this.apps, R.layout.item_messenger_icon) {
            @Override
            public void bindItem(ItemViewHolder holder, final int position) {
                TextView name = (TextView) holder.getView(R.id.tv_name);
                ImageView app = (ImageView) holder.getView(R.id.iv_app);
                name.setText(AppListFragment.this.apps.get(position).getLabel());
                app.setImageDrawable(AppListFragment.this.apps.get(position).getIcon());

            }
        };
        listAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String packageName = AppListFragment.this.apps.get(position).getPackageName();
                // getContext() returns null while the fragment is not attached, so context can
                // still be null here; in that case the tap is ignored.
                if (AppListFragment.this.context != null) {
                    AppListFragment.this.launchApp(AppListFragment.this.context, packageName);
                    // The click is counted after launchApp returns, even when the package had no
                    // launch intent and nothing was started.
                    ClickRanker.recordClick(AppListFragment.this.context, packageName);
                }
            }
        });
        this.recyclerView.setAdapter(listAdapter);
    }

    private void launchApp(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Packages without a launcher activity have no launch intent
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }

    public void bindBanners() {
        this.bannerLayout = this.rootView.findViewById(R.id.rl_main_adx_banner);
        this.fbNativeLayout = this.rootView.findViewById(R.id.rl_main_fb_native);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root of the fragment_chat layout to be a LinearLayout; as with the
        // about page, the null parent drops the root's layout parameters.
        this.rootView = (LinearLayout) inflater.inflate(R.layout.fragment_chat, null);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAppList();
    }
}
