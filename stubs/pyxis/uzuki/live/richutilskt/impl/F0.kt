/*
 * Stand-in for RichUtilsKt's F0: a callback with no argument, for Java lambdas.
 */
package pyxis.uzuki.live.richutilskt.impl

fun interface F0 {
    fun invoke()
}
