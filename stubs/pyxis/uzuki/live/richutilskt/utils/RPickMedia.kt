/*
 * Stand-in for RichUtilsKt's RPickMedia, which no registry serves: opens the gallery, camera or
 * video pickers and reports PICK_SUCCESS (1) with the picked item's URI, or PICK_CANCELLED (0).
 * The cameras write into a new file in the app's pictures folder, shared through the app's
 * FileProvider (authority: package name + ".fileprovider"), and report that file.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.FragmentActivity
import android.support.v4.content.FileProvider
import pyxis.uzuki.live.richutilskt.impl.F2
import java.io.File

class RPickMedia {

    fun pickFromGallery(activity: FragmentActivity, callback: F2<Int, String>) =
        pick(activity, Intent(Intent.ACTION_PICK).setType("image/*"), null, callback)

    fun pickFromVideo(activity: FragmentActivity, callback: F2<Int, String>) =
        pick(activity, Intent(Intent.ACTION_PICK).setType("video/*"), null, callback)

    fun pickFromCamera(activity: FragmentActivity, callback: F2<Int, String>) =
        capture(activity, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", callback)

    fun pickFromVideoCamera(activity: FragmentActivity, callback: F2<Int, String>) =
        capture(activity, MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", callback)

    private fun capture(activity: FragmentActivity, action: String, suffix: String, callback: F2<Int, String>) {
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}$suffix")
        val shared = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, shared)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        pick(activity, intent, Uri.fromFile(file), callback)
    }

    private fun pick(activity: FragmentActivity, intent: Intent, output: Uri?, callback: F2<Int, String>) {
        RequestFragment().apply {
            this.intent = intent
            onResult = { resultCode, data ->
                val uri = output ?: data?.data
                if (resultCode == Activity.RESULT_OK && uri != null) callback.invoke(PICK_SUCCESS, uri.toString())
                else callback.invoke(PICK_CANCELLED, "")
            }
        }.start(activity)
    }

    companion object {
        const val PICK_CANCELLED = 0
        const val PICK_SUCCESS = 1

        @JvmField
        val instance = RPickMedia()
    }
}
