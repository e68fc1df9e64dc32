// Stand-in for the Xiaomi payment SDK: the outcome of one payment.
package com.xiaomi.hy.dj;

public interface PayResultCallback {
    void onError(int code, String msg);

    void onSuccess(String msg);
}
