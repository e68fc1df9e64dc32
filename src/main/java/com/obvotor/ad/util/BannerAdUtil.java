/*
 * Shows a Mimo banner inside a FrameLayout that the caller supplies. Either loadAd overload runs
 * only when isLoadAd allows it. It records the position, creates the banner worker on first use
 * and reuses it, then calls loadAndShow. The int overload takes the slot id from the manifest,
 * while the string overload uses its string as the slot id. Only onAdPresent and onAdFailed change
 * state: both clear isAdLoading.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class BannerAdUtil extends AdUtilParent implements MimoAdListener {

    /**
     * Handed to the worker when the worker is first created; later loads reuse that worker, so
     * this container stays fixed for the object's life.
     */
    private FrameLayout mAdContainer;
    private IAdWorker mBannerAd;

    public BannerAdUtil(Activity activity,FrameLayout adContainer) {
        super(activity);
        mAdContainer = adContainer;
    }

    /**
     * The int is kept only as the string mAdPosition; the slot id comes from the ga_banner_id
     * meta-data.
     */
    public void loadAd(int position) {
        if (isLoadAd()) {
            LogUtil.i("loadBannerAd ---"+position);
            mAdPosition = position+"";
            try {
                if(mBannerAd == null)
                {
                    mBannerAd = AdWorkerFactory.getAdWorker(mActivity, mAdContainer, this, AdType.AD_BANNER);
                }
                this.mBannerAd.loadAndShow(AdUtil.getBannerAd(mActivity));
            } catch (Exception e) {
                // Any exception goes to onAdFailed, which clears the loading flag.
                onAdFailed("exception loadAd");
            }
        } else {
            LogUtil.i("loadBannerAd ---loading="+mAdPosition);
        }
    }
    

    /**
     * The int argument is unused; positionId is both the logged position and the slot id given to
     * loadAndShow.
     */
    public void loadAd(String positionId,int position) {
        if (isLoadAd()) {
            LogUtil.i("loadBannerAd ---"+positionId);
            mAdPosition = positionId;
            try {
                if(mBannerAd == null)
                {
                    mBannerAd = AdWorkerFactory.getAdWorker(mActivity, mAdContainer, this, AdType.AD_BANNER);
                }
                this.mBannerAd.loadAndShow(mAdPosition);
            } catch (Exception e) {
                onAdFailed("exception loadAd");
            }
        } else {
            LogUtil.i("loadBannerAd ---loading="+mAdPosition);
        }
    }

    @Override
    public void onAdLoaded(int i)
    {
    }

    @Override
    protected void toastLoadingAd() {
    }

    private void createAd() {
    }
    @Override
    public void onStimulateSuccess() {

    }

    @Override
    public void onAdPresent() {
        // A presented banner ends the load; dismissal and clicks leave the flag alone.
        isAdLoading = false;
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdFailed(String s) {
        // The failure text is ignored and Unity is not told, unlike in the interstitial and reward
        // classes.
        isAdLoading = false;
    }


}
