/*
 * Starts an in-app purchase and reports its outcome to Unity. The constructor fixes the purchase
 * slot and looks up the Unity object that results are sent to. pay() turns the slot into a charge
 * code, builds a RepeatPurchase with a time-based order id, keeps it in mPurchase and shows a
 * PayDialog given this instance. doPay then submits that stored purchase through HyDJ with the
 * chosen payment method. Each callback sends OnPaySuccess or OnPayFail with the slot number, so
 * pay() must run before doPay.
 */
package com.obvotor.gamecenter;

import android.app.Activity;

import com.obvotor.ad.util.AdUtil;
import com.obvotor.ad.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.PayResultCallback;
import com.xiaomi.hy.dj.purchase.Purchase;
import com.xiaomi.hy.dj.purchase.RepeatPurchase;

public class PayUtil {

    public static final int PAY_ID_0 = 0;
    public static final int PAY_ID_1 = 1;
    public static final int PAY_ID_2 = 2;
    public static final int PAY_ID_3 = 3;
    public static final int PAY_ID_4 = 4;
    public static final int PAY_ID_5 = 5;
    public static final int PAY_ID_6 = 6;
    public static final int PAY_ID_7 = 7;
    public static final int PAY_ID_8 = 8;
    public static final int PAY_ID_9 = 9;
    public static final int PAY_ID_10 = 10;
    public static final int PAY_ID_11 = 11;
    public static final int PAY_ID_12 = 12;
    public static final int PAY_ID_13 = 13;
    public static final int PAY_ID_14 = 14;
    public static final int PAY_ID_15 = 15;
    public static final int PAY_ID_16 = 16;
    public static final int PAY_ID_17 = 17;
    public static final int PAY_ID_18 = 18;
    public static final int PAY_ID_19 = 19;



    private Activity mActivity;

    /**
     * Slot number from the caller; it picks the charge code and is echoed back to Unity as text,
     * e.g. slot 2 is sent as "2".
     */
    private int mPayId;
    /**
     * Set only in pay() and read by doPay, so it stays null until pay() has run.
     */
    private Purchase mPurchase;

    /**
     * Name of the Unity object that receives OnPaySuccess and OnPayFail.
     */
    private String callbackName;

    public PayUtil(Activity activity, int payId) {
        mActivity = activity;
        mPayId = payId;

        callbackName = AdUtil.getUnityCallbackClassName(activity);
    }

    public void pay() {
        String productId = null;

        // Slots 0 to 3 map to charge codes, e.g. slot 0 to s103 and slot 1 to s100; any other slot
        // leaves productId null.
        switch (mPayId) {
            case PAY_ID_0:
                productId = "s103";
                break;
            case PAY_ID_1:
                productId = "s100";
                break;
            case PAY_ID_2:
                productId = "s101";
                break;
            case PAY_ID_3:
                productId = "s102";
                break;

        }

        RepeatPurchase purchase = new RepeatPurchase();
        //商户的订单号，用来标识一次购买行为。这个订单号需要由研发自己生成。
        purchase.setCpOrderId(""+System.currentTimeMillis());
        //  计费点，在订单创建页面填写的计费点。
        purchase.setChargeCode(productId);
        // Kept so that doPay, reached after the dialog is shown, can submit this same order.
        mPurchase = purchase;
        PayDialog payDialog = new PayDialog(mActivity, this);
        payDialog.show();

    }

    /**
     * payType 0 uses aliPay, 1 wxPay and 2 qqPay; any other value starts no payment and sends
     * nothing to Unity. Both callbacks answer with the slot number rather than the order id.
     */
    public void doPay(int payType){
        if(payType == 0){
            HyDJ.getInstance().aliPay(mActivity, mPurchase, new PayResultCallback() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.i("支付失败="+s);
                    UnityPlayer.UnitySendMessage(callbackName, "OnPayFail", mPayId+"");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.i("支付成功");
                    UnityPlayer.UnitySendMessage(callbackName, "OnPaySuccess",  mPayId+"");
                }

            });

        }else if(payType == 1){
            HyDJ.getInstance().wxPay(mActivity, mPurchase, new PayResultCallback() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.i("支付失败="+s);
                    UnityPlayer.UnitySendMessage(callbackName, "OnPayFail", mPayId+"");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.i("支付成功");
                    UnityPlayer.UnitySendMessage(callbackName, "OnPaySuccess",  mPayId+"");
                }

            });
        }else if(payType == 2){
            HyDJ.getInstance().qqPay(mActivity, mPurchase, new PayResultCallback() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.i("支付失败="+s);
                    UnityPlayer.UnitySendMessage(callbackName, "OnPayFail", mPayId+"");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.i("支付成功");
                    UnityPlayer.UnitySendMessage(callbackName, "OnPaySuccess",  mPayId+"");
                }

            });
        }

    }


}
