// Stand-in for the Xiaomi ad SDK: no ad server stands behind it. A load fails for an empty slot id
// and otherwise succeeds, its events posted to the main thread; showing puts a solid placeholder
// into the container (blue banner, orange interstitial, green video, which plays out at once).
package com.miui.zeus.mimo.sdk.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

class PlaceholderAdWorker implements IAdWorker, IRewardVideoAdWorker {
    private final ViewGroup mContainer;
    private final AdType mType;
    private final String mSlotId;
    private MimoAdListener mListener;
    private View mAdView;
    private boolean mReady;

    PlaceholderAdWorker(ViewGroup container, MimoAdListener listener, AdType type, String slotId) {
        mContainer = container;
        mListener = listener;
        mType = type;
        mSlotId = slotId;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        mListener = listener;
    }

    @Override
    public void load() {
        load(mSlotId, false);
    }

    @Override
    public void load(String slotId) {
        load(slotId, false);
    }

    @Override
    public void loadAndShow(String slotId) {
        load(slotId, true);
    }

    private void load(final String slotId, final boolean thenShow) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (slotId == null || slotId.isEmpty()) {
                    mListener.onAdFailed("no slot id");
                    return;
                }
                mReady = true;
                mListener.onAdLoaded(1);
                if (thenShow) {
                    show();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return mReady;
    }

    @Override
    public void show() {
        mReady = false;
        recycle();
        mAdView = new View(mContainer.getContext());
        mAdView.setBackgroundColor(mType == AdType.AD_BANNER ? 0xFF1E88E5 : mType == AdType.AD_INTERSTITIAL ? 0xFFFB8C00 : 0xFF43A047);
        mContainer.addView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onAdPresent();
        if (mListener instanceof MimoRewardVideoListener) {
            MimoRewardVideoListener video = (MimoRewardVideoListener) mListener;
            video.onVideoStart();
            video.onVideoComplete();
            recycle();
            video.onAdDismissed();
        }
    }

    @Override
    public void recycle() {
        if (mAdView != null) {
            mContainer.removeView(mAdView);
            mAdView = null;
        }
    }
}
