/*
 * Checks the home screen after login: five order tabs, whose titles gain a count in parentheses
 * from the server, and four entries that must each start their screen.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.support.design.widget.TabLayout;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.view.bill.BillManagerActivity;
import com.dorsalor.sortingcenterdriver.view.personal.UserCenterActivity;
import com.dorsalor.sortingcenterdriver.view.sendorder.SendOrderActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home: the five tabs with their unread counts and the four entries. */
public class HomeTest extends ServerTest {

    /**
     * Reads the current tab texts in order; String.valueOf turns a missing text into "null"
     * instead of throwing.
     */
    public static List<String> titles(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tablayout);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            list.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return list;
    }

    @Test
    public void showsCountsAndOpensEntries() {
        HomeActivity home = login();
        // Counts arrive after login, so the titles are polled. The last three tabs show no count.
        waitFor(() -> titles(home).equals(Arrays.asList("待接单(2)", "待称重(1)", "待核重", "已完成", "已拒绝")));

        int[] ids = {R.id.tv_user_center, R.id.tv_bill, R.id.tv_send_order, R.id.tv_cars};
        Class<?>[] screens = {UserCenterActivity.class, BillManagerActivity.class, SendOrderActivity.class, CarsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            // getNextStartedActivity consumes the intent, so each round sees only the screen its
            // own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
