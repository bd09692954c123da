/*
 * Keeps a single progress dialog for the app, shown on whatever context was passed to the latest
 * instance call. show replaces any dialog already tracked and schedules clear after five seconds
 * on the main thread, so a dialog left open closes by itself. clear cancels that timeout and
 * dismisses the dialog, and both methods are synchronized on the shared instance.
 */
package com.cyvavia.loveline.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.cyvavia.loveline.R;

public class ProgressDialogManager {

    private static final long DELAY = 5000L;
    private Handler timeoutHandler;
    private Runnable timeoutRunnable = this::clear;

    private static ProgressDialogManager instance = null;
    /**
     * Overwritten on every instance call, so show uses the most recent context, not the one the
     * instance was created with.
     */
    private static Context context = null;

    private DIProgress progress = null;

    private ProgressDialogManager(Context context) {
        timeoutHandler = new Handler(Looper.getMainLooper());
    }

    public static ProgressDialogManager instance(Context con) {
        context = con;
        if(instance == null) {
            instance = new ProgressDialogManager(con);
        }
        return instance;
    }

    public synchronized void show() {
        // The previous dialog is dismissed first, so only one dialog is ever tracked. Its screen may
        // be destroyed already, and then dismiss throws, as in clear.
        if(progress != null) {
            try {
                progress.dismiss();
            } catch (Exception e) {}
        }
        progress = new DIProgress(context);
        // On a destroyed Activity the dialog is built but neither shown nor given a timeout.
        if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
            progress.show();
            timeoutHandler.postDelayed(timeoutRunnable, DELAY);
        }
    }

    public synchronized void clear() {
        // Removing every pending message also drops the scheduled timeout when clear runs before
        // it fires.
        timeoutHandler.removeCallbacksAndMessages(null);
        try {
            // 해당 Activity가 이미 Destroyed된 경우에는 닫지 않음
            if (progress != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed())) {
                progress.dismiss();
                progress = null;
            }
        } catch (Exception e) {}
    }

    public class DIProgress extends Dialog {

        private ProgressBar progressBar;

        public DIProgress(Context context) {
            super(context, R.style.DialogTheme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.di_progress);
            setCancelable(false);

            progressBar = findViewById(R.id.progressBar);
        }
    }
}
