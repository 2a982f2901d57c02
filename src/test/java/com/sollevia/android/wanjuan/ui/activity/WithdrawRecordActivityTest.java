/*
 * Tests the withdrawal record screen, with records or an error placed in XSBusiSdk.settings()
 * before the activity is built. open() builds the activity and waits until loading has produced
 * either the empty image or at least one row, since records arrive asynchronously.
 */
package com.sollevia.android.wanjuan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.android.wanjuan.Await;
import com.sollevia.android.wanjuan.R;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.WithdrawRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordActivityTest {
    private WithdrawRecordActivity open() {
        WithdrawRecordActivity activity = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // Either outcome ends the wait. If neither appears within five seconds, Await throws.
        Await.until(() -> activity.mRecordEmpty.getVisibility() == View.VISIBLE || activity.mRecordRv.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void recordsShowAsRows() {
        XSBusiSdk.settings().withdrawRecords.add(new WithdrawRecord("0.3", "2026-12-01 10:00", "已到账"));
        XSBusiSdk.settings().withdrawRecords.add(new WithdrawRecord("20", "2026-12-10 09:30", "审核中"));
        WithdrawRecordActivity activity = open();
        RecyclerView rv = activity.mRecordRv;
        // A measure spec of 0 is UNSPECIFIED with size 0. Laying out at 1080 by 1920 then makes
        // the RecyclerView create rows for both records.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, rv.getChildCount());
        View row = rv.getChildAt(1);
        // Row 1 shows the second record added, with a unit suffix after the amount.
        assertEquals("20元", ((TextView) row.findViewById(R.id.record_amount_tv)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.record_status_tv)).getText().toString());
        assertEquals(View.GONE, activity.mRecordEmpty.getVisibility());
    }

    @Test
    public void noRecordsOrAnErrorShowTheEmptyImage() {
        assertEquals(View.VISIBLE, open().mRecordEmpty.getVisibility());
        // The error is set after the first open, so only the second open sees it. That open is
        // expected to toast the error and still show the empty image.
        XSBusiSdk.settings().withdrawRecordError = "网络异常";
        assertEquals(View.VISIBLE, open().mRecordEmpty.getVisibility());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }
}
