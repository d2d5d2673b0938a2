package app.home.listener

import android.content.SharedPreferences
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat.dialogs.PendingRoomsSheet
import com.google.firebase.auth.FirebaseAuth
import e.i.e.m.r_2
import e.i.e.t.o_2
import e.i.e.t.v
import io.ghyeok.stickyswitch.widget.StickySwitch
import j.o.d.q_2
import r.w

/**
 * Shared process-wide state; each lateinit field throws if read before assignment.
 */
object HomeViews {
        lateinit var stickySwitch: StickySwitch
        lateinit var button: Button
        lateinit var label: TextView
        lateinit var switchDisabled: RelativeLayout
        lateinit var switchEnabled: RelativeLayout
        lateinit var genderFilter: CheckBox
        lateinit var auth: FirebaseAuth
        lateinit var firestore: r_2
        /**
         * Nullable because no registration may exist yet; it is removed when a room listener
         * reports an error.
         */
        var listenerRegistration: v? = null
        lateinit var roomRef: o_2
        lateinit var sharedPreferences: SharedPreferences
        lateinit var bottomSheetFragment: PendingRoomsSheet
        lateinit var supportFragmentManager: q_2
        lateinit var frame: FrameLayout

        // Whether a request with this HTTP method may carry a body
        fun allowsBody(method: String): Boolean = method != "GET" && method != "HEAD"

        // Whether a request with this HTTP method must carry a body
        fun requiresBody(method: String): Boolean =
                method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"

        // Encoded path of the URL, followed by its query when there is one
        fun pathWithQuery(url: w): String {
                val path = url.b()
                val query = url.d()
                // Example: path /a/b with query x=1 gives /a/b?x=1; with no query, just /a/b.
                return if (query != null) "$path?$query" else path
        }
}
