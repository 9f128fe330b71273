/*
 * Drives the launcher activity end to end under Robolectric, against a service instance made here
 * and a faked package list. start installs three packages, registers the service's binder for
 * bindService, waits for the service's list to fill, then launches the activity the app's launch
 * intent names. Each test clicks buttons and reads the rows on screen, idling the main looper
 * after clicks so posted work runs before assertions.
 */
package com.selvevik.play.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvevik.play.words.service.AppInfoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a phone's launcher would, with AppInfoService bound as the phone binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Installed out of the scanner's order, beside a package that is not a messenger.
        Phone.install("org.telegram.messenger", "Telegram");
        Phone.install("com.example.other", "Other");
        Phone.install("com.whatsapp", "WhatsApp");
        // Registering the binder makes the activity's bindService connect to this very instance,
        // whose list the loop below fills first.
        AppInfoService service = Robolectric.setupService(AppInfoService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppInfoService.class), service.onBind(null));
        // Waits at most ten seconds for the background fill, sleeping 10 ms and idling the main
        // looper on each pass; if the list is still empty at the deadline, setup goes on anyway
        // and the assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (service.getAppInfos().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        // The activity is resolved from the launch intent rather than named, so the test follows
        // the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup();
        activity = controller.get();
        // Delivers the service connection, whose callback shows the messenger list before any test
        // runs.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private RecyclerView grid(int id) {
        RecyclerView grid = activity.findViewById(id);
        // A RecyclerView has no child rows until measured and laid out; the 480 by 800 box decides
        // how many rows exist, so names sees only those that fit.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    private List<String> names(int id) {
        RecyclerView grid = grid(id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private void tap(int position) {
        // No idle follows, so callers check the started activity and stored count as the click
        // left them.
        grid(R.id.rv_app_list).getChildAt(position).performClick();
    }

    @Test
    public void opensOnMessengersInstalledInTheScannersOrder() {
        // The expected order is the reverse of install order, and the third package is left out.
        assertEquals(Arrays.asList("WhatsApp", "Telegram"), names(R.id.rv_app_list));
    }

    @Test
    public void tapLaunchesTheAppAndCountsTheClick() {
        tap(1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("org.telegram.messenger", started.getComponent().getPackageName());
        // Each tap is counted under the package name in the click_app preferences.
        assertEquals(1, app.getSharedPreferences("click_app", Context.MODE_PRIVATE).getLong("org.telegram.messenger", 0));
    }

    @Test
    public void mostUsedShowsTheTappedAppsMostTappedFirst() {
        tap(0);
        // After one tap on the first row only that app has a count, so it alone is listed.
        click(R.id.btn_most_used);
        assertEquals(Arrays.asList("WhatsApp"), names(R.id.rv_app_list));
        click(R.id.btn_messengers);
        tap(1);
        tap(1);
        click(R.id.btn_most_used);
        // Two taps on the second row outnumber the single tap on the first, putting it first.
        assertEquals(Arrays.asList("Telegram", "WhatsApp"), names(R.id.rv_app_list));
    }

    @Test
    public void freeAppsShowsTheShippedList() {
        click(R.id.btn_free_apps);
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.free_app_names)),
                names(R.id.home_main_rv_no_install));
    }

    @Test
    public void aboutRowsStartTheMailAndPolicyIntents() {
        click(R.id.btn_about);
        click(R.id.about_email_us);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("@gmail.com", mail.getData().getSchemeSpecificPart());
        click(R.id.about_policy);
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://docs.example/policy/", policy.getDataString());
    }

    @Test
    public void aboutRowsStillStartIntentsOnceTheScreenIsRecreated() {
        click(R.id.btn_about);
        // The new screen's service has not answered yet, so About stays restored as it was.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, AppInfoService.class));
        activity = controller.recreate().get();
        activity.findViewById(R.id.about_email_us).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());
    }
}
