/*
 * Stand-in for NyanCat's NyanCatConfig: the app's package name (the tag of untagged lines),
 * whether this is a debug build, and in which builds logging is on.
 */
package pyxis.uzuki.live.nyancat.config;

public class NyanCatConfig {
    private final String packageName;
    private final boolean debug;
    private final TriggerTiming triggerTiming;

    public NyanCatConfig(String packageName, boolean debug, TriggerTiming triggerTiming) {
        this.packageName = packageName;
        this.debug = debug;
        this.triggerTiming = triggerTiming;
    }

    public String getPackageName() {
        return packageName;
    }
}
