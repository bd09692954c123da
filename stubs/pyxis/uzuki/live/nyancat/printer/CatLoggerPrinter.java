/*
 * Stand-in for NyanCat's CatLoggerPrinter: a further target that receives every printed line.
 */
package pyxis.uzuki.live.nyancat.printer;

public interface CatLoggerPrinter {
    void print(int priority, String tag, String message, Throwable t);
}
