/*
 * Exercises the two order detail screens against SERVER's order data. The first test covers the
 * new-order detail opened from Home's first tab: its fields, the phone and map buttons, and accept
 * and refuse. The second covers OrderDetailActivity, whose action buttons depend on the status it
 * is opened with. open builds either screen directly with the status and id extras it reads, so a
 * test can reopen an order to see how its state on the server changed after an action. text and
 * rows read a TextView's text and a RecyclerView adapter's item count.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.ui.RoundImageView;
import com.dorsalor.sortingcenterdriver.view.login.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** NewOrderDetailActivity and OrderDetailActivity against the stand-in server. */
public class OrderDetailTest extends ServerTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The status and id extras use the same keys the list sends when it opens a detail; setup runs
     * the activity through create, start and resume so it sends its load request.
     */
    static <T extends Activity> T open(Class<T> cls, int status, int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("status", status).putExtra("id", id);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Counts adapter items rather than laid-out rows, so the result does not depend on the list
     * having been measured.
     */
    static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void newDetailFromHomeShowsAcceptsCallsAndRefuses() {
        HomeActivity home = login();
        // Fragment 0 is taken as the first order tab; its first row is order 101.
        RecyclerView tab0 = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        waitFor(() -> tab0.findViewHolderForAdapterPosition(0) != null);
        click(tab0.findViewHolderForAdapterPosition(0).itemView);
        NewOrderDetailActivity d = next(NewOrderDetailActivity.class);
        assertEquals(101, d.getIntent().getIntExtra("id", 0));
        // The remarks text appearing marks the end of the asynchronous detail load, so the other
        // fields are only checked after it.
        waitFor(() -> text(d, R.id.tv_remarks).equals("请走东门"));
        assertEquals("待接单", text(d, R.id.tv_order_status));
        assertEquals("北京市朝阳区建国路88号", text(d, R.id.tv_pickup_address));
        assertEquals("陈先生", text(d, R.id.tv_pickup_contact));
        assertEquals("北京市东城区和平里东街18号", text(d, R.id.tv_home_address));
        assertEquals("王主管", text(d, R.id.tv_delivery_name));
        assertEquals("DD20240601101", text(d, R.id.tv_order_number));
        assertEquals("80斤", text(d, R.id.tv_total_weight_estimate));
        assertEquals(2, rows(d, R.id.recyclerView));
        assertEquals(View.GONE, d.findViewById(R.id.tv_select_driver_dispatch_order).getVisibility());

        click(d, R.id.iv_call_deliver_contact);
        // The contact button opens the dialer with the number filled in; it does not place a call.
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        click(d, R.id.img_pick_address);
        // Robolectric has no map app installed, so the map button falls back to a toast.
        assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());

        click(d, R.id.tv_accept_order);
        waitFor(d::isFinishing);
        // OrderFragmentTest hands this RESULT_OK back to Home and expects the list to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // the server now has 101 waiting for weighing
        OrderDetailActivity check = open(OrderDetailActivity.class, 0, 101);
        waitFor(() -> text(check, R.id.tv_order_status).equals("待称重"));
        // accepting it again is refused: the reason shows and the screen stays
        NewOrderDetailActivity again = open(NewOrderDetailActivity.class, 0, 101);
        waitFor(() -> text(again, R.id.tv_remarks).length() > 0);
        click(again, R.id.tv_accept_order);
        // The server's refusal is shown as a toast and the screen stays open, unlike after a
        // successful accept.
        waitFor(() -> "订单状态不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // refuse 102; the refused tab's detail (status 4) then loads it from the refused list
        NewOrderDetailActivity r = open(NewOrderDetailActivity.class, 0, 102);
        waitFor(() -> text(r, R.id.tv_pickup_address).length() > 0);
        click(r, R.id.tv_refuse_order);
        waitFor(r::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        NewOrderDetailActivity refused = open(NewOrderDetailActivity.class, 4, 102);
        waitFor(() -> text(refused, R.id.tv_pickup_address).equals("北京市海淀区中关村大街27号"));
        assertEquals("已拒绝", text(refused, R.id.tv_order_status));
        // With status 4 the confirm bar is hidden, so a refused order offers no actions.
        assertEquals(View.GONE, refused.findViewById(R.id.ll_confirm_the_order).getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void firstFormShowsActionsByStatusAndConfirmsVisit() {
        login();
        OrderDetailActivity wait = open(OrderDetailActivity.class, 0, 101);
        // Two waste rows mark the end of the first load.
        waitFor(() -> rows(wait, R.id.waste_recyclerview) == 2);
        assertEquals(View.VISIBLE, wait.findViewById(R.id.tv_accept_order).getVisibility());
        assertEquals(View.VISIBLE, wait.findViewById(R.id.tv_refuse_order).getVisibility());
        assertEquals(View.GONE, wait.findViewById(R.id.tv_confirm_visit).getVisibility());
        RecyclerView waste = wait.findViewById(R.id.waste_recyclerview);
        waitFor(() -> waste.findViewHolderForAdapterPosition(0) != null);
        View row = waste.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("废纸", ((TextView) row.findViewById(R.id.tv_waste_name)).getText().toString());
        assertEquals("50斤", ((TextView) row.findViewById(R.id.tv_weight)).getText().toString());
        // the icon's 4dp corners are 8px at density 2
        RoundImageView icon = row.findViewById(R.id.iv_waste_icon);
        // minRadius is a private field, so it is read by reflection; a delta of 0 requires the
        // dp-to-px conversion to be exact.
        assertEquals(8f, ReflectionHelpers.<Float>getField(icon, "minRadius"), 0f);

        // Status 1 with order 121 opens an order at the weighing stage, where confirm visit is
        // shown and accept is hidden.
        OrderDetailActivity weigh = open(OrderDetailActivity.class, 1, 121);
        waitFor(() -> weigh.findViewById(R.id.tv_confirm_visit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, weigh.findViewById(R.id.tv_accept_order).getVisibility());
        click(weigh, R.id.tv_confirm_visit);
        waitFor(weigh::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(weigh).getResultCode());
        OrderDetailActivity after = open(OrderDetailActivity.class, 1, 121);
        // After the visit is confirmed, the reloaded order has moved on a stage and its confirm
        // bar is hidden.
        waitFor(() -> text(after, R.id.tv_order_status).equals("待核重"));
        assertEquals(View.GONE, after.findViewById(R.id.ll_confirm_the_order).getVisibility());
    }
}
