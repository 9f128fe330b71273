package com.selvevik.play.words;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.selvevik.play.words.fragment.AboutFragment;
import com.selvevik.play.words.fragment.AppListFragment;
import com.selvevik.play.words.fragment.FreeAppFragment;
import com.selvevik.play.words.service.AppInfoService;

/**
 * Binds AppInfoService and shows one screen at a time, chosen by a row of four buttons. It opens
 * on Messengers once the service is connected.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private AppInfoService service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((AppInfoService.LocalBinder) binder).getService();
            onClick(findViewById(R.id.btn_messengers));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_messengers).setOnClickListener(this);
        findViewById(R.id.btn_most_used).setOnClickListener(this);
        findViewById(R.id.btn_free_apps).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);
        bindService(new Intent(this, AppInfoService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * A list screen takes the service's list as it is now, since the service fills its list in
     * the background after it is created.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment;
        if (v.getId() == R.id.btn_messengers) {
            fragment = new AppListFragment(this, service.getAppInfos());
        } else if (v.getId() == R.id.btn_most_used) {
            fragment = new AppListFragment(this, service.loadAppInfos());
        } else if (v.getId() == R.id.btn_free_apps) {
            fragment = new FreeAppFragment(this);
        } else {
            fragment = new AboutFragment(this);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
