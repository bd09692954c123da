/*
 * Checks that NyanCatLogger's level methods reach both Logcat, read through ShadowLog, and every
 * added printer. Logger is a minimal subclass holding its own tag and printer list. NyanCatStatic
 * prints nothing until a config is bred, so the assertions rely on the app's startup having bred
 * one. Untagged lines are expected under the app's package name.
 */
package pyxis.uzuki.live.nyancat;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import pyxis.uzuki.live.nyancat.printer.CatLoggerPrinter;

/** A caller's logger prints to Logcat and its printers under the config that the app breeds. */
@RunWith(RobolectricTestRunner.class)
public class NyanCatLoggerTest {

    /**
     * Overrides the tag and printer-list accessors and the add and clear methods with plain
     * fields.
     */
    static class Logger extends NyanCatLogger {
        private final String tag;
        private final ArrayList<CatLoggerPrinter> printers = new ArrayList<>();

        Logger(String tag) {
            this.tag = tag;
        }

        @Override
        protected String getTag() {
            return tag;
        }

        @Override
        protected ArrayList<CatLoggerPrinter> getPrinters() {
            return printers;
        }

        @Override
        public void addPrinter(CatLoggerPrinter printer) {
            printers.add(printer);
        }

        @Override
        public void clearPrinter() {
            printers.clear();
        }
    }

    @Test
    public void everyLevelReachesLogcatAndPrinters() {
        List<String> printed = new ArrayList<>();
        Logger logger = new Logger("Cat");
        // Records "priority tag message", adding " !" when a throwable came along.
        logger.addPrinter((priority, tag, message, t) -> printed.add(priority + " " + tag + " " + message + (t == null ? "" : " !")));
        // Inserts at the front, so after five lines entries 0 to 4 are this printer's and the
        // first printer's lines sit at 5 to 9.
        logger.addPrinter((priority, tag, message, t) -> printed.add(0, "second"));
        Exception boom = new Exception("boom");
        logger.d("a");
        logger.i("b %d", 1);
        logger.w(boom, "c %s", "x");
        // A null throwable with no message is printed as "Unknown exception" and still carries a
        // throwable, as the expected " !" shows.
        logger.e((Throwable) null);
        // An empty message comes out as "empty".
        logger.v("");
        assertEquals(List.of(Log.DEBUG + " Cat a", Log.INFO + " Cat b 1", Log.WARN + " Cat c x !",
                Log.ERROR + " Cat Unknown exception !", Log.VERBOSE + " Cat empty"), printed.subList(5, 10));
        assertEquals(List.of("second", "second", "second", "second", "second"), printed.subList(0, 5));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cat");
        assertEquals(5, logs.size());
        assertEquals(Log.WARN, logs.get(2).type);
        // Logcat gets the message and the stack trace joined by a newline, while printers receive
        // the plain "c x".
        assertEquals("c x\n" + Log.getStackTraceString(boom), logs.get(2).msg);

        // An empty tag falls back to the config's package name, here com.cyvavia.loveline.
        new Logger("").i("untagged");
        assertEquals("untagged", ShadowLog.getLogsForTag("com.cyvavia.loveline").get(0).msg);
    }
}
