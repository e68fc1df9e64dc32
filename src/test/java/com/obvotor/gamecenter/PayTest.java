package com.obvotor.gamecenter;

import static com.obvotor.Logs.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.obvotor.um.MainActivity;
import com.xiaomi.hy.dj.HyDJ;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void unpaid() {
        // HyDJ is a single shared instance, so a flag left set by one test would make the next
        // test's payments succeed.
        HyDJ.getInstance().setPaying(false);
    }

    private void payWith(int payType) {
        new PayUtil(activity, PayUtil.PAY_ID_1).pay();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOnItem(payType);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unpaidChoiceReportsFailure() {
        payWith(1);
        assertEquals(1, count("HyDJ", "wxPay chargeCode=s100"));
        assertEquals(1, count("Unity", "SdkCallback.OnPayFail(1)"));
    }

    @Test
    public void paidChoicesReachTheirPayCallAndReportSuccess() {
        HyDJ.getInstance().setPaying(true);
        payWith(0);
        payWith(2);
        assertEquals(1, count("HyDJ", "aliPay chargeCode=s100"));
        assertEquals(1, count("HyDJ", "qqPay chargeCode=s100"));
        // Both pay types report the same argument, 1, so the Unity message does not tell the
        // channels apart.
        assertEquals(2, count("Unity", "SdkCallback.OnPaySuccess(1)"));
    }
}
