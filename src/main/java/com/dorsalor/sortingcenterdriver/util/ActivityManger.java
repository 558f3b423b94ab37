/*
 * Keeps a static list of activity instances that callers register and unregister, so that
 * activities can be finished all at once, finished by class, or looked up by class. Nothing here
 * adds or removes entries on its own; callers pair addActivity with removeActivity.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 类说明
 *
 * <p>管理所有的Activity
 */

public class ActivityManger {
    private static List<Activity> sActivityList = new ArrayList();

    public static void addActivity(Activity act) {
        // Duplicates are not checked, so adding the same instance twice stores it twice.
        sActivityList.add(act);
    }

    public static void removeActivity(Activity act) {
        Iterator iterator = sActivityList.iterator();

        while (iterator.hasNext()) {
            // Compares by identity and removes every matching entry, not just the first.
            if (act == iterator.next()) {
                iterator.remove();
            }
        }

    }

    public static void finishAll() {
        // Entries stay in the list after finish until removeActivity is called for them.
        for (Activity act : sActivityList) {
            act.finish();
        }
    }

    public static void finishActivity(Class ... classes){
        if(classes.length == 0){
            return;
        }
        Iterator<Activity>iterator = sActivityList.iterator();
        while (iterator.hasNext()){
            Activity activity = iterator.next();
            for (int i=0; i<classes.length; i++){
                // Requires an exact class match, so subclasses of a listed class are not finished.
                // A matched entry is removed from the list before finish is called on it.
                if (activity.getClass() == classes[i]){
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 返回Activity实例
     */
    public static Activity getActivity(Class  activity){
        for (Activity act : sActivityList){
            Class a = act.getClass();
            // Returns the first registered instance of exactly that class, or null if there is
            // none.
            if (a==activity) return act;
        }
        return null;
    }

}
