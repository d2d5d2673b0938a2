// Stand-in for the AndroidAppUpdater library (p32929.updaterlib), not served: fetches the update JSON
// from the given URL on a background thread, reads versionCode, cancellable and url from it, and
// hands the result (or the error) to the listener on the main thread.
package p32929.updaterlib

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.net.URL

class UpdateModel(val versionCode: Int, val isCancellable: Boolean, val url: String)

interface UpdateListener {
    fun onJsonDataReceived(data: UpdateModel, response: JSONObject?)
    fun onError(message: String)
}

class AppUpdater(private val context: Context, private val jsonUrl: String, private val listener: UpdateListener) {

    fun execute() {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val json = JSONObject(URL(jsonUrl).readText())
                val model = UpdateModel(json.getInt("versionCode"), json.optBoolean("cancellable"), json.getString("url"))
                main.post { listener.onJsonDataReceived(model, json) }
            } catch (e: Exception) {
                main.post { listener.onError(e.toString()) }
            }
        }.start()
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getCurrentVersionCode(context: Context): Int =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
