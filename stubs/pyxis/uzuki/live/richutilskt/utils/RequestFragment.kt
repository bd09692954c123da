/*
 * Part of the RichUtilsKt stand-in: a fragment without a view that asks the system for
 * permissions or for another activity's result on an activity's behalf, hands the answer to its
 * callback and removes itself, so that the activity needs no result methods of its own.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

class RequestFragment : Fragment() {
    internal var permissions: Array<String>? = null
    internal var intent: Intent? = null
    internal var onPermissions: ((IntArray) -> Unit)? = null
    internal var onResult: ((Int, Intent?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissions?.let { requestPermissions(it, REQUEST_CODE) }
        intent?.let { startActivityForResult(it, REQUEST_CODE) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        remove()
        onPermissions?.invoke(grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        remove()
        onResult?.invoke(resultCode, data)
    }

    private fun remove() {
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    internal fun start(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().add(this, null).commitNowAllowingStateLoss()
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
