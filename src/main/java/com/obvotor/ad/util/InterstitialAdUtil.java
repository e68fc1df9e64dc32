/*
 * Loads and shows Mimo interstitial ads over the activity's window, and reports failures to Unity.
 * A load must pass isLoadAd and then a one-minute gate counted from the last presented ad. It then
 * posts the worker creation and load onto mHandler to run one second later. onAdLoaded shows the
 * ad if the worker is ready, and onAdPresent records the time that arms the gate. mHandler is
 * built in the constructor on that thread's Looper; destroy removes any pending delayed load
 * before it recycles the worker.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;

public class InterstitialAdUtil extends AdUtilParent implements MimoAdListener {
    private IAdWorker mAdWorker;
    /**
     * Zero until an ad is presented, so the first load passes the one-minute gate.
     */
    private long lastShowAdTime;
    /**
     * Holds this object so that the anonymous Runnable can pass it as the listener; inside run,
     * this would be the Runnable.
     */
    private MimoAdListener mMimoAdListener;
    public InterstitialAdUtil(Activity activity) {
        super(activity);
        mHandler = new Handler();
        mMimoAdListener = this;
    }


    /**
     * Drops a load still waiting for its second, then recycles. Errors from recycle are printed
     * and swallowed.
     */
    public void destroy() {
        // A null token removes every pending callback, so a delayed load posted before destroy
        // never runs.
        mHandler.removeCallbacksAndMessages(null);
        isAdLoading = false;
        if(mAdWorker != null)
        {
            try {
                mAdWorker.recycle();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }

    public void loadAd(int position) {
        if (isLoadAd()) {
            if(isLoadAdPrivate())
            {
                LogUtil.i("loadInterstitialAdd ---"+position);
                mAdPosition = position+"";
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mAdWorker == null) {
                                // The worker is attached to the window's decor view, created once,
                                // and then reused for later loads.
                                mAdWorker = AdWorkerFactory.getAdWorker(mActivity, (ViewGroup)mActivity.getWindow().getDecorView(), mMimoAdListener, AdType.AD_INTERSTITIAL);
                            }
                            mAdWorker.load(AdUtil.getInterstitialAd(mActivity));
                        } catch (Exception e) {
                            onAdFailed("exception loadAd");
                        }
                    }
                },1000);
            }
            else
            {
                // A load blocked by the gate sends no Unity callback; it only resets the flag and
                // logs.
                isAdLoading = false;
                LogUtil.i("loadInterstitialAdd<1min="+position);
            }
        } else {
            LogUtil.i("loadInterstitialAdd ---loading="+position);
        }
    }

    /**
     * The string is both the reported position and the slot id passed to load.
     */
    public void loadAd(String position) {
        if (isLoadAd()) {
            if(isLoadAdPrivate())
            {
                LogUtil.i("loadInterstitialAdd ---"+position);
                mAdPosition = position;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mAdWorker == null) {
                                mAdWorker = AdWorkerFactory.getAdWorker(mActivity, (ViewGroup)mActivity.getWindow().getDecorView(), mMimoAdListener, AdType.AD_INTERSTITIAL);
                            }
                            // mAdPosition is read when the runnable runs, one second after the
                            // call, not when loadAd was called.
                            mAdWorker.load(mAdPosition);
                        } catch (Exception e) {
                            onAdFailed("exception loadAd");
                        }
                    }
                },1000);
            }
            else{
                isAdLoading = false;
                LogUtil.i("loadInterstitialAdd<1min="+position);
            }

        } else {
            LogUtil.i("loadInterstitialAdd ---loading="+position);
        }
    }

    // At most one interstitial per minute
    private boolean isLoadAdPrivate() {
        // Example: an ad presented at 1,000,000 ms blocks loads through 1,060,000 ms inclusive,
        // since the comparison is strict; the first load allowed is at 1,060,001 ms.
        return (System.currentTimeMillis() - lastShowAdTime)  > 60000;
    }

    @Override
    protected void toastLoadingAd() {

    }

    @Override
    public void onAdPresent() {
        LogUtil.i("onAdShow");
        isAdLoading = false;
        // Only a presented ad starts the one-minute window; loading or dismissing does not.
        lastShowAdTime = System.currentTimeMillis();
    }

    @Override
    public void onAdClick() {
        LogUtil.i( "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        LogUtil.i("onAdDismissed");
    }

    @Override
    public void onAdFailed(String errMsg) {
        LogUtil.i("onAdFailed:errMsg="+(errMsg!=null?errMsg:""));
        isAdLoading = false;
        // Failures from the SDK and exceptions caught here both report mAdPosition as it stands at
        // that moment.
        UnityPlayer.UnitySendMessage(callbackName,"OnShowAdFail",mAdPosition+"");
    }

    @Override
    public void onAdLoaded(int pos) {
        LogUtil.i("ad loaded");
        try {
            // The ad is shown as soon as loading finishes; an exception from isReady or show
            // becomes an OnShowAdFail report.
            if(mAdWorker.isReady()){
                mAdWorker.show();
            }
        } catch (Exception e) {
            onAdFailed("exception showad");
        }
    }

    @Override
    public void onStimulateSuccess() {

    }
}
