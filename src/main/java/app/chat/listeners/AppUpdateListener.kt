/*
 * Receives update metadata from the updater library and builds a Needs dialog when the installed
 * version code is lower than the advertised one. The dialog lists each entry of the response's
 * "updates" array. Confirming it passes data.url to an ACTION_VIEW intent and finishes the
 * HomeActivity passed in, so accepting the update also closes the home screen. Errors reported by
 * the updater are ignored.
 */
package app.chat.listeners

import android.content.Intent
import android.net.Uri
import com.skydoves.needs.Needs
import net.mimedor.omeglechat.HomeActivity
import net.mimedor.omeglechat.R
import org.json.JSONObject
import com.skydoves.needs.NeedsItem
import com.skydoves.needs.OnConfirmListener
import androidx.core.content.ContextCompat
import p32929.updaterlib.AppUpdater
import p32929.updaterlib.UpdateListener
import p32929.updaterlib.UpdateModel

class AppUpdateListener(val activity: HomeActivity) : UpdateListener {

    override fun onJsonDataReceived(data: UpdateModel, response: JSONObject?) {
        // Prompts only when the installed version is below data.versionCode; equal or higher skips
        // everything.
        if (AppUpdater.getCurrentVersionCode(activity) < data.versionCode) {
            val builder = Needs.Builder(activity)
            builder.title = "New Version Available"
            builder.description = "ChatVine recommends that you to update to latest version."
            builder.confirm = "Update"
            builder.confirmBackgroundColor = R.color.colorPrimaryDark
            builder.confirmBackgroundColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
            builder.backgroundAlpha = 0.6f

            // The raw response must be non-null and carry an "updates" array whose objects each
            // have "title" and "description" strings; getString throws JSONException if either key
            // is missing, and then no dialog is built.
            val updates = response!!.getJSONArray("updates")
            for (i in 0 until updates.length()) {
                val jsonObject = updates.getJSONObject(i)
                val title = jsonObject.getString("title")
                val desc = jsonObject.getString("description")
                // Each update becomes one list row, in array order; three updates give three rows.
                val needs = NeedsItem(null, "\u00b7 $title", "", desc)
                builder.needsList.add(needs)
            }
            val needs = builder.build()
            // Set the listener.
            val listener = object : OnConfirmListener {
                override fun onConfirm() {
                    // Opens data.url as a link, then closes the home screen.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                    activity.startActivity(i)
                    activity.finish()
                }
            }
            needs.setOnConfirmListener(listener)
            // When data.isCancellable is true the dialog is built but never shown.
            if (!data.isCancellable) {
                // The dialog is attached to the root view of the activity's window, so the window
                // must exist when this runs.
                val window = activity.window
                val decorView = window!!.decorView
                val rootView = decorView.rootView
                needs.show(rootView)
            }
        }
    }

    override fun onError(message: String) {

    }
}
