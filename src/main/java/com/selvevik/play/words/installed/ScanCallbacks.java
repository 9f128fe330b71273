/*
 * Declares the listener that receives the scan's list of found apps.
 */
package com.selvevik.play.words.installed;

import com.selvevik.play.words.model.AppInfo;

import java.util.LinkedList;

public interface ScanCallbacks {
    interface AppScanListener {
        void onAppsLoaded(LinkedList<AppInfo> apps);

    }
}
