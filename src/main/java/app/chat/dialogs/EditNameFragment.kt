/*
 * Shows a full-screen dialog that fills two text fields from the default shared preferences and
 * saves edits to the user's document in the Firestore "Users" collection. On update, both names
 * must be non-empty; the buttons are then disabled and a map with the fields "name" and "lastName"
 * is built. A cached "firebaseId" preference picks the document directly; otherwise the document
 * is found by the signed-in user's e-mail and the map is handed to DocumentUpdateListener.
 * Outcomes go to listener objects that receive this fragment, and showSuccessDialog is a shared
 * helper for reporting success.
 */
package app.chat.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import app.alert.view.Alerter
import net.mimedor.omeglechat.R

/**
 * Full-screen dialog for editing the user's first and last name.
 */
class EditNameFragment : DialogFragment() {

    /**
     * Every lateinit field here is assigned in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var auth: FirebaseAuth
    private lateinit var mFirestore: FirebaseFirestore
    private lateinit var mSharedPreferences: SharedPreferences
    lateinit var backButton: ImageButton
    private lateinit var firstNameField: EditText
    private lateinit var lastNameField: EditText
    lateinit var updateButton: Button


    companion object {


        /**
         * Shows a success banner over the fragment's activity; requireActivity throws
         * IllegalStateException if the fragment is no longer attached, and the dialog itself is
         * not dismissed here.
         */
        fun showSuccessDialog(fragment: EditNameFragment) {

            val alert = Alerter.create(fragment.requireActivity())
            alert.setTitle("Success")
            alert.setText("Successfully updated the name.")
            alert.setBackgroundColorRes(R.color.colorAccent)
            alert.setIcon(R.drawable.ic_check_circle_white_24dp)
            alert.show()


        }
    }

    /**
     * The null check covers the case where no dialog exists; otherwise the window is stretched to
     * match the parent both ways, which with the style from onCreate makes the dialog full-screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_edit_name, container, false)

        auth = FirebaseAuth.getInstance()
        mFirestore = FirebaseFirestore.getInstance()
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


        backButton = view.findViewById(R.id.backBtn)
        firstNameField = view.findViewById(R.id.first_name)
        lastNameField = view.findViewById(R.id.last_name)
        updateButton = view.findViewById(R.id.update_btn)


        // With "" as the default, a missing key gives an empty field.
        val firstName: String? = mSharedPreferences.getString("firstName", "")
        val lastName: String? = mSharedPreferences.getString("lastName", "")

        firstNameField.setText(firstName.toString())
        lastNameField.setText(lastName.toString())


        updateButton.setOnClickListener {

            val name = firstNameField.text.toString()
            val lastName1 = lastNameField.text.toString()

            // isEmpty lets whitespace-only input such as " " through; only truly empty fields show
            // the toast and stop the save.
            if (name.isEmpty() || lastName1.isEmpty()) {
                Toast.makeText(context, "First Name and Last Name required.", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Disabled before any request is made, so repeated taps cannot start a second
                // write while one is pending.
                backButton.isEnabled = false
                updateButton.isEnabled = false
                // The first name is stored under "name" in the document, while the preference read
                // above uses "firstName".
                val user = HashMap<String, Any>()
                user["name"] = name
                user["lastName"] = lastName1

                // A cached id skips the lookup; with no cached id the e-mail query below finds the
                // document instead.
                val firebaseID = mSharedPreferences.getString("firebaseId", null)
                if (firebaseID != null) {
                    // update changes only the listed fields and fails if the document does not
                    // exist, which reaches DialogErrorListener.
                    mFirestore.collection("Users").document(firebaseID)
                        .update(user)
                        .addOnSuccessListener(NameUpdateSuccessListener(this))
                        .addOnFailureListener(DialogErrorListener(this))
                } else {
                    val firestore = mFirestore
                    // With no signed-in user, nothing is looked up and no write is made; that is
                    // reported as a failure.
                    if (auth.currentUser != null) {
                        // look the user document up by the signed-in user's e-mail
                        firestore.collection("Users").whereEqualTo("email", auth.currentUser?.email)
                            .get()
                            .addOnSuccessListener(DocumentUpdateListener(this, user))
                            .addOnFailureListener(DialogErrorListener(this))
                    } else DialogErrorListener(this).onFailure(IllegalStateException("No signed-in user"))
                }
            }
        }

        backButton.setOnClickListener {
            dismiss()
        }
        return view

    }

    /**
     * The style has to be set before the dialog is created, which happens after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
