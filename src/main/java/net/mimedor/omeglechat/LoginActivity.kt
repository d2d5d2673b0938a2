/*
 * Signs a user in through Firebase Auth, either with an email and password or with a Google
 * account ID token, then finds or creates the user's record in the Firestore "Users" collection
 * and caches its fields in the default shared preferences before opening the home screen. onCreate
 * wires the three buttons to ClickListener kinds. The email/password button calls signIn directly,
 * while the Google button starts the account chooser, whose result comes back through
 * onActivityResult into signIn with a token. signIn attaches a SignInResultListener, which on
 * success calls checkUserAndSignIn. onStart skips all of this when Firebase already has a current
 * user, and resolves that user's document from the cached "firebaseId" or by email instead. The
 * nested listeners hold the activity and reach into its lateinit fields, so they rely on onCreate
 * having set them.
 */
package net.mimedor.omeglechat

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.util.Calendar

class LoginActivity : AppCompatActivity() {

    /**
     * Pairs the chooser launch in ClickListener kind 2 with the check in onActivityResult; both
     * read this field, so changing it keeps them in step.
     */
    val signInRequestCode = 100

    /**
     * Built in onCreate to ask Google for an ID token issued for the app's web client id plus the
     * email, which the token branch of signIn needs.
     */
    lateinit var googleSignInOptions: GoogleSignInOptions

    lateinit var googleSignInClient: GoogleSignInClient

    lateinit var signInBtn: Button
    lateinit var googleSignInBtn: SignInButton
    lateinit var signUp_btn: TextView
    lateinit var txtEmail: EditText
    lateinit var txtPassword: EditText
    lateinit var textView: TextView
    /**
     * Shown by signIn while authentication runs and hidden again only by the failure handlers.
     */
    lateinit var progressCircular: RelativeLayout
    /**
     * Hidden in onStart only when no user is signed in; for a returning user it is left as the
     * layout sets it until navigation finishes this activity.
     */
    lateinit var progressInitial: RelativeLayout
    lateinit var mFirestore: FirebaseFirestore
    lateinit var mAuth: FirebaseAuth
    /**
     * Holds the cached session values under the keys "firebaseId", "email", "firstName",
     * "lastName", "gender", "coin" and "token".
     */
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * finish() takes the login screen off the back stack, so Back from the next screen does not
     * return here.
     */
    fun navigateToEmailVerify() {
        val intent = Intent(this, EmailVerifyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }


    fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * No finish() here, so Back from registration returns to this screen; onStart's email lookup
     * also routes here when no Users document matches.
     */
    private fun navigateToRegister() {
        val intent = Intent(this, RegisterActivity::class.java)
        startActivity(intent)
    }

    /**
     * Only the Google chooser result is handled. getResult throws ApiException when the chooser
     * fails or is cancelled, and that case is only logged, so the spinner is never shown.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == signInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)

            try {
                val account = task.getResult(ApiException::class.java)!!

                Log.d("LOGIN_ACTIVITY", "firebaseAuthWithGoogle:" + account.id)
                val idToken = account.idToken!!
                // Passing null email and password makes signIn take its ID-token branch, and the
                // account is kept for the given and family names.
                signIn(null, null, idToken, account)


            } catch (e: ApiException) {
                // Google Sign In failed
                Log.w("LOGIN_ACTIVITY", "Google sign in failed " + e.message)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the layout is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        mAuth = FirebaseAuth.getInstance()
        mFirestore = FirebaseFirestore.getInstance()

        // Configure Google Sign In
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)

        // Get Application Preferences
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        signInBtn = findViewById(R.id.signIn)
        googleSignInBtn = findViewById(R.id.google_signin_btn)
        signUp_btn = findViewById(R.id.signUp)
        txtEmail = findViewById(R.id.email)
        txtPassword = findViewById(R.id.password)
        textView = findViewById(R.id.textView)
        progressCircular = findViewById(R.id.progress_circular)
        progressInitial = findViewById(R.id.progress_circular_white)

        // The four ranges cover every hour from 0 to 23, so exactly one greeting is set; for
        // example hour 14 falls in 12..15 and shows the afternoon string, and hour 21 shows the
        // night string.
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        when (hour) {
            in 0..11 -> textView.text = getString(R.string.string_morning)
            in 12..15 -> textView.text = getString(R.string.string_afternoon)
            in 16..20 -> textView.text = getString(R.string.string_evening)
            in 21..23 -> textView.text = getString(R.string.string_night)
        }

        // Kind 0 opens registration, kind 1 signs in with the typed email and password, and kind 2
        // launches Google sign-in.
        signUp_btn.setOnClickListener(ClickListener(0, this))
        signInBtn.setOnClickListener(ClickListener(1, this))
        googleSignInBtn.setOnClickListener(ClickListener(2, this))
    }

    public override fun onStart() {
        super.onStart()
        // A user who is still signed in skips the login form entirely and goes straight to a
        // Firestore lookup.
        val currentUser = mAuth.currentUser
        // User is signed in
        if (currentUser != null) {
            val email = currentUser.email
            // A cached document id lets onStart read the user's document directly instead of
            // querying by email.
            val firebaseId = mSharedPreferences.getString("firebaseId", null)
            when (firebaseId) {
                // no firebase document id stored yet, look the user up by email
                null -> {
                    // This query's only handler is a success listener, so a failed query leaves
                    // the screen as it is.
                    mFirestore.collection("Users")
                        .whereEqualTo("email", email)
                        .get().addOnSuccessListener(GetEmailRefListener(this))
                }
                // we already know the id of the user's firebase document
                else -> {
                    mFirestore.collection("Users").document(firebaseId)
                        .get().addOnSuccessListener(GetDocumentRefListener(this))
                }
            }
        } else {
            progressInitial.visibility = View.GONE
        }
    }

    /**
     * Resolves a signed-in user's document by email: with no match it opens registration, and
     * otherwise it caches the document id and goes home.
     */
    private class GetEmailRefListener(private val activity: LoginActivity) :
        OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(querySnapshot: QuerySnapshot?) {
            if (querySnapshot!!.isEmpty) {
                activity.navigateToRegister()
                return
            }
            // If several documents share the email, only the first returned is used.
            val document = querySnapshot.documents[0]
            val editor = activity.mSharedPreferences.edit()
            editor.putString("firebaseId", document.id)
            editor.apply()
            editor.commit()
            activity.navigateToHome()
        }
    }

