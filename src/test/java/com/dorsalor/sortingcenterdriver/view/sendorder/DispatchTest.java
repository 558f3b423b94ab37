/*
 * Drives the dispatch flow through the screens under Robolectric, using the helpers from
 * ServerTest. Two orders waiting for dispatch are loaded. The first is opened in its dispatch
 * state and sent to a chosen driver, and the second is refused, after which the list shows its
 * empty view. Each step waits on visible state, because list and detail data arrive
 * asynchronously. The list activity is paused and resumed before each new count is checked.
 */
package com.dorsalor.sortingcenterdriver.view.sendorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.view.order.NewOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The dispatch list, its detail (status 5), choosing a driver and refusing. */
public class DispatchTest extends ServerTest {

    /**
     * Waits until a holder exists for the position, because RecyclerView creates and binds rows
     * only during a layout pass; the second lookup then expects to find it.
     */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dispatchToDriverThenRefuseTheOther() {
        login();
        ActivityController<SendOrderActivity> c = Robolectric.buildActivity(SendOrderActivity.class).setup();
        SendOrderActivity send = c.get();
        RecyclerView orders = send.findViewById(R.id.recyclerView);
        // Two orders are expected: 201 in row 0 and 202 in row 1, as the later id checks show.
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        click(row(orders, 0));
        NewOrderDetailActivity detail = next(NewOrderDetailActivity.class);
        // Status 5 is the dispatch state, which explains the buttons checked next: choose-driver
        // and refuse are shown, accept is hidden.
        assertEquals(5, detail.getIntent().getIntExtra("status", 0));
        assertEquals(201, detail.getIntent().getIntExtra("id", 0));
        assertEquals("待派单", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_select_driver_dispatch_order).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refuse_order).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_accept_order).getVisibility());
        // Waits for the detail data to fill the pickup address before acting on the screen.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_pickup_address)).length() > 0);

        click(detail, R.id.tv_select_driver_dispatch_order);
        SelectDriverActivity select = next(SelectDriverActivity.class);
        assertEquals(201, select.getIntent().getIntExtra("transport_id", 0));
        // Sending before any driver is chosen must only raise this toast and keep the picker open.
        click(select, R.id.tv_dispatch_driver);
        assertEquals("请选择司机", ShadowToast.getTextOfLatestToast());
        RecyclerView drivers = select.findViewById(R.id.recyclerView);
        waitFor(() -> drivers.getAdapter().getItemCount() == 3);
        // Picks the second of three drivers; the check mark must then show on that row only.
        click(row(drivers, 1));
        assertEquals(View.VISIBLE, row(drivers, 1).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, row(drivers, 0).findViewById(R.id.iv_selected).getVisibility());
        click(select, R.id.tv_dispatch_driver);
        // A successful dispatch closes both the picker and the detail screen under it.
        waitFor(() -> select.isFinishing() && detail.isFinishing());

        // After pause and resume the list must hold only order 202, since 201 is no longer
        // awaiting dispatch.
        c.pause().resume();
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        click(row(orders, 0));
        NewOrderDetailActivity other = next(NewOrderDetailActivity.class);
        assertEquals(202, other.getIntent().getIntExtra("id", 0));
        // Refusing closes the detail screen; after the next pause and resume no order is left and
        // the activity's own empty view is shown.
        click(other, R.id.tv_refuse_order);
        waitFor(other::isFinishing);
        c.pause().resume();
        waitFor(() -> orders.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, send.findViewById(R.id.ll_empty_view).getVisibility());
    }
}
