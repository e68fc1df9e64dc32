/*
 * Reads ad settings from the app's manifest meta-data and starts the Mimo SDK. Each getter passes
 * a fixed key to getMetaDataByName, and most then strip a fixed text so only the id remains. init
 * passes the stripped app id to MimoSdk.init and only logs the outcome. getMetaDataByName never
 * returns null, so the replace calls in the getters cannot fail on a missing key.
 */
package com.obvotor.ad.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class AdUtil
{
    /**
     * The init callbacks only write a log line and set no state, so a failed init does not block
     * later load calls.
     */
    public static void init(Context context){
        MimoSdk.init(context,getAppId(context),"fake_app_key","fake_app_token", new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                LogUtil.i("mimosdk init success");
            }

            @Override
            public void onSdkInitFailed() {
                LogUtil.i("mimosdk init fail");
            }
        });
    }

    public static String getAppId(Context context) {
        // replace removes every occurrence of the text, not only a leading one. For example,
        // "XIAOMI_APP_ID_123" becomes "123", a value without it comes back unchanged, and a
        // missing key gives "".
        return getMetaDataByName(context,"XIAOMI_APP_ID").replace("XIAOMI_APP_ID_","");
    }

    public static String getUnityCallbackClassName(Context context) {
        // Returned as stored, with nothing removed.
        return getMetaDataByName(context,"unity_callback_class_name");
    }

    public static String getSplashAdId(Context context) {
        return getMetaDataByName(context,"ga_splash_id").replace("GA_ID_","");
    }

    public static String getLandSplashAdId(Context context)
    {
        return getMetaDataByName(context, "ga_land_splash_id").replace("GA_ID_","");
    }

    public static String getInterstitialAd(Context context) {
        return getMetaDataByName(context,"ga_interstitial_id").replace("GA_ID_","");
    }

    public static String getRewardAd(Context context) {
        return getMetaDataByName(context,"ga_reward_id").replace("GA_ID_","");
    }

    public static String getBannerAd(Context context) {
        return getMetaDataByName(context,"ga_banner_id").replace("GA_ID_","");
    }

    public static String getSplashAdTitle(Context context) {
        return getMetaDataByName(context,"ga_splash_title").replace("GA_ID_","");
    }

    public static String getSplashAdContent(Context context) {
        return getMetaDataByName(context,"ga_splash_content").replace("GA_ID_","");
    }

    /**
     * Looks up one key in this package's application meta-data. Any lookup error is logged and
     * treated as a missing key.
     */
    public static String getMetaDataByName(Context context,String metaDataName)
    {
        String result = null;
        try {
            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled in at all.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data in the manifest, metaData is null and the NullPointerException
            // lands in the catch below. A purely numeric android:value is stored as a number, so
            // getString gives null for it.
            result = appInfo.metaData.getString(metaDataName);
        } catch (Exception e) {
            LogUtil.e("get metadata fail="+metaDataName);
        }
        // Turning null into "" lets every getter call replace without a null check.
        if(result == null)
        {
            result = "";
        }
        LogUtil.i(metaDataName+"="+result);
        return result;
    }

    public static void toast(Context context,String msg)
    {
        // Toast.makeText needs a thread with a Looper, normally the UI thread.
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
}