    /**
     * Copies profile fields into preferences. "coin" must be stored as a whole number, because it
     * is read as Long and then narrowed to Int; a missing one counts as 0.
     */
    private class GetDocumentRefListener(private val activity: LoginActivity) :
        OnSuccessListener<DocumentSnapshot> {
        /**
         * A missing string field, or a null snapshot, yields null, and putString with a null value
         * removes that key rather than storing an empty entry.
         */
        override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
            val editor = activity.mSharedPreferences.edit()
            editor.putString("email", documentSnapshot?.get("email") as String?)
            editor.putString("firstName", documentSnapshot?.get("firstName") as String?)
            editor.putString("gender", documentSnapshot?.get("gender") as String?)
            editor.putInt("coin", (documentSnapshot?.get("coin") as Long?)?.toInt() ?: 0)
            editor.apply()
            editor.commit()
            activity.navigateToHome()
        }
    }

    /**
     * Finds the user document by email. If one exists, its fields are cached and lastLogin is
     * stamped. If none exists, a document is created, but only when firebaseUser is given.
     */
    fun checkUserAndSignIn(
        email: String,
        firebaseUser: FirebaseUser? = null,
        googleSignInAccount: GoogleSignInAccount? = null
    ) {
        // An existing document must hold "email" and "gender" as strings and "coin" as an integer
        // number, because the hard casts below throw inside this success listener otherwise.
        mFirestore.collection("Users")
            .whereEqualTo("email", email)
            .get()
            .addOnSuccessListener(object : OnSuccessListener<QuerySnapshot> {
                override fun onSuccess(querySnapshot: QuerySnapshot?) {
                    if (!querySnapshot!!.isEmpty) {
                        // get the first document from collection
                        val document = querySnapshot.documents[0]
                        val data = document.data!!
                        // extract individual fields into kotlin types from document snapshot
                        val email1 = data["email"] as String
                        val gender1 = data["gender"] as String
                        val coin1 = data["coin"] as Long
                        // save data to shared preference files for further access
                        val editor1 = mSharedPreferences.edit()
                        // Narrowing to Int wraps out-of-range values; a stored coin of 2147483648
                        // would be cached as -2147483648.
                        editor1.putInt("coin", coin1.toInt())
                        editor1.putString("gender", gender1)
                        editor1.putString("email", email1)
                        editor1.putString("firebaseId", document.id)
                        // Names are taken only from a Google account and only when non-blank, so
                        // the email/password path leaves any cached names untouched.
                        googleSignInAccount?.let {
                            if (!it.givenName.isNullOrBlank()) {
                                editor1.putString("firstName", it.givenName)
                            }
                            if (!it.familyName.isNullOrBlank()) {
                                editor1.putString("lastName", it.familyName)
                            }
                        }
                        editor1.apply()
                        editor1.commit()
                        // update last login of current user to now
                        val lastLogin = FieldValue.serverTimestamp()
                        val updates = hashMapOf<String, Any>(
                            "lastLogin" to lastLogin
                        )
                        // Completion of the lastLogin update is handed to LoginStateListener from
                        // app.chat.listeners, constructed with this activity.
                        document.reference.update(updates).addOnCompleteListener(app.chat.listeners.LoginStateListener(
                            this@LoginActivity
                        ))
                    } else {
                        // need user to be signed in for this operation to happen
                        val source =
                            this@LoginActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // The network country code is read before the firebaseUser check and is
                        // only used for the new document's "country" field.
                        val country = source.networkCountryIso
                        // When firebaseUser is null no document is written and nothing navigates;
                        // both callers in this class pass the current Firebase user.
                        if (firebaseUser != null) {
                            val userId = firebaseUser.uid
                            val lastLogin = FieldValue.serverTimestamp()
                            // we add a new document of user details in database for the current user
                            val user = hashMapOf<String, Any?>(
                                "uid" to userId,
                                "email" to email,
                                "gender" to "NOT_SET",
                                "country" to country,
                                "coin" to 0,
                                "lastLogin" to lastLogin
                            )
                            googleSignInAccount?.let{
                                if (!it.givenName.isNullOrBlank()) {
                                    // New documents store the given name under "name", whereas the
                                    // cache above uses the "firstName" key.
                                    user.put("name", it.givenName)
                                }
                                if (!it.familyName.isNullOrBlank()) {
                                    user.put("lastName", it.familyName)
                                }
                            }
                            // add() lets Firestore generate the document id; completion and
                            // failure go to UserSnapshotListener and LoginFailureListener from
                            // app.chat.listeners.
                            mFirestore.collection("Users").add(user)
                                .addOnCompleteListener(app.chat.listeners.UserSnapshotListener(this@LoginActivity))
                                .addOnFailureListener(app.chat.listeners.LoginFailureListener(this@LoginActivity))
                        }
                    }
                }
            })
    }

    fun signIn(
        email: String?,
        password: String?,
        idToken: String?,
        googleSignInAccount: GoogleSignInAccount?
    ) {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View supplies the window token argument.
        imm.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
        progressCircular.visibility = View.VISIBLE
        // A non-null idToken selects the Google credential path; null selects email and password.
        when (idToken) {
            // No ID token, sign in with email and password.
            null -> {
                // If either value is null, no sign-in is started, even though the spinner is
                // already visible; ClickListener only calls this with non-empty text.
                if (email != null && password != null) {
                    val task = mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(
                        SignInResultListener(1, this, email)
                    )
                    // addOnCompleteListener returns the same task, so this failure handler runs
                    // alongside SignInResultListener, which acts only on success; it shows the
                    // error and hides the spinner.
                    task.addOnFailureListener {
                        Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
                        progressCircular.visibility = View.INVISIBLE
                    }
                }
            }
            // Got an ID token from Google. Use it to authenticate with Firebase.
            else -> {
                // Save token to shared preferences
                val editor = mSharedPreferences.edit()
                // The Google ID token is cached under "token".
                editor.putString("token", idToken)
                editor.apply()
                editor.commit()
                // initialize credential with google id token to be used when signing in
                val credential = GoogleAuthProvider.getCredential(idToken, null)
                // Try to login with credentials
                mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(
                        this,
                        SignInResultListener(0, this, googleSignInAccount)
                    )
            }
        }
    }

    /**
     * kind chooses how `object` is read: 0 is a Google credential sign-in carrying a
     * GoogleSignInAccount or null, and 1 is an email sign-in carrying the email String; the cast
     * fails if kind and `object` do not match.
     */
    private class SignInResultListener(
        private val kind: Int,
        private val activity: LoginActivity,
        private val `object`: Any?
    ) : OnCompleteListener<AuthResult> {
        override fun onComplete(task: Task<AuthResult>) {
            when (kind) {
                0 -> {
                    if (task.isSuccessful) {
                        Log.d("LOGIN_ACTIVITY", "signInWithCredential:success")
                        val user = activity.mAuth.currentUser
                        if (user != null) {
                            val email = user.email!!
                            activity.checkUserAndSignIn(email, user, `object` as GoogleSignInAccount?)
                        }
                    } else {
                        // A failed credential sign-in is only logged here.
                        Log.d("LOGIN_ACTIVITY", "signInWithCredential:failure", task.exception)
                    }
                }
                1 -> {
                    if (task.isSuccessful) {
                        // The typed email is used for the Firestore lookup rather than the email
                        // held by the Firebase user.
                        activity.checkUserAndSignIn(`object` as String, activity.mAuth.currentUser)
                    }
                }
            }
        }
    }

    /**
     * Moves to the home screen once the Firestore write it is attached to succeeds.
     */
    private class LoginStateListener(private val activity: LoginActivity) :
        OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {
            activity.navigateToHome()
        }
    }

    /**
     * Caches the generated id of a newly added user document as "firebaseId", so later onStart
     * calls can read it directly, then goes home.
     */
    private class UserSnapshotListener(private val activity: LoginActivity) :
        OnSuccessListener<DocumentReference> {
        override fun onSuccess(documentRef: DocumentReference?) {
            val editor = activity.mSharedPreferences.edit()
            editor.putString("firebaseId", documentRef?.id)
            editor.apply()
            editor.commit()
            activity.navigateToHome()
        }
    }

    /**
     * Hides the sign-in spinner and shows the error message so the user can try again.
     */
    private class LoginFailureListener(private val activity: LoginActivity) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            activity.progressCircular.visibility = View.INVISIBLE
            Toast.makeText(activity, "Error: " + e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * One listener class serves all three login buttons, with kind choosing the action as set up
     * in onCreate.
     */
    internal class ClickListener(
        private val kind: Int,
        private val activity: LoginActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    activity.navigateToRegister()
                }
                1 -> {
                    val emailInput = activity.txtEmail
                    val passwordInput = activity.txtPassword
                    val email = emailInput.text.toString()
                    val password = passwordInput.text.toString()
                    // Only emptiness is checked, so whitespace such as " " passes and is sent to
                    // Firebase as typed.
                    if (email.isNotEmpty() && password.isNotEmpty()) {
                        activity.signIn(email, password, null, null)
                    } else {
                        Toast.makeText(activity, "Email & Password is required", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                2 -> {
                    val signInIntent = activity.googleSignInClient.signInIntent
                    // The result returns to onActivityResult with this same request code, which
                    // then continues in signIn.
                    activity.startActivityForResult(signInIntent, activity.signInRequestCode)
                }
            }
        }
    }
}
