/*
 * Robolectric flows through the bill screens against the server run by ServerTest: the bill
 * manager's unconfirmed (status 0) and confirmed (status 1) tabs, confirming a bill, a bill's
 * order list, and load-more paging. The helpers find a tab's RecyclerView through the "status"
 * argument of its fragment. They wait until both the adapter and the laid-out children reach the
 * expected count, so row views exist before they are read. Each test starts with two unconfirmed
 * bills and one confirmed bill on the server.
 */
package com.dorsalor.sortingcenterdriver.view.bill;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.view.login.HomeActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.dorsalor.sortingcenterdriver.view.order.OrderFragmentTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BillTest extends ServerTest {

    /** The list of the bill tab with the given status, once it shows n rows. */
    private static RecyclerView tab(BillManagerActivity m, int status, int n) {
        // A one-element array lets the lambda passed to waitFor read the list found in the loop.
        RecyclerView[] rv = new RecyclerView[1];
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status) {
                rv[0] = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // The adapter count alone is not enough: findViewHolderForAdapterPosition gives null until
        // a row is laid out, so the child count is awaited too.
        waitFor(() -> rv[0].getAdapter().getItemCount() == n && rv[0].getChildCount() == n);
        return rv[0];
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) row(rv, row).findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int row) {
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void confirmBillMovesItToConfirmedTab() {
        HomeActivity home = login();
        click(home, R.id.tv_bill);
        BillManagerActivity m = next(BillManagerActivity.class);
        TabLayout tabs = m.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("未确认", tabs.getTabAt(0).getText());
        assertEquals("已确认", tabs.getTabAt(1).getText());

        RecyclerView open = tab(m, 0, 2);
        assertEquals("ZD20240610001", text(open, 0, R.id.tv_serial));
        assertEquals("ZD20240611002", text(open, 1, R.id.tv_serial));
        assertEquals("未确认", text(open, 0, R.id.tv_order_status));
        tab(m, 1, 1);

        // Confirming the first bill removes it from the unconfirmed list. The item count and the
        // child count are awaited separately because layout lags behind the adapter.
        click(row(open, 0).findViewById(R.id.tv_confirm_order));
        waitFor(() -> open.getAdapter().getItemCount() == 1);
        waitFor(() -> open.getChildCount() == 1);
        assertEquals("ZD20240611002", text(open, 0, R.id.tv_serial));

        // A new BillManagerActivity reloads from the server, where the confirmed tab now holds two
        // bills with the just-confirmed one first.
        click(home, R.id.tv_bill);
        RecyclerView done = tab(next(BillManagerActivity.class), 1, 2);
        assertEquals("ZD20240610001", text(done, 0, R.id.tv_serial));
        assertEquals("已确认", text(done, 0, R.id.tv_order_status));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void billDetailsListItsOrders() {
        click(login(), R.id.tv_bill);
        RecyclerView open = tab(next(BillManagerActivity.class), 0, 2);
        click(row(open, 1).findViewById(R.id.tv_order_details));
        BillOrderDetailsListActivity d = next(BillOrderDetailsListActivity.class);
        // The second bill's details open with the id extra set to 2.
        assertEquals(2, d.getIntent().getIntExtra("id", 0));

        RecyclerView rv = d.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 3);
        String[][] rows = {{"DD20240603143", "100.00"}, {"DD20240603144", "110.00"}, {"DD20240603145", "120.00"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(rows[i][0], text(rv, i, R.id.tv_order_number));
            assertEquals("东城分拣中心", text(rv, i, R.id.tv_sorting_name));
            assertEquals(rows[i][1], text(rv, i, R.id.tv_freight));
        }
    }

    /** Load-more asks for the next page; a failed one leaves the list usable and is asked again. */
    @Test
    public void loadMoreAsksNextPageAndAgainAfterAFailure() {
        List<String> pages = new CopyOnWriteArrayList<>();
        // Only status-0 bill-list requests are handled by this interceptor. It records each
        // requested page, fails the second request with an IOException, and rewrites totalPage in
        // the others so the list believes a second page exists.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(c -> {
            Request r = c.request();
            if (!r.url().toString().equals(NetworkConfig.DRIVER_BILL_LIST) || !"0".equals(param(r, "status"))) {
                return c.proceed(r);
            }
            pages.add(param(r, "page"));
            if (pages.size() == 2) {
                throw new IOException("offline");
            }
            // two pages of bills, so the end of the first asks for the second
            Response res = c.proceed(r);
            // The response body can be read only once, so a new ResponseBody is built from the
            // edited text.
            String body = res.body().string().replace("\"totalPage\":1", "\"totalPage\":2");
            return res.newBuilder().body(ResponseBody.create(res.body().contentType(), body)).build();
        }).build());
        click(login(), R.id.tv_bill);
        RecyclerView open = tab(next(BillManagerActivity.class), 0, 2);
        // Reaching the end of page 1 requests page 2 on its own. After that request fails, the
        // list must keep its two rows and swipe refresh must stay enabled.
        waitFor(() -> pages.size() == 2);
        settle();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) open.getParent();
        assertTrue(swipe.isEnabled());

        // Rebinding the rows reaches the end of the list again, which triggers another load-more.
        open.getAdapter().notifyDataSetChanged();
        waitFor(() -> pages.size() == 3);
        settle();
        // The failed page 2 is asked for again rather than skipped; the list still holds two rows
        // afterwards.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
        assertEquals(2, open.getAdapter().getItemCount());
    }
}
