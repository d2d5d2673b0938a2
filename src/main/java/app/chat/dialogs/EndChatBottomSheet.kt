/*
 * Bottom sheet shown when a chat ends, hosted only by a ChatActivity: every handler casts its
 * activity to that type, and the cast fails for any other host. Cancel and OK both go through
 * dismissAndFinish, which removes the sheet found under its tag and then finishes the activity,
 * while the report button hands off to the activity's showReportDialog.
 */
package app.chat.dialogs

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EndChatBottomSheet : BottomSheetDialogFragment() {

    private lateinit var cancelButton: Button
    private lateinit var okButton: Button
    private lateinit var reportButton: Button

    companion object {
        private fun showReport(bottomSheet: EndChatBottomSheet) {
            val activity = bottomSheet.activity as ChatActivity
            activity.showReportDialog()
        }

        /**
         * The sheet is looked up by the tag "BOTTOM_SHEET_END_CHAT_DIALOG", not taken from the
         * argument, so it must have been shown under that tag; if the lookup returns null, nothing
         * is removed and the activity is not finished.
         */
        fun dismissAndFinish(bottomSheet: EndChatBottomSheet) {
            val activity = bottomSheet.activity as ChatActivity

            val fm: FragmentManager = activity.supportFragmentManager
            val fragment: Fragment? = fm.findFragmentByTag("BOTTOM_SHEET_END_CHAT_DIALOG")
            Log.d("HOME_FRAGMENT", "HIDE_DIALOG $fragment")

            if (fragment != null) {
                try {
                    val fragmentTransaction = fm.beginTransaction()

                    fragmentTransaction.remove(fragment)
                    fragmentTransaction.commit()
                    // finish runs only after commit returns; an IllegalStateException from commit
                    // is caught and leaves both the sheet and the activity in place.
                    activity.finish()

                } catch (ex: IllegalStateException) {

                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = layoutInflater.inflate(R.layout.fragment_bottom_sheet_end_chat, container, false)
        cancelButton = view.findViewById(R.id.cancel_btn)
        okButton = view.findViewById(R.id.ok_btn)
        reportButton = view.findViewById(R.id.btn_report)


        cancelButton.setOnClickListener {
            dismissAndFinish(this)
        }
        okButton.setOnClickListener {
            dismissAndFinish(this)
        }


        reportButton.setOnClickListener {


            showReport(this)


        }


        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
