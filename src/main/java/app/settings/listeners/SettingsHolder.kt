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
import e.i.b.f.b.a.d.a_2
import e.i.e.c0.b
import e.i.e.m.r_2
import e.i.e.t.o_2

/**
 * Views live in a process-wide object, so the static view field lint warning is suppressed; they
 * outlive the fragment unless reassigned.
 */
@SuppressLint("StaticFieldLeak")
object SettingsHolder {
    public var nameLayout: RelativeLayout? = null
    public var genderLayout: RelativeLayout? = null
    public var nameRow: RelativeLayout? = null
    public var emailRow: RelativeLayout? = null
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException; listeners read mAuth and mFirestore directly.
     */
    public lateinit var mPassword: RelativeLayout
    public var nameText: TextView? = null
    public var nameEdit: EditText? = null
    public var genderText: TextView? = null
    public var emailText: TextView? = null
    public var logoutButton: Button? = null
    public lateinit var mDeleteAccountButton: Button
    public var divider: View? = null
    public lateinit var mAuth: FirebaseAuth
    public var user: r_2? = null
    public lateinit var mFirestore: o_2
    public var avatarImage: CircularImageView? = null
    public lateinit var mSharedPreferences: SharedPreferences
    public var googleAccount: GoogleSignInAccount? = null
    public var credential: a_2? = null
    public var functions: b? = null
}
