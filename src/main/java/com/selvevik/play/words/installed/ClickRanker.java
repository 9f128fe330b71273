/*
 * Counts how often each package was opened, keyed by package name in the private "click_app"
 * shared-preferences file, and ranks an app list by those counts. recordClick and getClickCount
 * are static and need only a context. rank stores the list it is given and builds a new sorted
 * one, and refresh re-runs the sort on the last list passed to rank.
 */
package com.selvevik.play.words.installed;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvevik.play.words.model.AppInfo;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ClickRanker {
    private List<AppInfo> sortedApps = new LinkedList<>();
    private List<AppInfo> sourceApps = new LinkedList<>();

    public static void recordClick(Context context, String packageName) {
        SharedPreferences prefs = context.getSharedPreferences("click_app", Context.MODE_PRIVATE);
        // A package never clicked reads 0 and is stored as 1; apply() commits in memory at once
        // and writes to disk in the background.
        prefs.edit().putLong(packageName, getClickCount(context, packageName) + 1).apply();
    }

    private static long getClickCount(Context context, String packageName) {
        return context.getSharedPreferences("click_app", Context.MODE_PRIVATE).getLong(packageName, 0);
    }

    // Keeps only apps that were opened at least once and sorts them
    private void sortByClicks(Context context) {
        this.sortedApps.clear();
        for (AppInfo info : this.sourceApps) {
            long clickCount = getClickCount(context, info.getPackageName());
            if (clickCount != 0) {
                // Passes the count to setUpdateTime on the caller's own AppInfo objects, so the
                // input list's items are changed too.
                info.setUpdateTime(clickCount);
                sortedApps.add(info);
            }
        }
        Collections.sort(this.sortedApps);
    }

    public List<AppInfo> rank(Context context, List<AppInfo> apps) {
        this.sourceApps = apps;
        this.sortedApps = new LinkedList<>();
        sortByClicks(context);
        return sortedApps;
    }

    public void refresh(Context context) {
        if (sourceApps != null) {
            sortByClicks(context);
        }
    }
}
