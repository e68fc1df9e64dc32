package com.obvotor.ad.util;

import static android.os.Looper.getMainLooper;
import static com.obvotor.Logs.count;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvotor.um.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private Activity activity;
    /**
     * Shadow of the main looper, where the stub SDK posts every load; idling it runs those loads.
     */
    private final ShadowLooper looper = shadowOf(getMainLooper());

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void initStartsSdkWithManifestAppId() {
        AdUtil.init(activity);
        assertEquals(1, count("AdUtil", "mimosdk init success"));
    }

    @Test
    public void gettersStripPrefixesAndGiveEmptyForMissingKey() {
        assertEquals("2882303761517000001", AdUtil.getAppId(activity));
        assertEquals("b0000000000000000000000000000001", AdUtil.getBannerAd(activity));
        // No splash id is set, so this getter is expected to give an empty string rather than
        // null.
        assertEquals("", AdUtil.getSplashAdId(activity));
    }

    @Test
    public void bannerShowsInContainerAfterFailedLoad() {
        FrameLayout container = new FrameLayout(activity);
        BannerAdUtil banner = new BannerAdUtil(activity, container);
        // An empty slot id makes the placeholder load fail, so no view is added; the second load
        // then shows a view, which checks that a failed load does not block the next one.
        banner.loadAd("", 0);
        looper.idle();
        assertEquals(0, container.getChildCount());
        banner.loadAd(0);
        looper.idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialShowsOneSecondLaterAtMostOncePerMinute() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int views = decor.getChildCount();
        // Robolectric's clock starts near 0, not a minute after the last ad as a device's does.
        looper.idleFor(1, MINUTES);
        InterstitialAdUtil interstitial = new InterstitialAdUtil(activity);
        interstitial.loadAd(1);
        // 999 ms adds no view but one more millisecond does, so the interstitial appears exactly
        // one second after loadAd.
        looper.idleFor(999, MILLISECONDS);
        assertEquals(views, decor.getChildCount());
        looper.idleFor(1, MILLISECONDS);
        assertEquals(views + 1, decor.getChildCount());
        interstitial.destroy();
        // This load comes right after an ad was shown at time T, and it adds no view even 61 s
        // later, so it is refused rather than delayed.
        interstitial.loadAd(2);
        looper.idleFor(61, SECONDS);
        assertEquals(views, decor.getChildCount());
        // This load is made at T + 61 s, past the one-minute limit, so it shows within the next
        // minute.
        interstitial.loadAd(3);
        looper.idleFor(1, MINUTES);
        assertEquals(views + 1, decor.getChildCount());

        // An empty slot id is expected to fail and send exactly one OnShowAdFail message to Unity.
        new InterstitialAdUtil(activity).loadAd("");
        looper.idleFor(1, MINUTES);
        assertEquals(1, count("Unity", "SdkCallback.OnShowAdFail()"));
    }

    @Test
    public void rewardVideoRewardsOnCompletionAndReportsFailure() {
        RewardVideoUtil video = new RewardVideoUtil(activity);
        video.loadAd(7);
        // Made while the first load is still posted, so it is refused with the loading toast, as
        // AdUtilParent.isLoadAd refuses while an ad is loading.
        video.loadAd(8);
        assertEquals("广告正在加载中，请不要频繁操作。。", ShadowToast.getTextOfLatestToast());
        looper.idle();
        // The number given to the accepted load, 7, comes back in the single success message to
        // Unity.
        assertEquals(1, count("Unity", "SdkCallback.OnShowAdSuccess(7)"));

        // The first video has already finished, so this load is accepted; its empty slot id fails,
        // which gives the no-ad toast and one OnShowAdFail.
        video.loadAd("");
        looper.idle();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("Unity", "SdkCallback.OnShowAdFail()"));
    }
}
