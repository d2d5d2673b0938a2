package app.home.listener

import android.content.SharedPreferences
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat.dialogs.PendingRoomsSheet
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import io.ghyeok.stickyswitch.widget.StickySwitch
import androidx.fragment.app.FragmentManager
import okhttp3.HttpUrl

/**
 * Shared process-wide state; each lateinit field throws if read before assignment.
 */
object HomeViews {
        lateinit var mGender: StickySwitch
        lateinit var findBtn: Button
        lateinit var topCoinCount: TextView
        lateinit var switchDisabled: RelativeLayout
        lateinit var switchEnabled: RelativeLayout
        lateinit var genderFilter: CheckBox
        lateinit var mAuth: FirebaseAuth
        var mUser: FirebaseUser? = null
        /**
         * Nullable because no registration may exist yet; it is removed when a room listener
         * reports an error.
         */
        var listenerRegistration: ListenerRegistration? = null
        lateinit var mFirestore: FirebaseFirestore
        lateinit var preferences: SharedPreferences
        lateinit var bottomSheetFragment: PendingRoomsSheet
        lateinit var homeFragmentManager: FragmentManager
        lateinit var frame: FrameLayout

        // Whether a request with this HTTP method may carry a body
        fun allowsBody(method: String): Boolean = method != "GET" && method != "HEAD"

        // Whether a request with this HTTP method must carry a body
        fun requiresBody(method: String): Boolean =
                method == "POST" || method == "PATCH" || method == "PUT"

        // Encoded path of the URL, followed by its query when there is one
        fun pathWithQuery(url: HttpUrl): String {
                val path = url.encodedPath()
                val query = url.encodedQuery()
                // Example: path /a/b with query x=1 gives /a/b?x=1; with no query, just /a/b.
                return if (query != null) "$path?$query" else path
        }
}
