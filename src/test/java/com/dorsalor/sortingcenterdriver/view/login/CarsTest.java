/*
 * Checks delete mode on the car screens against the ServerTest server. The title bar's right text
 * toggles between normal mode and delete mode, which changes the title, the bottom button's text
 * and enabled state, and whether each row's checkbox shows. In delete mode the bottom button
 * starts disabled and becomes enabled once a row is ticked. Pressing it then deletes the ticked
 * car and returns the screen to normal mode. BindCarsActivity is checked only for its list and its
 * right-text toggle.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CarsTest extends ServerTest {

    private static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The centred title of the bar (its second child). */
    private static String title(TitleBar bar) {
        // The bar is assumed to keep its title as child index 1.
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    @Test
    public void deleteModeDeletesTickedCar() {
        click(login(), R.id.tv_cars);
        CarsActivity c = next(CarsActivity.class);
        RecyclerView rv = c.findViewById(R.id.car);
        TitleBar bar = c.findViewById(R.id.titlebar);
        Button add = c.findViewById(R.id.add_car);
        // onCreate and onResume both load the list, and each answer resets the right text
        settle();
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("京A12345", text(row(rv, 0), R.id.num));
        assertEquals("车长6.8米", text(row(rv, 1), R.id.length));
        assertEquals("删除", bar.getRightText().getText().toString());

        click(bar.getRightText());
        assertEquals("删除车辆", title(bar));
        assertEquals("完成", bar.getRightText().getText().toString());
        assertEquals("删除", add.getText().toString());
        assertFalse(add.isEnabled());
        // Checkbox visibility changes only when rows are rebound, so it is polled.
        waitFor(() -> row(rv, 0).findViewById(R.id.cb).getVisibility() == View.VISIBLE);

        click(bar.getRightText());
        assertEquals("绑定车辆", title(bar));
        assertEquals("新增车辆", add.getText().toString());
        assertTrue(add.isEnabled());
        waitFor(() -> row(rv, 0).findViewById(R.id.cb).getVisibility() == View.GONE);

        click(bar.getRightText());
        waitFor(() -> row(rv, 0).findViewById(R.id.cb).getVisibility() == View.VISIBLE);
        // Clicking the row, not the checkbox itself, ticks that car.
        click(row(rv, 0));
        assertTrue(add.isEnabled());
        waitFor(() -> ((CheckBox) row(rv, 0).findViewById(R.id.cb)).isChecked());
        click(add);
        // Only the second car remains, and the screen is back in normal mode.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertEquals("京B67890", text(row(rv, 0), R.id.num));
        assertEquals("新增车辆", add.getText().toString());
        assertEquals("绑定车辆", title(bar));
    }

    @Test
    public void bindCarsListsAndTogglesRightText() {
        login();
        // Started directly after login rather than from a home entry.
        BindCarsActivity b = start(BindCarsActivity.class);
        RecyclerView rv = b.findViewById(R.id.car);
        TitleBar bar = b.findViewById(R.id.titlebar);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("京B67890", text(row(rv, 1), R.id.num));
        assertEquals("删除", bar.getRightText().getText().toString());
        click(bar.getRightText());
        assertEquals("完成", bar.getRightText().getText().toString());
        click(bar.getRightText());
        assertEquals("删除", bar.getRightText().getText().toString());
    }
}
