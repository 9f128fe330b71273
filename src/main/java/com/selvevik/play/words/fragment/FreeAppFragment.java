/*
 * Builds a four-column grid of free apps entirely in onCreateView. It copies the apps from
 * FreeAppLoader and the ads from FreeAdLoader into new lists, then hands the app list to a
 * FreeAppAdapter. Because everything happens in onCreateView, getActivity() must be non-null
 * there, which holds while the fragment is attached to an activity.
 */
package com.selvevik.play.words.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvevik.play.words.R;
import com.selvevik.play.words.freeapp.AdItem;
import com.selvevik.play.words.freeapp.FreeAdLoader;
import com.selvevik.play.words.freeapp.FreeAppAdapter;
import com.selvevik.play.words.freeapp.FreeAppLoader;
import com.selvevik.play.words.freeapp.FreeApp;

import java.util.ArrayList;

public class FreeAppFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    private FreeAppAdapter adapter;
    private ArrayList<FreeApp> freeApps;
    private RelativeLayout nativeLayout;
    private ArrayList<AdItem> nativeAds;
    private Context context;

    public FreeAppFragment() {
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public FreeAppFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters, and the fragment
        // manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_free_app, container, false);
        nativeLayout = rootView.findViewById(R.id.free_native);
        nativeAds = new ArrayList<>();
        nativeAds.addAll(FreeAdLoader.load(getActivity()).ads);
        recyclerView = rootView.findViewById(R.id.home_main_rv_no_install);
        freeApps = new ArrayList<>();
        // The loader gets the application context, while the adapter below gets the activity or
        // the constructor's context.
        freeApps.addAll(FreeAppLoader.load(getActivity().getApplicationContext()).apps);
        // A context given to the constructor is used if present; otherwise the result of
        // getActivity() is used.
        if (context != null) {
            adapter = new FreeAppAdapter(freeApps, 1, context);
        } else {
            adapter = new FreeAppAdapter(freeApps, 1, getActivity());
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
