/*
 * Connects CarsActivity's six @BindView fields to views looked up by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view; the two-argument
 * form accepts any root view. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType,
 * which fails when the id is missing or the view has another type, using the quoted field
 * description in its message.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.RecyclerViewForEmpty;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;

public class CarsActivity_ViewBinding implements Unbinder {
    private CarsActivity target;

    @UiThread
    public CarsActivity_ViewBinding(CarsActivity target) {
        // Uses the whole window's decor view as the search root, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarsActivity_ViewBinding(CarsActivity target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        target.mAddCar = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'mAddCar'", Button.class);
        target.mCar = Utils.findRequiredViewAsType(source, R.id.car, "field 'mCar'", RecyclerViewForEmpty.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mEmptView = Utils.findRequiredViewAsType(source,R.id.emptView,"field 'mEmptView'",RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarsActivity target = this.target;
        // The target is cleared before the fields, so calling unbind a second time throws
        // IllegalStateException instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mText = null;
        target.mAddCar = null;
        target.mCar = null;
        target.mTitlebar = null;
        target.mEmptView = null;
    }
}
