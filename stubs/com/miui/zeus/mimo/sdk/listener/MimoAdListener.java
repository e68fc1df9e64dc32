// Stand-in for the Xiaomi ad SDK: the events of one ad.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String errMsg);

    void onAdLoaded(int size);

    void onStimulateSuccess();
}
