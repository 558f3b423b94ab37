/*
 * Draws 1px light gray separators between the items of a RecyclerView. getItemOffsets reserves a
 * 1px gap, below each item when orientation is 1 and to its right otherwise. onDraw fills that gap
 * with mPaint for every visible child except the last.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：行与行之间画 1px 浅灰线；orientation 为 1 时是竖向列表
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private static final int VERTICAL = 1;
    private final int mOrientation;
    private final Paint mPaint = new Paint();

    public MyDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Stopping at count - 1 leaves no line after the last visible child; for example, three
        // children give two lines.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
