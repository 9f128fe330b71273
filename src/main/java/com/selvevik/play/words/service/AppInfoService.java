/*
 * Keeps the list of installed apps for clients bound in the same process and hands out a ranked
 * list of them. onCreate starts a scan whose callback replaces the list, onBind returns a binder
 * exposing this instance, and loadAppInfos ranks the list once and caches the result.
 */
package com.selvevik.play.words.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.selvevik.play.words.model.AppInfo;
import com.selvevik.play.words.installed.ClickRanker;
import com.selvevik.play.words.installed.InstalledAppScanner;
import com.selvevik.play.words.installed.ScanCallbacks;

import java.util.LinkedList;
import java.util.List;

public class AppInfoService extends Service {
    private List<AppInfo> appInfos = new LinkedList<>();
    private List<AppInfo> cachedInfos;
    private ClickRanker clickRanker = new ClickRanker();

    public List<AppInfo> getAppInfos() {
        return appInfos;
    }

    /**
     * The first call ranks whatever appInfos holds at that moment and caches that list; later
     * calls only refresh the ranker and return the same cached list.
     */
    public List<AppInfo> loadAppInfos() {
        if (cachedInfos == null) {
            cachedInfos = clickRanker.rank(this, appInfos);
        } else {
            clickRanker.refresh(this);
        }
        return cachedInfos;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        /**
         * Get service.
         *
         * @return {@link AppInfoService} the service.
         */
        public AppInfoService getService() {
            return AppInfoService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        InstalledAppScanner scanner = new InstalledAppScanner();
        scanner.loadInstalledApps(this, new ScanCallbacks.AppScanListener() {
            @Override
            public void onAppsLoaded(LinkedList<AppInfo> infos) {
                // Replaces the reference rather than filling the old list, so callers still
                // holding the earlier list keep it.
                appInfos = infos;
            }
        });
    }
}
