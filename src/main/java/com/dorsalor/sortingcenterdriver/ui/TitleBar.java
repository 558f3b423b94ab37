/*
 * Builds its three children in code rather than from a layout: a back view pinned left, a centered
 * single-line title and a right text pinned right. It then fills the title and right text from the
 * tb_title and tb_right_text attributes. setTitle, setRightText and setRigntOnClickListener change
 * those children afterwards, and getRightText hands out the right TextView itself.
 */
package com.dorsalor.sortingcenterdriver.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.util.DensityUtil;

/**
 * 标题栏：左边返回（关闭所在 Activity），中间标题，右边文字按钮
 */
public class TitleBar extends RelativeLayout {
    private TextView mTitle;
    private TextView mRightText;

    public TitleBar(Context context) {
        // With null attrs obtainStyledAttributes finds no values, so both texts start null and
        // show empty.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dip2px(context, 48));
        int padding = DensityUtil.dip2px(context, 12);

        TextView back = new TextView(context);
        back.setBackgroundResource(R.mipmap.back_icon);
        back.setText(R.string.back);
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        back.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // The back view is 96dp wide with back_icon as its background, and right gravity plus 34dp
        // of right padding places the label 34dp in from the right edge.
        back.setPadding(0, 0, DensityUtil.dip2px(context, 34), 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a context that is itself an Activity is finished, so with a wrapper context
                // the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(DensityUtil.dip2px(context, 96), LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(back, backParams);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);

        mRightText = new TextView(context);
        mRightText.setTextColor(Color.parseColor("#666666"));
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightText, rightParams);

        // The attributes are read after the children exist so that setText has targets, and
        // recycle must come after the reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitle.setText(ta.getString(R.styleable.TitleBar_tb_title));
        mRightText.setText(ta.getString(R.styleable.TitleBar_tb_right_text));
        ta.recycle();
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
    }

    public TextView getRightText() {
        return mRightText;
    }

    public void setRigntOnClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }
}
