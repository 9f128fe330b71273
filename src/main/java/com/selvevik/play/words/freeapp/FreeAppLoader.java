/*
 * Reads two parallel string arrays from resources and pairs them by index into a list of FreeApp.
 */
package com.selvevik.play.words.freeapp;

import android.content.Context;
import android.content.res.Resources;

import com.selvevik.play.words.R;

import java.util.ArrayList;

/**
 * Loads the free apps listed in the free_app_names and free_app_packages resources.
 */
public class FreeAppLoader {
    public final ArrayList<FreeApp> apps = new ArrayList<>();

    public static FreeAppLoader load(Context context) {
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.free_app_names);
        String[] packages = res.getStringArray(R.array.free_app_packages);
        FreeAppLoader loader = new FreeAppLoader();
        // Bounded by the names array, so the packages array must be at least as long; any extra
        // packages are ignored.
        for (int i = 0; i < names.length; i++) {
            loader.apps.add(new FreeApp(names[i], packages[i]));
        }
        return loader;
    }
}
