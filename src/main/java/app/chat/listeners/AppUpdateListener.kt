package app.chat.listeners

import android.content.Intent
import android.net.Uri
import com.skydoves.needs.Needs
import net.mimedor.omeglechat.HomeActivity
import net.mimedor.omeglechat.R
import org.json.JSONObject
import u.a.a_2

class AppUpdateListener(val activity: HomeActivity) : u.a.b {

    override fun a(data: u.a.c, response: JSONObject?) {
        // Prompts only when the installed value from a_2.a is below data.a; equal or higher skips
        // everything.
        if (a_2.a(activity) < data.a) {
            val builder = Needs.a_2(activity)
            builder.b = "New Version Available"
            builder.c = "ChatVine recommends that you to update to latest version."
            builder.e_4 = "Update"
            builder.d_4 = R.color.colorPrimaryDark
            builder.d_4 = j.j.f.a_2.a(builder.v, R.color.colorPrimaryDark)
            builder.q = 0.6f

            // response!! throws if no JSON arrived; a missing "updates" array throws
            // JSONException.
            val updates = response!!.getJSONArray("updates")
            for (i in 0 until updates.length()) {
                val jsonObject = updates.getJSONObject(i)
                val title = jsonObject.getString("title")
                val desc = jsonObject.getString("description")
                // Each update becomes a "· title" entry with its description.
                val needs = e.o.a.e_2(null, "\u00b7 $title", "", desc)
                builder.k.add(needs)
            }
            val needs = Needs(builder.v, builder)
            // Set the listener.
            val listener = object : e.o.a.h {
                override fun a() {
                    // Opens data.c as a link, then closes the home screen.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(data.c))
                    activity.startActivity(i)
                    activity.finish()
                }
            }
            needs.c.b.setOnClickListener(e.o.a.a_2(listener))
            // When data.b is true the dialog is built but never shown.
            if (!data.b) {
                val window = activity.window
                val decorView = window!!.decorView
                val rootView = decorView.rootView
                // Shown once; a named dialog only while its stored show count is below the limit.
                if (!needs.e_4) {
                    needs.e_4 = true
                    val name = needs.g_3
                    if (name != null) {
                        // Stops once the stored count reaches needs.f; with f = 3, three shows are
                        // allowed.
                        if (needs.h.a(name) >= needs.f) {
                            return
                        }
                        // The count is kept per name under "SHOWED_UP" + name and is incremented
                        // before showing.
                        e.o.a.g.b.edit().putInt("SHOWED_UP$name", needs.h.a(name) + 1).apply()
                    }
                    // Posted to the root view, so the dialog appears on a later UI-thread pass.
                    rootView.post(e.o.a.b(needs, rootView))
                }
            }
        }
    }

    override fun b(message: String) {

    }
}
