/*
 * Walks from home to the car list and then to the add-car form, using the ServerTest helpers. The
 * car list is built by hand from the intent home started, so the test keeps its controller and can
 * pause and resume it later. The form is submitted three times, each time with one field blank,
 * and then once complete. After a resume, the list must show the new car as its third row.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Adding a car from the car list. */
public class AddCarTest extends ServerTest {

    @Test
    public void addCarChecksFieldsThenListShowsIt() {
        HomeActivity home = login();
        click(home, R.id.tv_cars);
        Intent toCars = shadowOf(home).getNextStartedActivity();
        assertEquals(CarsActivity.class.getName(), toCars.getComponent().getClassName());
        // Keeping the controller lets pause().resume() below make the list load again and pick up
        // the new car.
        ActivityController<CarsActivity> c = Robolectric.buildActivity(CarsActivity.class, toCars).setup();
        RecyclerView cars = c.get().findViewById(R.id.car);
        waitFor(() -> cars.getAdapter().getItemCount() == 2);

        click(c.get(), R.id.add_car);
        AddCarsActivity add = next(AddCarsActivity.class);
        String[] values = {"京C24680", "冷藏车", "5.2"};
        int[] fields = {R.id.car_num, R.id.car_type, R.id.car_length};
        // each field left empty on its own: told why, nothing sent
        for (int empty = 0; empty < 3; empty++) {
            for (int i = 0; i < 3; i++) {
                // A lone space is treated as empty, just as a missing value would be.
                type(add, fields[i], i == empty ? " " : values[i]);
            }
            // Resetting first means the wait below sees this click's toast and not the one from
            // the previous round.
            ShadowToast.reset();
            click(add, R.id.save_car);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("请填写完整车辆信息", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        // The last round left car_length blank, so filling it completes the form.
        type(add, R.id.car_length, values[2]);
        click(add, R.id.save_car);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        c.pause().resume();
        waitFor(() -> cars.getAdapter().getItemCount() == 3);
        // The third row must be laid out before its view can be read.
        waitFor(() -> cars.findViewHolderForAdapterPosition(2) != null);
        TextView num = cars.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.num);
        assertEquals("京C24680", num.getText().toString());
    }
}
