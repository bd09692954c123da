/*
 * Stand-in for RichUtilsKt's RPreference, which no registry serves: string values kept in the
 * app's default SharedPreferences.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class RPreference private constructor(context: Context) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = RPreference(context.applicationContext)
    }
}
