// Stand-in for the Xiaomi ad SDK: hands out the placeholder workers below.
package com.miui.zeus.mimo.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new PlaceholderAdWorker(container, listener, type, null);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String slotId, AdType type) {
        return new PlaceholderAdWorker((ViewGroup) ((Activity) context).getWindow().getDecorView(), null, type, slotId);
    }
}
