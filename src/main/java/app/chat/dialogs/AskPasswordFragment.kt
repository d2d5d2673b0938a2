/*
 * Dialog that confirms account deletion by re-authenticating the current Firebase user and passing
 * the result to ReauthDeleteListener, which does the deletion. onCreateView sets up the view, the
 * Firebase handles, the last Google account and the default preferences. The listener later reads
 * auth and firestore from this fragment, so both must be set before the button is pressed. The
 * credential depends on how the user signed in: a Google account uses a token stored in
 * preferences, and otherwise the typed password is paired with the user's email.
 */
package app.chat.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.mimedor.omeglechat.R
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.GoogleAuthProvider

class AskPasswordFragment: DialogFragment() {
    lateinit var deleteButton: Button
    lateinit var passwordField: EditText

    lateinit var auth: FirebaseAuth
    lateinit var firestore: FirebaseFirestore
    /**
     * Null when no Google account has signed in on this device, which selects the
     * email-and-password path below.
     */
    var account: GoogleSignInAccount? = null
    lateinit var prefs: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.fragment_ask_password, container, false)

        passwordField = rootView.findViewById(R.id.password)
        deleteButton = rootView.findViewById(R.id.delete_btn)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        account = GoogleSignIn.getLastSignedInAccount(requireActivity())
        prefs = PreferenceManager.getDefaultSharedPreferences(context)

        deleteButton.setOnClickListener {
            val password = passwordField.text.toString()

            // The password must be non-empty even on the Google path, where the typed text is not
            // used.
            if (password.length > 0) {
                val credential: AuthCredential?
                if (account != null) {
                    // The "token" preference is used as the ID token for GoogleAuthProvider; when
                    // it is absent, no credential is built.
                    val token = prefs.getString("token", null)
                    if (token == null) {
                        Toast.makeText(requireActivity(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
                        credential = null
                    } else {
                        credential = GoogleAuthProvider.getCredential(token, null)
                    }
                } else {
                    val email = auth.currentUser?.email
                    credential = EmailAuthProvider.getCredential(email!!, password)
                }
                if (credential != null) {
                    auth.currentUser?.reauthenticate(credential)!!.addOnCompleteListener(ReauthDeleteListener(this))
                } else {
                    Toast.makeText(requireActivity(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "Enter your password", Toast.LENGTH_SHORT).show()
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
