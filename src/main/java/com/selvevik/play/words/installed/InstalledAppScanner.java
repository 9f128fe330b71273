/*
 * Checks a fixed list of messaging-app package names on a background thread and builds an AppInfo
 * for each package the package manager knows. It then hands the list to a listener on the thread
 * whose Looper the scanner's Handler is bound to. The Handler is created when the scanner is
 * constructed, so the scanner must be built on a thread with a Looper, such as the main thread.
 * The caller's context is held only weakly during the scan, while the listener is held strongly
 * until the result is posted.
 */
package com.selvevik.play.words.installed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.selvevik.play.words.model.AppInfo;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Implementing ScanCallbacks adds no methods to implement; it only lets the nested AppScanListener
 * type be named without its outer name.
 */
public class InstalledAppScanner implements ScanCallbacks {
    // Package names of messaging apps that are looked for on the device
    private static final String[] messengerPackages = {
            "om.google.android.apps.fireball",
            "im.allo",
            "com.google.android.apps.tachyon",
            "om.glidetalk.glideapp",
            "com.android.mms",
            "com.android.email",
            "com.android.sms",
            "com.sec.chaton",
            "com.google.android.gm",
            "com.jb.gosms",
            "com.jb.gosms.aemoji",
            "com.jb.gosmspro.theme.go",
            "com.jb.gosms.plugin.gochat",
            "com.google.android.talk",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.google.android.apps.messaging",
            "com.whatsapp",
            "com.aleskovacic.messenger",
            "org.telegram.messenger",
            "com.snapchat.android",
            "com.woow.talk",
            "com.bsb.hike",
            "com.imo.android.imoim",
            "com.kakao.talk",
            "jp.naver.line.android",
            "com.yahoo.mobile.client.android.im",
            "com.nimbuzz",
            "kik.android",
            "com.instanza.baba",
            "com.sgiggle.production",
            "com.icq.mobile.client",
            "ru.mail",
            "org.telegram.messenger.erick",
            "com.bbm",
            "com.skype.raider",
            "com.viber.voip",
            "com.tencent.mm",
            "com.igg.android.linkmessenger",
            "com.calea.echo",
            "org.thoughtcrime.securesms",
            "com.truecaller.messenger",
            "ironroad.vms",
            "org.telegram.plus",
            "com.xiaomi.channel",
            "org.kontalk",
            "com.gmessenger.gmessenger",
            "com.invi.android",
            "org.getgemsmessenger.app",
            "com.halici.pyramid",
            "com.smartvia.match_chn",
            "ms.blabber.messenger",
            "de.shapeservices.impluslite",
            "com.clipdis.clipdisformessenger",
            "com.vapc.squre",
            "com.upwork.android",
            "dev.de.dpag.simsme",
            "com.path.paperboy",
            "im.fsn.messenger",
            "com.ansa.messenger",
            "com.reelmessenger",
            "com.turkcell.bip",
            "kr.co.tictocplus",
            "com.learnanything.classmessenger",
            "com.keechat.client",
            "com.appredeem.smugchat",
            "ch.threema.app",
            "com.invi.messenger",
            "com.viettel.mocha.app",
            "com.vipole.client",
            "com.zohib.android",
            "org.apache.android.xmpp",
            "com.me.xapp.product.xface",
            "com.hipchat",
            "com.getflow.chat",
            "com.fourtalk.im",
            "com.abewy.android.apps.klyph.messenger",
            "com.liquable.nemo",
            "sg.bigo",
            "lifeisbetteron.com",
            "com.jott.android.jottmessenger",
            "com.unearby.sayhi",
            "com.myyearbook.m",
            "com.jnj.mocospace.android",
            "net.lovoo.android",
            "com.badoo.mobile",
            "com.voyager.babble",
            "im.dasher",
            "com.gowiper.android",
            "com.moez.QKSMS",
            "com.hejjo.app",
            "com.omtech.uandme",
            "com.cyberlink.U",
            "ru.st1ng.vk",
            "com.chikka.gero",
            "com.textmeinc.textme",
            "free.text.sms",
            "com.mplusapp",
            "com.palringo.android",
            "co.inbox.messenger",
            "com.glidetalk.glideapp",
            "com.rounds.android",
            "com.catfiz",
            "air.com.bilye.b_messenger_lite",
            "com.voxofon",
            "com.oovoo",
            "com.tuenti.messenger",
            "com.litebig.messenger",
            "mic.messenger.im",
            "com.rokoroku.lolmessengerv2",
            "com.azarlive.android",
            "com.beetalk",
            "com.minus.android",
            "com.chopchat.mobile",
            "com.tencent.mobileqqi",
            "com.alibaba.android.rimet",
            "com.hellochat.android",
            "com.tencent.tim",
    };
    /**
     * A Handler built with no argument binds to the Looper of the constructing thread and throws
     * if that thread has none.
     */
    private Handler handler = new Handler();

    /**
     * A package counts as installed when getPackageInfo with flags 0 succeeds; an absent name
     * throws NameNotFoundException, which is caught, leaving info null, so the result is false and
     * a stack trace is printed for each missing package.
     */
    private static boolean isInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    /**
     * Returns at once; each call starts its own thread, and nothing cancels or merges calls, so
     * two calls give two independent deliveries.
     */
    public void loadInstalledApps(Context context, final AppScanListener listener) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the worker thread writes this list; the listener reads it after the post,
                // when the loop has finished.
                final LinkedList<AppInfo> appInfos = new LinkedList<>();
                for (String pkg : messengerPackages) {
                    // Once the caller's context is collected the scan stops, and the apps found
                    // so far are delivered.
                    Context c = contextRef.get();
                    // For example, if the context is collected after ten names are checked, the
                    // listener gets the installed apps among those ten.
                    if (c == null) {
                        break;
                    }
                    if (isInstalled(c, pkg)) {
                        appInfos.add(AppInfo.getAppInfo(c, pkg));
                    }
                }
                // Deliver the result on the thread that created this scanner
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Called even when no package was found, with an empty list.
                        listener.onAppsLoaded(appInfos);
                    }
                });
            }
        }).start();
    }
}
