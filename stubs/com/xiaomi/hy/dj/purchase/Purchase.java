// Stand-in for the Xiaomi payment SDK: what is bought, with the developer's own order id.
package com.xiaomi.hy.dj.purchase;

public class Purchase {
    String cpOrderId;
    String chargeCode;

    @Override
    public String toString() {
        return "chargeCode=" + chargeCode + " cpOrderId=" + cpOrderId;
    }
}
