/*
 * Stand-in for RichUtilsKt's F2: a callback with two arguments, for Java lambdas.
 */
package pyxis.uzuki.live.richutilskt.impl

fun interface F2<A, B> {
    fun invoke(first: A, second: B)
}
