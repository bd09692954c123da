/*
 * Stand-in for RichUtilsKt's RichUtils helpers, which no registry serves: JSON access, toast,
 * dp conversion, keyboard, file paths and media scanning. Kotlin callers use them as extensions,
 * Java callers as static methods of RichUtils.
 */
@file:JvmName("RichUtils")

package pyxis.uzuki.live.richutilskt.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import org.json.JSONException
import org.json.JSONObject

/** Throws JSONException when the object is null or holds no number under name. */
fun JSONObject?.getJSONInt(name: String): Int = (this ?: throw JSONException("no object")).getInt(name)

/** def when the object is null or holds no number under name. */
fun JSONObject?.getJSONInt(name: String, def: Int): Int = this?.optInt(name, def) ?: def

/** Throws JSONException when the object is null or holds nothing under name. */
fun JSONObject?.getJSONString(name: String): String = (this ?: throw JSONException("no object")).getString(name)

/** null when the object is null or holds no object under name. */
fun JSONObject?.getJSONObject(name: String): JSONObject? = this?.optJSONObject(name)

/** null when json is not a JSON object. */
fun createJSONObject(json: String): JSONObject? = try {
    JSONObject(json)
} catch (e: JSONException) {
    null
}

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.dip2px(dipValue: Int): Int = (dipValue * resources.displayMetrics.density + 0.5f).toInt()

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** The file path behind a file or media URI; "" when the media store has none. */
fun Uri.getRealPath(context: Context): String {
    if (scheme == null || scheme == ContentResolver.SCHEME_FILE) return path ?: ""
    context.contentResolver.query(this, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
    }
    return ""
}

fun Context.requestMediaScanner(path: String) = MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
