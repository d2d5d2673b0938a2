/*
 * Lets the signed-in user pick a gender from a radio group and send it to Firestore. onCreateView
 * binds the radio group and update button, gets the Firebase and preference instances, and
 * preselects the stored "gender" preference. Pressing update reads the label of the checked radio
 * button. A missing or empty label shows a toast. Otherwise the button is disabled and the "Users"
 * collection is queried by the auth user's email. Results go to GenderQueryListener and errors to
 * EnableOnFailureListener.
 */
package app.chat.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.mimedor.omeglechat.R

class EditGenderFragment: DialogFragment() {
    lateinit var mAuth: FirebaseAuth
    lateinit var mFirestore: FirebaseFirestore
    lateinit var mSharedPreferences: SharedPreferences
    lateinit var editGender: RadioGroup
    lateinit var updateBtn: Button

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var view=layoutInflater.inflate(R.layout.fragment_update_gender, container, false)
        editGender = view!!.findViewById(R.id.radio_group)
        updateBtn = view.findViewById(R.id.update_btn)

    mAuth = FirebaseAuth.getInstance()
    mFirestore = FirebaseFirestore.getInstance()
    mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        updateBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val id = editGender!!.checkedRadioButtonId
                // When nothing is checked, checkedRadioButtonId is -1 and findViewById returns
                // null for a negative id, so gBtn is null and the toast below is shown.
                val gBtn = view!!.findViewById<RadioButton>(id)
                var gender: String?
                gender = null
                if (gBtn != null)
                    gender = gBtn.text.toString()
                if (gender == null || gender!!.isEmpty())
                    Toast.makeText(context, "Gender is required", Toast.LENGTH_SHORT).show()
                else {
                    // The button stays disabled from here, so repeated taps cannot start more
                    // queries while this one runs.
                    updateBtn.isEnabled=false
                    val user = mAuth.currentUser
                    // user!! throws if no one is signed in. A user without an email sends a null
                    // email to whereEqualTo.
                    val email = user!!.email
                    mFirestore.collection("Users")
                        .whereEqualTo("email", email)
                        .get()
                        .addOnSuccessListener(GenderQueryListener(this@EditGenderFragment, gender!!))
                        .addOnFailureListener(EnableOnFailureListener(this@EditGenderFragment))

                }
            }
        })

        // Only the exact labels "Male" and "Female" preselect a button. "NOT_SET", or any other
        // stored text, leaves the group as the layout defines it.
        val gender= mSharedPreferences.getString("gender", "NOT_SET")
        if (gender == "Male")
            editGender!!.check(R.id.radio_male)
        else if (gender == "Female")
            editGender!!.check(R.id.radio_female)
        return  view

    }

}
