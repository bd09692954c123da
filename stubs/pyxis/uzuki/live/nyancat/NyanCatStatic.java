/*
 * Stand-in for NyanCat's NyanCatStatic, which no registry serves: holds the config bred at start
 * and prints each log line to Logcat and to the logger's printers.
 */
package pyxis.uzuki.live.nyancat;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import pyxis.uzuki.live.nyancat.config.NyanCatConfig;
import pyxis.uzuki.live.nyancat.printer.CatLoggerPrinter;

public class NyanCatStatic {

    private static NyanCatConfig config;

    public static void breedNyanCat(NyanCatConfig nyanCatConfig) {
        config = nyanCatConfig;
    }

    /**
     * Prints nothing before a config is bred. An empty tag is replaced by the config's package
     * name.
     */
    public static void print(int priority, String tag, String message, Throwable t, List<CatLoggerPrinter> printers) {
        if (config == null) {
            return;
        }
        String catTag = TextUtils.isEmpty(tag) ? config.getPackageName() : tag;
        Log.println(priority, catTag, t == null ? message : message + "\n" + Log.getStackTraceString(t));
        if (printers != null) {
            for (CatLoggerPrinter printer : printers) {
                printer.print(priority, catTag, message, t);
            }
        }
    }
}
