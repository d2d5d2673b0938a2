/*
 * Process-wide object holding the settings screen's views, Firebase clients, Google sign-in
 * objects and shared preferences, so listener classes reach them through SettingsHolder instead of
 * a fragment. Its view fields keep whichever views were assigned last and live as long as the
 * process.
 */
package app.settings.listeners

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.siyamed.shapeimageview.CircularImageView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The suppressed lint check is the one that flags View fields held in a static object like this.
 */
@SuppressLint("StaticFieldLeak")
object SettingsHolder {
    public lateinit var nameWrap: RelativeLayout
    public lateinit var genderWrap: RelativeLayout
    public lateinit var logoutWrap: RelativeLayout
    public lateinit var feedbackWrap: RelativeLayout
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException; listeners read auth and firestore directly.
     */
    public lateinit var password: RelativeLayout
    public lateinit var nameText: EditText
    public lateinit var versionText: TextView
    public lateinit var genderText: TextView
    public lateinit var emailText: TextView
    public lateinit var uploadAvatarButton: Button
    public lateinit var deleteAccountButton: Button
    public lateinit var passwordDivider: View
    public lateinit var auth: FirebaseAuth
    /**
     * user and googleAccount start as null instead of lateinit, so reading them early gives null
     * rather than throwing.
     */
    public var user: FirebaseUser? = null
    public lateinit var firestore: FirebaseFirestore
    public lateinit var avatarView: CircularImageView
    /**
     * PreferenceChangeListener registers and unregisters its listeners on this instance.
     */
    public lateinit var sharedPreferences: SharedPreferences
    public var googleAccount: GoogleSignInAccount? = null
    public lateinit var googleSignInClient: GoogleSignInClient
    public lateinit var firebaseStorage: FirebaseStorage
}
