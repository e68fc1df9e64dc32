// Stand-in for the Xiaomi ad SDK: a banner or interstitial slot.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String slotId);

    void loadAndShow(String slotId);

    boolean isReady();

    void show();

    void recycle();
}
