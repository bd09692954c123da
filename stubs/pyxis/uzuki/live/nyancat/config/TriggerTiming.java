/*
 * Stand-in for NyanCat's TriggerTiming: in which builds logging is on; ALL is every build.
 */
package pyxis.uzuki.live.nyancat.config;

public enum TriggerTiming {
    ALL
}
