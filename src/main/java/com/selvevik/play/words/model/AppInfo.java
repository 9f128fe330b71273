/*
 * Wraps a package manager lookup: getAppInfo copies a package's label, icon, name and last update
 * time, and compareTo orders instances by that time.
 */
package com.selvevik.play.words.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * An installed app as the package manager describes it. The natural order puts the largest update
 * time first.
 */
public class AppInfo implements Comparable<AppInfo> {
    private String label;
    private Drawable icon;
    private String packageName;
    private long updateTime;

    /**
     * Returns null when the package manager does not know the package.
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            AppInfo info = new AppInfo();
            info.label = packageInfo.applicationInfo.loadLabel(pm).toString();
            info.icon = packageInfo.applicationInfo.loadIcon(pm);
            info.packageName = packageName;
            info.updateTime = packageInfo.lastUpdateTime;
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The lookup failure is printed and swallowed, so callers must check for null before
            // use.
            return null;
        }
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The only way to change the sort key after construction; compareTo reads it on each
     * comparison.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int compareTo(AppInfo other) {
        // Arguments are swapped to sort descending: with this at 5 and other at 9, Long.compare(9,
        // 5) is positive, so this sorts after other.
        return Long.compare(other.updateTime, updateTime);
    }
}
