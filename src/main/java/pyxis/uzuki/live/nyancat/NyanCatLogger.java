/*
 * Gives logging methods for five levels, and every one of them sends its output through println.
 * That method passes the level, the subclass's tag and the subclass's printer list to
 * NyanCatStatic.print. Overloads that take args build the message with String.format, while
 * single-string overloads pass the text through unchanged.
 */
package pyxis.uzuki.live.nyancat;

import android.util.Log;

import java.util.ArrayList;

import pyxis.uzuki.live.nyancat.printer.CatLoggerPrinter;
import pyxis.uzuki.live.nyancat.utils.EmptyStateKt;

public abstract class NyanCatLogger {

    public void d(String message) {
        println(Log.DEBUG, message, null);
    }

    public void d(String message, Object... args) {
        println(Log.DEBUG, format(message, args), null);
    }

    public void d(Throwable t, String message, Object... args) {
        println(Log.DEBUG, format(message, args), t);
    }

    public void i(String message) {
        println(Log.INFO, message, null);
    }

    public void i(String message, Object... args) {
        println(Log.INFO, format(message, args), null);
    }

    public void i(Throwable t, String message, Object... args) {
        println(Log.INFO, format(message, args), t);
    }

    public void w(String message) {
        println(Log.WARN, message, null);
    }

    public void w(String message, Object... args) {
        println(Log.WARN, format(message, args), null);
    }

    public void w(Throwable t, String message, Object... args) {
        println(Log.WARN, format(message, args), t);
    }

    public void w(Throwable t) {
        // A null throwable is swapped for EmptyStateKt's default exception, so getMessage() can be
        // called. That exception's message then becomes the log text.
        if (t == null) t = EmptyStateKt.getDefaultException();
        println(Log.WARN, t.getMessage(), t);
    }

    public void e(Throwable t) {
        if (t == null) t = EmptyStateKt.getDefaultException();
        println(Log.ERROR, t.getMessage(), t);
    }

    public void e(String message) {
        println(Log.ERROR, message, null);
    }

    public void e(String message, Object... args) {
        println(Log.ERROR, format(message, args), null);
    }

    public void e(Throwable t, String message, Object... args) {
        println(Log.ERROR, format(message, args), t);
    }

    public void v(String message) {
        println(Log.VERBOSE, message, null);
    }

    public void v(String message, Object... args) {
        println(Log.VERBOSE, format(message, args), null);
    }

    public void v(Throwable t, String message, Object... args) {
        println(Log.VERBOSE, format(message, args), t);
    }

    /**
     * Every public level method ends here, so a subclass that overrides println changes the output
     * for all of them. getTag and getPrinters are read again on each call.
     */
    protected void println(int priority, String message, Throwable t) {
        String newMessage = EmptyStateKt.isEmptyDefault(message, "empty");

        NyanCatStatic.print(priority, getTag(), newMessage, t, getPrinters());
    }

    /**
     * A null message returns the text "null" instead of reaching String.format. Otherwise,
     * format("id=%d", 5) gives "id=5". A bad pattern or missing args makes String.format throw,
     * but the single-string overloads never format, so a '%' in their text is safe.
     */
    private static String format(String message, Object[] args) {
        return message != null ? String.format(message, args) : "null";
    }


    protected abstract String getTag();
    protected abstract ArrayList<CatLoggerPrinter> getPrinters();

    /**
     * addPrinter and clearPrinter are never called from this class; subclasses decide how they
     * affect the list returned by getPrinters.
     */
    public abstract void addPrinter(CatLoggerPrinter printer);
    public abstract void clearPrinter();

}
