// Stand-in for the Xiaomi payment SDK: no money moves. Every payment ends unpaid (onError) unless a
// test's own call to setPaying(true) lets it succeed.
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.hy.dj.purchase.Purchase;

public class HyDJ {
    private static final int ERROR_UNPAID = -1;
    private static final HyDJ INSTANCE = new HyDJ();
    private boolean mPaying;

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public void setPaying(boolean paying) {
        mPaying = paying;
    }

    public void aliPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        pay("aliPay", purchase, callback);
    }

    public void wxPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        pay("wxPay", purchase, callback);
    }

    public void qqPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        pay("qqPay", purchase, callback);
    }

    private void pay(String channel, Purchase purchase, PayResultCallback callback) {
        Log.i("HyDJ", channel + " " + purchase);
        if (mPaying) {
            callback.onSuccess(purchase.toString());
        } else {
            callback.onError(ERROR_UNPAID, channel + " unpaid");
        }
    }
}
