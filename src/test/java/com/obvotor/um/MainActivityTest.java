/*
 * Starts MainActivity under Robolectric and checks what it does at launch: the action bar shows,
 * the ad-settings toast from Util.checkAdAvail reports that every setting is present, and UMeng
 * has started.
 */
package com.obvotor.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsWithActionBarAdCheckAndAnalytics() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("广告配置完整", ShadowToast.getTextOfLatestToast());
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void adCheckNamesMissingSlotId() {
        // Removes the reward slot id from the package metadata that Robolectric holds, so the next
        // check finds that key missing; the space after the colon in the expected text comes from
        // how checkAdAvail joins the names.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("ga_reward_id");
        Util.checkAdAvail(activity);
        assertEquals("广告配置缺少: ga_reward_id", ShadowToast.getTextOfLatestToast());
    }
}
