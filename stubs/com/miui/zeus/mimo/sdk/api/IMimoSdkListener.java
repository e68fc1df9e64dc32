// Stand-in for the Xiaomi ad SDK: told whether the SDK started.
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
    void onSdkInitSuccess();

    void onSdkInitFailed();
}
