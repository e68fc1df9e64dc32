package com.obvotor.um;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmUtil {

    /**
     * Starts UMeng on the first call; the app key and channel come from the UMENG_APPKEY and
     * UMENG_CHANNEL metadata.
     */
    public static void onResume(Context context) {
        if (!UMConfigure.getInitStatus()) {
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
