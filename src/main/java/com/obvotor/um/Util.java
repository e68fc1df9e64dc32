package com.obvotor.um;

import android.app.Activity;

import com.obvotor.ad.util.AdUtil;

public class Util {

    /**
     * Shows a toast naming each ad setting missing from the manifest metadata, or saying all are set.
     */
    public static void checkAdAvail(Activity activity) {
        String missing = "";
        if (AdUtil.getAppId(activity).isEmpty()) {
            missing += " XIAOMI_APP_ID";
        }
        if (AdUtil.getBannerAd(activity).isEmpty()) {
            missing += " ga_banner_id";
        }
        if (AdUtil.getInterstitialAd(activity).isEmpty()) {
            missing += " ga_interstitial_id";
        }
        if (AdUtil.getRewardAd(activity).isEmpty()) {
            missing += " ga_reward_id";
        }
        AdUtil.toast(activity, missing.isEmpty() ? "广告配置完整" : "广告配置缺少:" + missing);
    }
}
