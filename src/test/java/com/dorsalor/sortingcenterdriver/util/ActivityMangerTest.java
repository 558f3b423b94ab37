/*
 * Exercises the static activity list in ActivityManger with real Robolectric activities:
 * registering, looking up by exact class, removing and finishing. The single test runs these steps
 * in order, so each assertion depends on the state the earlier steps left behind. The finally
 * block removes all three activities so the shared static list does not carry them into other
 * tests.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The shared activity list; it may hold other tests' activities, so only this test's classes are looked up. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMangerTest {
    public static class One extends Activity {
    }

    public static class Sub extends One {
    }

    public static class Other extends Activity {
    }

    /**
     * Runs the activity through create, start and resume, so isFinishing later reflects the finish
     * calls made through ActivityManger.
     */
    private static <T extends Activity> T make(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void addRemoveFindAndFinish() {
        One a1 = make(One.class), a2 = make(One.class);
        Sub s = make(Sub.class);
        try {
            ActivityManger.addActivity(a1);
            // a1 is registered twice here; the removeActivity(a1) call below must drop both
            // entries.
            ActivityManger.addActivity(a1);
            ActivityManger.addActivity(s);
            ActivityManger.addActivity(a2);
            // The lookup returns the first listed instance of exactly this class. a1 was added
            // before a2, and s, a Sub, does not count as a One.
            assertSame(a1, ActivityManger.getActivity(One.class));
            assertSame(s, ActivityManger.getActivity(Sub.class));
            assertNull(ActivityManger.getActivity(Other.class));

            // both entries of a1 go, nothing is finished
            ActivityManger.removeActivity(a1);
            assertSame(a2, ActivityManger.getActivity(One.class));
            assertFalse(a1.isFinishing());

            // exact class only: the subclass stays open and listed
            ActivityManger.finishActivity(One.class, Other.class);
            assertTrue(a2.isFinishing());
            assertNull(ActivityManger.getActivity(One.class));
            assertFalse(s.isFinishing());
            assertSame(s, ActivityManger.getActivity(Sub.class));

            // a1 is re-added so that finishAll has two activities to finish. The last assertion
            // shows that finishAll finishes them but leaves them listed.
            ActivityManger.addActivity(a1);
            ActivityManger.finishAll();
            assertTrue(a1.isFinishing() && s.isFinishing());
            assertSame(s, ActivityManger.getActivity(Sub.class));
        } finally {
            ActivityManger.removeActivity(a1);
            ActivityManger.removeActivity(a2);
            ActivityManger.removeActivity(s);
        }
    }
}
