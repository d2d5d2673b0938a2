/*
 * Shows a full-screen dialog that changes the signed-in user's password after checking the current
 * one. onCreate applies the full-screen style and onStart stretches the window. onCreateView binds
 * both password fields and both buttons, and gives each button its own EditPasswordClickListener,
 * which branches on the clicked view's id. On update, both fields must be non-empty. The buttons
 * are then disabled and the user re-authenticates with the stored email and current password. The
 * outcome goes to PasswordUpdateListener, which carries the new password, and to
 * PasswordUpdateFailureListener, which re-enables the buttons.
 */
package app.chat.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.mimedor.omeglechat.R
import app.alert.view.Alerter

class EditPasswordDialog : DialogFragment(){

    lateinit var mAuth: FirebaseAuth
    private lateinit var mFirestore: FirebaseFirestore
    lateinit var mSharedPreferences: SharedPreferences
    lateinit var backBtn: ImageButton
    lateinit var editPassword: EditText

    lateinit var currentPassword: EditText
    lateinit var updateBtn: Button

    companion object {
        /**
         * Shows a success banner through Alerter on the dialog's hosting activity. requireActivity
         * throws IllegalStateException if the dialog is no longer attached, so callers must run it
         * while the dialog is still shown.
         */
        fun showSuccessDialog(dialog: EditPasswordDialog) {
            val alerter = Alerter.create(dialog.requireActivity())
            alerter.setTitle("Success")
            alerter.setText("Successfully updated the password.")
            alerter.setBackgroundColorRes(R.color.colorAccent)
            alerter.setIcon(R.drawable.ic_check_circle_white_24dp)
            alerter.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog over the whole screen
        val window: Window? = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var view=inflater.inflate(R.layout.fragment_edit_password, container, false)
        mAuth = FirebaseAuth.getInstance()
        mFirestore = FirebaseFirestore.getInstance()
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        backBtn = view.findViewById(R.id.backBtn)
        editPassword = view.findViewById(R.id.edit_password)
        currentPassword = view.findViewById(R.id.current_passwrod)
        updateBtn = view.findViewById(R.id.update_btn)
        updateBtn.setOnClickListener(EditPasswordClickListener())

        backBtn.setOnClickListener(EditPasswordClickListener())
        return view
    }

    /**
     * setStyle only takes effect before the dialog is created, so it has to run here rather than
     * in onCreateView or onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * An inner class, so it can read the dialog's fields and call dismiss directly. One class
     * serves both buttons by switching on the view id.
     */
    inner class EditPasswordClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.getId()) {
                R.id.update_btn-> {
                    val password=editPassword.text.toString()
                    val currentPass=currentPassword.text.toString()
                    // If either field is empty, only a toast is shown and both buttons stay
                    // enabled. Nothing reaches Firebase.
                    if (TextUtils.isEmpty(currentPass) || TextUtils.isEmpty(password)) {
                        Toast.makeText(context, "Password is required", Toast.LENGTH_SHORT).show()
                    } else {
                        backBtn.isEnabled = false
                        updateBtn.isEnabled = false
                        // The email comes from preferences, not the auth user. An empty value
                        // skips the request and is reported as a failure.
                        val email: String? = mSharedPreferences.getString("email", "")
                        if (email != null) {
                            if (email.isNotEmpty()) {
                                // The current password pairs with the stored email. The new
                                // password goes to PasswordUpdateListener.
                                val credential = EmailAuthProvider.getCredential(email, currentPass)
                                // currentUser!! throws if no one is signed in.
                                // addOnCompleteListener fires for both success and failure, so
                                // PasswordUpdateListener also sees a failed re-authentication,
                                // while the failure listener runs as well.
                                mAuth.currentUser!!
                                        .reauthenticate(credential)
                                        .addOnCompleteListener(PasswordUpdateListener(this@EditPasswordDialog, password))
                                        .addOnFailureListener(PasswordUpdateFailureListener(this@EditPasswordDialog))
                            } else PasswordUpdateFailureListener(this@EditPasswordDialog).onFailure(IllegalStateException("Something went wrong. Try again later"))
                        }
                    }
                }
                // Back closes the dialog without contacting Firebase. It is ignored while disabled
                // during an update.
                R.id.backBtn->{
                    dismiss()
                }
            }
        }
    }
}
