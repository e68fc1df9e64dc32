// Stand-in for the Xiaomi payment SDK: a charge code that can be bought again and again.
package com.xiaomi.hy.dj.purchase;

public class RepeatPurchase extends Purchase {
    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }
}
