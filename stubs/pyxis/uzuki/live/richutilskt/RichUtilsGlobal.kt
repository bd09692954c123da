/*
 * Stand-in for RichUtilsKt's RichUtilsGlobal, which no registry serves: keeps the application
 * context that the library's helpers fall back on.
 */
package pyxis.uzuki.live.richutilskt

import android.app.Application
import android.content.Context

object RichUtilsGlobal {
    private var context: Context? = null

    fun initializeApplication(application: Application) {
        context = application.applicationContext
    }
}
