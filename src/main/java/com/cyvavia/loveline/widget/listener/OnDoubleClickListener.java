/*
 * Turns clicks into single or double clicks. A click with no recent partner starts a timer on the
 * Handler of the thread that built the listener; after delta ms the timer calls onSingleClick. A
 * second click within delta cancels that timer and calls onDoubleClick at once. The clicked view
 * is kept in a field so that the delayed runnable can read it.
 */
package com.cyvavia.loveline.widget.listener;

import android.os.Handler;
import android.view.View;

/**
 * 클릭에 대해 Interval에서 호출되는 클릭인 경우 Double 클릭으로 처리하는 리스너
 * 일반 클릭시 딜레이 발생
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {

    private long lastTouchTime = 0;
    private long currentTouchTime = 0;
    private long delta = 250;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onSingleClick(view);
        }
    };
    private View view;

    public OnDoubleClickListener() {
    }

    public OnDoubleClickListener(long delta) {
        this.delta = delta;
    }

    private void runTimer() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delta);
    }

    @Override
    public void onClick(View v) {

        view = v;
        currentTouchTime = System.currentTimeMillis();
        long distanceTime = this.currentTouchTime - this.lastTouchTime;

        // With the default 250 ms window, clicks at 1000 and 1200 ms work like this. The first
        // click sees a huge gap from 0, so it starts the timer. The second click sees 200 < 250,
        // so it fires a double click. lastTouchTime is then reset so that a third quick click
        // starts a new pair.
        if(distanceTime < delta) {
            handler.removeCallbacks(runnable);
            lastTouchTime = 0;
            onDoubleClick(view);
        } else {
            runTimer();
            lastTouchTime = currentTouchTime;
        }
    }

    public abstract void onSingleClick(View view);
    public abstract void onDoubleClick(View view);

}
