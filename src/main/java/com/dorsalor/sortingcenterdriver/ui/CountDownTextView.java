/*
 * startCountDown stores the end time and disables the view, then mTick runs on the main looper.
 * Each run recomputes the time left from the clock and posts itself again until none remains, when
 * it restores the saved text and enables the view.
 */
package com.dorsalor.sortingcenterdriver.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倒计时文本（获取验证码按钮）：倒计时期间不可点，每秒显示剩余秒数，结束后恢复原文字
 */
public class CountDownTextView extends AppCompatTextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mUntilMillis;
    private boolean mCountDown;
    private CharSequence mOriginalText;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mUntilMillis - System.currentTimeMillis();
            if (left <= 0) {
                mCountDown = false;
                setText(mOriginalText);
                setEnabled(true);
                return;
            }
            // Rounds up to whole seconds: 1500 ms left shows 2s and 1 ms shows 1s. The next run
            // waits at most 1000 ms, so 1500 ms left waits 1000 and then 500.
            setText((left + 999) / 1000 + "s");
            mHandler.postDelayed(this, Math.min(1000, left));
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param untilMillis 倒计时结束的时间点（System.currentTimeMillis 时间）
     */
    public void startCountDown(long untilMillis) {
        // Saving the text only when no countdown is running keeps a restart from capturing a text
        // like 5s as the one to restore.
        if (!mCountDown) {
            mOriginalText = getText();
        }
        mCountDown = true;
        mUntilMillis = untilMillis;
        setEnabled(false);
        // Removing pending ticks first keeps a restart from running two chains at once.
        mHandler.removeCallbacks(mTick);
        mTick.run();
    }

    public boolean isCountDown() {
        return mCountDown;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }
}
