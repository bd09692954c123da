/*
 * Stand-in for NyanCat's EmptyState helpers: defaults for empty messages and missing throwables.
 */
package pyxis.uzuki.live.nyancat.utils

fun isEmptyDefault(value: String?, default: String): String = if (value.isNullOrEmpty()) default else value

fun getDefaultException(): Throwable = Exception("Unknown exception")
