package com.obvotor.gamecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Offers the pay types of PayUtil.doPay in their order: 0 支付宝, 1 微信, 2 QQ. A choice closes the
 * dialog and pays with that type.
 */
public class PayDialog {

    private AlertDialog mDialog;

    public PayDialog(Activity activity, final PayUtil payUtil) {
        mDialog = new AlertDialog.Builder(activity)
                .setTitle("请选择支付方式")
                .setItems(new String[]{"支付宝", "微信", "QQ"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        payUtil.doPay(which);
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
