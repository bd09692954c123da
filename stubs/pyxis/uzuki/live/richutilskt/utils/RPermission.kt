/*
 * Stand-in for RichUtilsKt's RPermission, which no registry serves: checks runtime permissions
 * and asks for the missing ones, then reports PERMISSION_GRANTED (2) with all of them, or
 * PERMISSION_DENIED (1) with those refused.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.content.pm.PackageManager
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import pyxis.uzuki.live.richutilskt.impl.F2

class RPermission {

    fun checkPermission(activity: FragmentActivity, permissions: Array<String>, callback: F2<Int, List<String>>) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.invoke(PERMISSION_GRANTED, permissions.toList())
            return
        }
        RequestFragment().apply {
            this.permissions = missing.toTypedArray()
            onPermissions = { results ->
                val refused = missing.filterIndexed { i, _ -> results.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
                if (refused.isEmpty()) callback.invoke(PERMISSION_GRANTED, permissions.toList())
                else callback.invoke(PERMISSION_DENIED, refused)
            }
        }.start(activity)
    }

    companion object {
        const val PERMISSION_DENIED = 1
        const val PERMISSION_GRANTED = 2

        @JvmField
        val instance = RPermission()
    }
}
