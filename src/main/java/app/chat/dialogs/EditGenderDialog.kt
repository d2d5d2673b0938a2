/*
 * Full-screen DialogFragment that changes the user's gender. onCreateView wires the views,
 * prefills the radio group from preferences and, on update, sends a one-field change to the Users
 * collection. With a cached firebaseId the document is updated directly; otherwise it is first
 * looked up by email through UserQueryListener. Results go to GenderSavedListener,
 * UserQueryListener or GenderFailureListener. These reach back into the public buttons and prefs
 * and use the companion helpers to cache the value and show the success banner.
 */
package app.chat.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.mimedor.omeglechat.R
import app.alert.view.Alerter

/**
 * Full-screen dialog that writes the chosen gender to the user's Firestore document, then caches
 * it in the "gender" preference.
 */
class EditGenderDialog : DialogFragment() {
    /**
     * Public so the result listeners can re-enable the buttons after a request. They are set in
     * onCreateView, so reading them earlier throws.
     */
    lateinit var backButton: ImageButton
    lateinit var updateButton: Button
    lateinit var genderGroup: RadioGroup

    /**
     * Also set in onCreateView. saveGender reads prefs, so it must only run after the view has
     * been created.
     */
    lateinit var auth: FirebaseAuth
    lateinit var firestore: FirebaseFirestore
    lateinit var prefs: SharedPreferences

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. Setting the layout earlier
        // would have no window to size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_edit_gender, container, false)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        prefs = PreferenceManager.getDefaultSharedPreferences(context)

        backButton = rootView.findViewById(R.id.backBtn)
        genderGroup = rootView.findViewById(R.id.radio_group)
        updateButton = rootView.findViewById(R.id.update_btn)

        updateButton.setOnClickListener {
            // The group is always pre-checked below, so a checked button exists here.
            val checkedId = genderGroup.checkedRadioButtonId
            val button = rootView.findViewById<RadioButton>(checkedId)

            // The stored value is the checked button's label, so the radio labels are what ends up
            // in Firestore and in the preference.
            val gender = button.text.toString()

            if (gender.isEmpty()) {
                Toast.makeText(context, "Gender is required", Toast.LENGTH_SHORT).show()
            } else {
                // Both buttons stay disabled until a result listener re-enables them, so the
                // update can't be submitted twice.
                backButton.setEnabled(false)
                updateButton.setEnabled(false)
                // The !! makes a signed-in Firebase user a precondition of the click. The email is
                // used only on the lookup path.
                val email = auth.currentUser!!.email
                // Only the gender field is sent, so update leaves the document's other fields as
                // they are.
                val changes = mapOf("gender" to gender)

                // A cached firebaseId lets the update go straight to that document. Without it,
                // the user document is first found by email.
                val firebaseId = prefs.getString("firebaseId", null)
                if (firebaseId != null) {
                    val document = firestore.collection("Users").document(firebaseId)
                    document.update(changes)
                            .addOnCompleteListener(GenderSavedListener(this, gender))
                            .addOnFailureListener(GenderFailureListener(0, this))
                } else {
                    val reference = firestore.collection("Users")
                    val query = reference.whereEqualTo("email", email)

                    // The changes and the gender travel with UserQueryListener, which needs them
                    // once the matching document is found. Kind 1 marks a failure of this lookup
                    // in the log.
                    query.get().addOnSuccessListener(UserQueryListener(this, changes, gender)).addOnFailureListener(GenderFailureListener(1, this))
                }
            }
        }

        // Prefills from the cached gender, defaulting to "Male". Any other stored value checks the
        // female button.
        val gender = prefs.getString("gender", "Male")
        if (gender == "Male") {
            genderGroup.check(R.id.radio_male)
        } else {
            genderGroup.check(R.id.radio_female)
        }

        // Back only closes the dialog; nothing is written.
        backButton.setOnClickListener { dismiss() }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Caches the gender locally so the next opening of this dialog prefills it.
         */
        fun saveGender(dialog: EditGenderDialog, gender: String?) {
            // Writes to the same default preferences that the prefill in onCreateView reads, so
            // the next opening shows this value.
            val editor = dialog.prefs.edit()
            editor.putString("gender", gender)
            editor.apply()
            editor.commit()
        }

        /**
         * Uses the activity as the context, not this dialog, which is dismissed right after.
         */
        fun showSuccess(dialog: EditGenderDialog) {
            val alert = Alerter.create(dialog.requireActivity())
            alert.setTitle("Success")
            alert.setText("Successfully updated the gender.")
            alert.setBackgroundColorRes(R.color.colorAccent)
            alert.setIcon(R.drawable.ic_check_circle_white_24dp)
            // Per Alerter, an alert already on the activity's decor view is taken away before this
            // one is added.
            alert.show()
        }
    }
}
