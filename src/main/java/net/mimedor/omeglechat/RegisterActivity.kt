/*
 * Sign-up screen that greets the user by hour of day, checks that email, password and a gender
 * choice are filled in, then asks Firebase Auth to create the account and passes the result to
 * RegisterUserListener. All views and Firebase handles are bound in onCreate, so every lateinit
 * field is usable only after that call. onStart sends a user who is already signed in straight on
 * to HomeActivity. openEmailVerify is public and moves on to EmailVerifyActivity while finishing
 * the given activity.
 */
package net.mimedor.omeglechat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import app.chat.listeners.RegisterUserListener

import com.google.firebase.auth.FirebaseAuth

import com.google.firebase.firestore.FirebaseFirestore

import androidx.appcompat.app.AppCompatActivity

import java.util.Calendar

class RegisterActivity : AppCompatActivity() {
    private lateinit var mAuth: FirebaseAuth
    /**
     * Not private, like progressLayout, so code outside this class can reach it; both are set in
     * onCreate, and reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var firestore: FirebaseFirestore

    private lateinit var signInView: TextView
    private lateinit var signUpButton: Button
    private lateinit var backButton: ImageButton

    lateinit var progressLayout: RelativeLayout

    private lateinit var greetingView: TextView
    private lateinit var emailField: EditText
    private lateinit var passwordField: EditText

    private lateinit var genderGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_register)


        mAuth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()

        signInView = findViewById(R.id.signIn)
        signUpButton = findViewById(R.id.signUp)
        backButton = findViewById(R.id.backBtn)

        greetingView = findViewById(R.id.textView)
        emailField = findViewById(R.id.email)
        passwordField = findViewById(R.id.password)

        genderGroup = findViewById(R.id.radio_group)

        progressLayout = findViewById(R.id.progress_circular)

        // The hour ranges below cover 0 to 23 without gaps, so one greeting is always set; for
        // example, 14:30 gives hour 14, which falls in 12..15 and shows the afternoon string.
        val rightNow = Calendar.getInstance()
        val currentHour = rightNow.get(Calendar.HOUR_OF_DAY)


        if (currentHour in 0..11) {
            greetingView.text = getString(R.string.string_morning)
        } else if (currentHour in 12..15) {
            greetingView.text = getString(R.string.string_afternoon)
        } else if (currentHour in 16..20) {
            greetingView.text = getString(R.string.string_evening)
        } else if (currentHour in 21..23) {
            greetingView.text = getString(R.string.string_night)
        }

        // Both the sign-in link and the back button only finish this screen, which returns to the
        // previous screen in the task.
        signInView.setOnClickListener { closeActivity(this) }
        backButton.setOnClickListener { closeActivity(this) }


        signUpButton.setOnClickListener {
            val email = emailField.text.toString()
            val password = passwordField.text.toString()

            val genderRadioId: Int = genderGroup.checkedRadioButtonId
            // With no gender chosen the id is -1, no button is found and the gender stays empty.
            val radioButton: RadioButton? = findViewById(genderRadioId)
            val gender = radioButton?.text?.toString() ?: ""

            // All three values must be non-empty; only emptiness is tested, so input made only of
            // spaces still passes.
            if (email.isNotEmpty() && password.isNotEmpty() && gender.isNotEmpty()) {

                val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus is null when no view has focus, so a fresh View stands in to avoid
                // a null dereference; the keyboard is hidden before the progress overlay covers
                // the form.
                mgr.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                progressLayout.visibility = View.VISIBLE
                // Create the account with email and password
                // RegisterUserListener is attached to the request's result along with the email
                // and the chosen gender text.
                mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(RegisterUserListener(this, email, gender))
            } else {
                Toast.makeText(this, "Email & Password is required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Check if user is signed in (non-null) and update UI accordingly.
        val currentUser = mAuth.currentUser
        if (currentUser != null) {
            Log.d(
                "LOGIN_ACTIVITY",
                "User already logged in " + currentUser.email + ". Redirecting to Main Page"
            )
            // This activity is finished, so Back on HomeActivity does not return to it.
            this.startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * Finishes whichever activity is passed in, which is not necessarily this instance.
     */
    private fun closeActivity(activity: Activity) {
        activity.finish()
    }

    fun openEmailVerify(activity: Activity) {
        val intent = Intent(activity, EmailVerifyActivity::class.java)
        // CLEAR_TOP removes any activities above an existing EmailVerifyActivity in the task, so
        // that screen is brought forward rather than stacked again; the caller is then finished,
        // so Back cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
