/*
 * Reports the connected chat partner. The user ticks one or more reasons, may add a description,
 * and submits a document to the Firestore Reports collection. Views and the FirebaseAuth instance
 * are bound in onCreateView and read later by the nested click listener, so submitting relies on
 * that binding having run. Cancel asks ChatActivity to hide the dialog, and a successful write is
 * handed to ReportSuccessListener.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.chat.listeners.ReportSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R

class ReportDialog: DialogFragment() {

    lateinit var cancelButton: Button
    lateinit var submitButton: Button

    /**
     * Assigned in onCreateView. On submit, the current user is read from it and must be non-null.
     */
    lateinit var auth: FirebaseAuth

    /**
     * The stored reason is each checkbox's label text, so changing a label changes what reports
     * record.
     */
    lateinit var abusiveCheck: CheckBox
    lateinit var inappropriateCheck: CheckBox
    lateinit var minorCheck: CheckBox
    lateinit var nudityCheck: CheckBox
    lateinit var spamCheck: CheckBox
    lateinit var fakeGenderCheck: CheckBox
    lateinit var otherCheck: CheckBox

    lateinit var descriptionInput: EditText


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = layoutInflater.inflate(R.layout.fragment_report_chat, container, false)
        auth = FirebaseAuth.getInstance()


        cancelButton = root.findViewById(R.id.cancel_btn)
        submitButton = root.findViewById(R.id.submit_btn)

        abusiveCheck = root.findViewById(R.id.checkbox_abuse)
        inappropriateCheck = root.findViewById(R.id.checkbox_inappropriate)

        minorCheck = root.findViewById(R.id.checkbox_minor)
        nudityCheck = root.findViewById(R.id.checkbox_nudity)
        spamCheck = root.findViewById(R.id.checkbox_spam)
        fakeGenderCheck = root.findViewById(R.id.checkbox_fake_gender)
        otherCheck = root.findViewById(R.id.checkbox_other)

        descriptionInput = root.findViewById(R.id.report_description)

        // Index 0 cancels and 1 submits; the index is matched in ReportDialogClickListener.
        cancelButton.setOnClickListener(ReportDialogClickListener(0, this))
        submitButton.setOnClickListener(ReportDialogClickListener(1, this))




        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * Hiding is delegated to ChatActivity, and the cast throws if the dialog is hosted by
         * another activity or is detached.
         */
        private fun cancelReport(dialog: ReportDialog) {

            (dialog.activity as ChatActivity).hideReportDialog()


        }



    }

    class ReportDialogClickListener(private val index: Int, private val dialog: ReportDialog): View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> cancelReport(dialog = dialog)
                1 -> {

                    // This is true when at least one box is ticked. If none are ticked, the else
                    // branch shows a toast and nothing is written.
                    val checked = dialog.abusiveCheck.isChecked or dialog.inappropriateCheck.isChecked or dialog.minorCheck.isChecked or dialog.nudityCheck.isChecked or dialog.spamCheck.isChecked or dialog.fakeGenderCheck.isChecked or dialog.otherCheck.isChecked

                    if (checked) {

                        // Reasons are collected in fixed checkbox order, not in the order they
                        // were ticked. For example, ticking spam and then abusive yields the
                        // abusive label first and the spam label second.
                        val selectedOptions = arrayListOf<String>()

                        if (dialog.abusiveCheck.isChecked) selectedOptions.add(dialog.abusiveCheck.text.toString())
                        if (dialog.inappropriateCheck.isChecked) selectedOptions.add(dialog.inappropriateCheck.text.toString())
                        if (dialog.minorCheck.isChecked) selectedOptions.add(dialog.minorCheck.text.toString())
                        if (dialog.nudityCheck.isChecked) selectedOptions.add(dialog.nudityCheck.text.toString())
                        if (dialog.spamCheck.isChecked) selectedOptions.add(dialog.spamCheck.text.toString())
                        if (dialog.fakeGenderCheck.isChecked) selectedOptions.add(dialog.fakeGenderCheck.text.toString())
                        if (dialog.otherCheck.isChecked) selectedOptions.add(dialog.otherCheck.text.toString())

                        // serverTimestamp is filled in by Firestore when the document is written,
                        // not taken from the device clock. currentUser!! throws if the user is
                        // signed out. Calling toString on a missing email stores the text "null".
                        val map = hashMapOf(
                            "from" to dialog.auth.currentUser!!.uid,
                            "email" to dialog.auth.currentUser!!.email.toString(),
                            "timestamp" to FieldValue.serverTimestamp(),
                            "type" to selectedOptions,
                            "description" to (dialog.descriptionInput.text.toString())
                        )

                        // The "to" field is added only when connectedUserId is non-null, so a
                        // report made without a partner has no "to" field.
                        val activity = (dialog.activity as ChatActivity)
                        activity.connectedUserId?.also { r ->
                            map.put("to", r)
                        }

                        // add creates a document with a Firestore-generated id.
                        // ReportSuccessListener runs only after the write succeeds.
                        activity.firestore.collection("Reports").add(map).addOnSuccessListener(ReportSuccessListener(activity))


                    } else {
                        Toast.makeText(dialog.requireActivity(), "You must select at least one reason", Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }
    }

}
