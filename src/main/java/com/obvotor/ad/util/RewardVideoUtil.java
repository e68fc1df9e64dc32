/*
 * Loads a Mimo rewarded video, plays it as soon as it loads, and reports the result to Unity. A
 * load must pass isLoadAd, then picks or creates a worker bound to a slot id, sets this as its
 * listener and calls load. onAdLoaded then calls playVideo, which clears the loading flag and
 * shows the video if it is ready. A finished video sends OnShowAdSuccess, and each failure shows a
 * toast and sends OnShowAdFail, both tagged with mAdPosition. mRewardSlot records which slot the
 * current worker was built for.
 */
package com.obvotor.ad.util;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;

public class RewardVideoUtil extends AdUtilParent implements MimoRewardVideoListener {

    private IRewardVideoAdWorker mRewardVideoAd;
    /**
     * Null until the first load, so the first int load always builds a worker.
     */
    private String mRewardSlot;
    public RewardVideoUtil(Activity activity) {
        super(activity);
    }

    public void loadAd(int pos) {
        if (isLoadAd()) {
            LogUtil.i("loadRewardVideoAd ---"+pos);
            mAdPosition = pos+"";
            try {
                String slot = AdUtil.getRewardAd(mActivity);
                if(mRewardVideoAd == null || !slot.equals(mRewardSlot))
                {
                    // Int loads reuse a worker bound to the manifest's slot id; one that a string
                    // load bound to another slot is recycled and replaced.
                    destroy();
                    mRewardVideoAd = AdWorkerFactory.getRewardVideoAdWorker(mActivity, slot, AdType.AD_REWARDED_VIDEO);
                    mRewardSlot = slot;
                    // The listener is set before load so that onAdLoaded and the video callbacks
                    // reach this object.
                    mRewardVideoAd.setListener(this);
                }
                mRewardVideoAd.load();
            } catch (Exception e) {
                onAdFailed("exception loadAd");
            }
        } else {
            LogUtil.i("loadRewardVideoAd ---loading="+mAdPosition);
        }
    }

    public void loadAd(String pos) {
        if (isLoadAd()) {
            LogUtil.i("loadRewardVideoAd ---"+pos);
            // A null argument becomes the text "null" here, and that text is then used as the slot
            // id.
            mAdPosition = pos+"";
            try {
                // Unlike the int overload, every call recycles the last worker and creates a new
                // one bound to the given slot id.
                destroy();
                mRewardVideoAd = AdWorkerFactory.getRewardVideoAdWorker(mActivity, mAdPosition, AdType.AD_REWARDED_VIDEO);
                mRewardSlot = mAdPosition;
                mRewardVideoAd.setListener(this);
                mRewardVideoAd.load();
            } catch (Exception e) {
                onAdFailed("exception loadAd");
            }
        } else {
            LogUtil.i("loadRewardVideoAd ---loading="+mAdPosition);
        }
    }

    @Override
    protected void toastLoadingAd() {
        AdUtil.toast(mActivity,"广告正在加载中，请不要频繁操作。。");
    }

    private void playVideo()
    {
        try {
            if(mRewardVideoAd.isReady()){
                // The flag is cleared before show, so a video on screen already counts as the end
                // of the load.
                isAdLoading = false;
                mRewardVideoAd.show();
            }
        } catch (Exception e) {
            onAdFailed("exception showad");
        }
    }

    @Override
    public void onVideoStart() {
        LogUtil.i("onVideoStart");
    }

    @Override
    public void onVideoPause() {
        LogUtil.i("onVideoPause");
    }

    @Override
    public void onVideoComplete(){
        LogUtil.i("onVideoComplete");
        // The reward is signalled on completion; onStimulateSuccess below only logs.
        UnityPlayer.UnitySendMessage(callbackName,"OnShowAdSuccess",mAdPosition+"");
    }

    @Override
    public void onAdPresent() {
        LogUtil.i("onAdPresent");
    }

    @Override
    public void onAdClick() {
        LogUtil.i("onAdClick");
    }

    @Override
    public void onAdDismissed() {
        LogUtil.i("onAdDismissed");
    }

    @Override
    public  void onAdFailed(String errMsg){
        LogUtil.i("onAdFailed : " + errMsg);
        isAdLoading = false;
        AdUtil.toast(mActivity,"暂无广告");
        // Uses the same message name as the interstitial class, so the Unity side tells them apart
        // only by the position string.
        UnityPlayer.UnitySendMessage(callbackName,"OnShowAdFail",mAdPosition+"");
    }

    @Override
    public void onAdLoaded(int pos) {
        LogUtil.i("onAdLoaded : " + pos);
        playVideo();
    }

    @Override
    public void onStimulateSuccess() {
        LogUtil.i("onStimulateSuccess");
    }

    /**
     * Also called inside both loadAd overloads before a worker is replaced. Recycle errors are
     * printed and swallowed, and the field keeps the recycled worker until a new one is assigned.
     */
    public void destroy() {
        if(mRewardVideoAd != null)
        {
            try {
                mRewardVideoAd.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
