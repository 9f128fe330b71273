/*
 * Tests ClickRanker against packages installed through Phone, with click counts recorded by
 * package name before ranking.
 */
package com.selvevik.play.words.installed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selvevik.play.words.Phone;
import com.selvevik.play.words.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickRankerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs each package with its name as label and resolves it, so each returned AppInfo is
     * non-null and in argument order.
     */
    private List<AppInfo> apps(String... packageNames) throws Exception {
        List<AppInfo> apps = new ArrayList<>();
        for (String packageName : packageNames) {
            Phone.install(packageName, packageName);
            apps.add(AppInfo.getAppInfo(app, packageName));
        }
        return apps;
    }

    private static List<String> packages(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo info : apps) {
            names.add(info.getPackageName());
        }
        return names;
    }

    @Test
    public void rankDropsAppsNeverClickedAndPutsTheMostClickedFirst() throws Exception {
        ClickRanker.recordClick(app, "b.app");
        ClickRanker.recordClick(app, "c.app");
        ClickRanker.recordClick(app, "c.app");
        // With counts a at 0, b at 1 and c at 2, rank keeps only clicked apps, ordered by count.
        List<AppInfo> ranked = new ClickRanker().rank(app, apps("a.app", "b.app", "c.app"));
        assertEquals(Arrays.asList("c.app", "b.app"), packages(ranked));
    }

    @Test
    public void refreshUpdatesTheListThatRankReturned() throws Exception {
        ClickRanker ranker = new ClickRanker();
        ClickRanker.recordClick(app, "a.app");
        // Only a has a click here, so the returned list holds a alone.
        List<AppInfo> ranked = ranker.rank(app, apps("a.app", "b.app"));
        ClickRanker.recordClick(app, "b.app");
        ClickRanker.recordClick(app, "b.app");
        ranker.refresh(app);
        // refresh rereads the counts into the same list object: b, now at 2 against a's 1, is
        // added and goes first.
        assertEquals(Arrays.asList("b.app", "a.app"), packages(ranked));
    }
}
