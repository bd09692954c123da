/*
 * Drives ProgressDialogManager on a launched app activity and reads each shown dialog back through
 * ShadowDialog.getLatestDialog(). One test walks three cases in order: show() after the first
 * dialog's window is gone gives a new dialog, clear() hides that dialog, and advancing the main
 * looper's fake clock decides the timeout.
 */
package com.cyvavia.loveline.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.cyvavia.loveline.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** One non-cancelable progress dialog at a time, closed by clear() or 5 s after show(). */
@RunWith(RobolectricTestRunner.class)
public class ProgressDialogManagerTest {

    @Test
    public void showReplacesClearClosesAndTimeoutCloses() throws Exception {
        ProgressDialogManager manager = ProgressDialogManager.instance(AppStartTest.launch());
        manager.show();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(shadowOf(first).isCancelable());

        // Tears down the first dialog's window as if its screen were gone. The next show() must
        // then give a different dialog and leave the first one not showing.
        first.getWindow().getWindowManager().removeViewImmediate(first.getWindow().getDecorView()); // screen gone
        manager.show();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        manager.clear();
        assertFalse(second.isShowing());

        manager.show();
        Dialog third = ShadowDialog.getLatestDialog();
        // 4900 ms plus 200 ms brackets the 5 s timeout: the dialog is still showing just before 5
        // s after show() and gone at 5.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(third.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(third.isShowing());
    }
}
