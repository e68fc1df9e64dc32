/*
 * Drives the plug-in end to end under Robolectric in the order a host would: start the activity,
 * start the ad SDK, then show a banner, an interstitial, a rewarded video, and finally make a
 * payment through its dialog. Nothing is asserted; results are printed instead, and ShadowLog
 * sends every log line, including the messages meant for Unity and the payment SDK's calls, to
 * standard output. Ad loads arrive as tasks posted to the main looper, so each step takes effect
 * only once the shadow looper is idled.
 */
package com.obvotor;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvotor.ad.util.AdUtil;
import com.obvotor.ad.util.BannerAdUtil;
import com.obvotor.ad.util.InterstitialAdUtil;
import com.obvotor.ad.util.RewardVideoUtil;
import com.obvotor.gamecenter.PayUtil;
import com.obvotor.um.MainActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does what Unity, the host, does with this plug-in, and prints what comes back.
 * Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        // Set before the activity is built, so that log lines written during its setup are printed
        // too.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("UMeng started: " + UMConfigure.getInitStatus());

        AdUtil.init(activity);
        FrameLayout bannerContainer = new FrameLayout(activity);
        activity.addContentView(bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        // The banner view joins bannerContainer only when the looper runs the posted load, which
        // the idling below does.
        new BannerAdUtil(activity, bannerContainer).loadAd(0);
        // Robolectric's clock starts near 0: a device's is past the interstitial's one-minute pause.
        shadowOf(getMainLooper()).idleFor(1, MINUTES);
        new InterstitialAdUtil(activity).loadAd(1);
        // AdTest expects the interstitial to appear exactly one second after loadAd, so this
        // second of idling lets it show before the banner count is printed.
        shadowOf(getMainLooper()).idleFor(1, SECONDS);
        System.out.println("Banner views: " + bannerContainer.getChildCount());

        new RewardVideoUtil(activity).loadAd(2);
        // Runs the posted video load; the placeholder plays the video out at once, so its result
        // is logged during this idle.
        shadowOf(getMainLooper()).idle();

        new PayUtil(activity, PayUtil.PAY_ID_1).pay();
        // Item 0 is the first entry of PayDialog's list; the payment stub's paying flag is never
        // set here, so this payment ends in its failure callback.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }
}
