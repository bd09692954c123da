/*
 * Checks OnDoubleClickListener's timing by clicking a plain view and logging S for a single click
 * and D for a double click. A single click is reported only after the main looper's clock moves
 * past delta, so the test advances that clock in fixed steps.
 */
package com.cyvavia.loveline.widget.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Two clicks within delta are a double click; a lone click is single once delta has passed. */
@RunWith(RobolectricTestRunner.class)
public class OnDoubleClickListenerTest {

    @Test
    public void doubleAndSingleClicks() throws InterruptedException {
        StringBuilder heard = new StringBuilder();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                heard.append('S');
            }

            @Override
            public void onDoubleClick(View v) {
                heard.append('D');
            }
        });
        // Three quick clicks: the first two form a double click at once, and the third waits as a
        // possible first click.
        view.performClick();
        view.performClick();
        view.performClick();
        assertEquals("D", heard.toString());
        // The third click is still pending 200 ms later and has become a single click by 300 ms.
        // So the wait lies above 200 ms and at most 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("D", heard.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("DS", heard.toString());
        // A real 300 ms pause, so the next click cannot pair with earlier ones whichever clock the
        // listener reads.
        Thread.sleep(300);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("DSS", heard.toString());
    }
}
