package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;

/**
 * What the ad helpers share: the activity, the Unity callback object and the loading flag that
 * keeps one ad request at a time.
 */
public abstract class AdUtilParent
{
    protected Activity mActivity;
    protected Handler mHandler;
    protected String mAdPosition;
    protected boolean isAdLoading;
    protected String callbackName;

    public AdUtilParent(Activity activity)
    {
        mActivity = activity;
        callbackName = AdUtil.getUnityCallbackClassName(activity);
    }

    /**
     * Refuses while an ad is loading; otherwise marks one as loading.
     */
    protected boolean isLoadAd()
    {
        if (isAdLoading) {
            toastLoadingAd();
            return false;
        }
        isAdLoading = true;
        return true;
    }

    protected abstract void toastLoadingAd();
}
