/*
 * Tests the paged order lists on HomeActivity's tabs: first page, load-more, pull-to-refresh,
 * unread marks, opening a detail and the reload after accepting it, plus the empty view and which
 * page load-more asks for after an empty or failed page. The helpers reach into OrderFragment's
 * fields directly. tab finds a tab by getOrderTabIndex, and loaded waits until its mOrderList
 * holds a given number of rows. swipeUntil drags the RecyclerView to its end until a condition
 * holds, and row scrolls a position into view before returning its item view. param reads one
 * field from a form-encoded request body.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.view.login.HomeActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;

import static com.dorsalor.sortingcenterdriver.view.login.HomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order lists inside Home. */
public class OrderFragmentTest extends ServerTest {

    /**
     * Searches the attached fragments on each call instead of caching, since a tab may not be
     * attached yet; returns null until it is.
     */
    static OrderFragment tab(HomeActivity home, int index) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && ((OrderFragment) f).getOrderTabIndex() == index) {
                return (OrderFragment) f;
            }
        }
        return null;
    }

    static OrderFragment loaded(HomeActivity home, int index, int rows) {
        // tab is checked for null before its list size is read, so the wait never dereferences a
        // missing fragment.
        waitFor(() -> tab(home, index) != null && tab(home, index).mOrderList.size() == rows);
        return tab(home, index);
    }

    /** Swipes to the end of the list, as a user asking for more does, until the condition holds. */
    static void swipeUntil(OrderFragment f, BooleanSupplier done) {
        waitFor(() -> {
            if (done.getAsBoolean()) {
                return true;
            }
            // The one-pixel step back moves the list off its end, so the large scroll that follows
            // reaches the end again on every round, not only the first.
            f.mRecyclerview.scrollBy(0, -1);
            f.mRecyclerview.scrollBy(0, 100000);
            return false;
        });
    }

    /** The row at the position, scrolled into view. */
    static View row(OrderFragment f, int position) {
        f.mRecyclerview.scrollToPosition(position);
        // Waiting for the layout pass matters, because right after scrollToPosition the holder can
        // still be missing or stale.
        waitFor(() -> !f.mRecyclerview.isLayoutRequested() && f.mRecyclerview.findViewHolderForAdapterPosition(position) != null);
        return f.mRecyclerview.findViewHolderForAdapterPosition(position).itemView;
    }

    static int unreadMark(OrderFragment f, int position) {
        return row(f, position).findViewById(R.id.tv_unread).getVisibility();
    }

    public static String param(Request r, String name) {
        // Expects a form-encoded body and returns the first value under the name, or null when the
        // name is absent.
        FormBody b = (FormBody) r.body();
        for (int i = 0; i < b.size(); i++) {
            if (b.name(i).equals(name)) {
                return b.value(i);
            }
        }
        return null;
    }

    @Test
    public void pagesRefreshesAndOpensDetails() {
        login();
        // A controller is built so the test can pause and resume Home by hand.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        OrderFragment f = loaded(home, 0, 10);
        assertEquals(View.VISIBLE, unreadMark(f, 0));
        assertEquals(View.GONE, f.mEmptyView.getVisibility());

        // The first page held 10 rows and load-more brings the total to 12.
        swipeUntil(f, () -> f.mOrderList.size() == 12);
        f.mRefreshLayout.autoRefresh();
        // Refresh goes back to the first page of 10.
        loaded(home, 0, 10);

        // Home is paused before the detail opens, so the later resume can run its reload as it
        // would after a real launch.
        controller.pause();
        click(row(f, 0));
        NewOrderDetailActivity detail = next(NewOrderDetailActivity.class);
        assertEquals(0, detail.getIntent().getIntExtra("status", -1));
        assertEquals(101, detail.getIntent().getIntExtra("id", 0));
        assertEquals(f.mOrderList.get(0).getSerial(), detail.getIntent().getStringExtra("serial"));
        // Opening the row marks it as read, which hides its unread mark.
        assertEquals(View.INVISIBLE, unreadMark(f, 0));

        TextView remarks = detail.findViewById(R.id.tv_remarks);
        waitFor(() -> "请走东门".equals(remarks.getText().toString()));
        click(detail, R.id.tv_accept_order);
        waitFor(detail::isFinishing);
        // The detail's result is handed to Home by hand, as this test does not rely on Robolectric
        // passing it between the two activities.
        shadowOf(home).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        controller.resume();
        // With 101 accepted, the first page now starts at 102.
        waitFor(() -> f.mOrderList.size() == 10 && f.mOrderList.get(0).getId() == 102);
        assertEquals(View.VISIBLE, unreadMark(f, 0));
        assertEquals(View.INVISIBLE, unreadMark(f, 1));
        // the counts are asked again on resume: 101 was read and accepted
        waitFor(() -> titles(home).equals(Arrays.asList("待接单(1)", "待称重(1)", "待核重", "已完成", "已拒绝")));
        // After the accept, load-more brings the list to 11, one fewer than the 12 it reached
        // before.
        swipeUntil(f, () -> f.mOrderList.size() == 11);
    }

    @Test
    public void emptyTabShowsItsEmptyView() {
        // This second account has one order in tab 0 and none in tab 1.
        HomeActivity home = login("13800000002", "123456");
        OrderFragment rows = loaded(home, 0, 1);
        OrderFragment empty = tab(home, 1);
        empty.mRefreshLayout.autoRefresh();
        // The wait for the refresh to end comes first, because the empty view is only set once the
        // load has finished.
        waitFor(() -> !empty.mRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, empty.mEmptyView.getVisibility());
        assertEquals(View.GONE, empty.mRecyclerview.getVisibility());
        assertEquals(View.GONE, rows.mEmptyView.getVisibility());
        assertEquals(View.VISIBLE, rows.mRecyclerview.getVisibility());
    }

    /** Which page load-more asks for after an empty and a failed page, and that the spinner stops. */
    @Test
    public void emptyOrFailedLoadMorePageIsAskedAgain() {
        List<String> pages = new CopyOnWriteArrayList<>();
        AtomicBoolean offline = new AtomicBoolean();
        // Records the page parameter of each order-list request with status 9, and while offline
        // is set it fails that request with an IOException after recording it.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(c -> {
            Request r = c.request();
            if (r.url().toString().equals(NetworkConfig.DRIVER_ORDER_LIST) && "9".equals(param(r, "status"))) {
                pages.add(param(r, "page"));
                // getAndSet clears the flag, so each offline.set(true) fails only one request.
                if (offline.getAndSet(false)) {
                    throw new IOException("offline");
                }
            }
            return c.proceed(r);
        }).build());
        OrderFragment f = loaded(login(), 0, 10);

        // Pages 1 and 2 give 12 rows; the next swipe asks for page 3, which comes back empty.
        swipeUntil(f, () -> f.mOrderList.size() == 12);
        swipeUntil(f, () -> pages.size() == 3);
        swipeUntil(f, () -> pages.size() == 4);
        offline.set(true);
        swipeUntil(f, () -> pages.size() == 5);
        swipeUntil(f, () -> pages.size() == 6);
        // Page 3 was empty, so each later load-more asks for it again, including the request that
        // failed offline and the one after it; the 12 loaded rows are kept throughout.
        assertEquals(Arrays.asList("1", "2", "3", "3", "3", "3"), pages);
        assertEquals(12, f.mOrderList.size());
    }
}
