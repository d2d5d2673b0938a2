/*
 * Shows a bottom sheet that confirms ending a chat. Cancel dismisses the sheet. OK looks the sheet
 * up by its fragment tag, removes it, and finishes the ChatActivity. Button indices choose the
 * action in a nested click listener, and the companion helpers do the work.
 */
package app.chat.dialogs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R

class EndChatPromptSheet : BottomSheetDialogFragment() {

    private lateinit var cancelButton: Button
    private lateinit var okButton: Button


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       super.onCreateView(inflater, container, savedInstanceState)
        val root = layoutInflater.inflate(R.layout.fragment_bottom_sheet_end_chat_prompt, container, false)

        cancelButton = root.findViewById(R.id.cancel_btn)
        okButton = root.findViewById(R.id.ok_btn)

        // Index 0 maps to dismissSheet and 1 to hideDialog; no other index is handled.
        cancelButton.setOnClickListener(EndChatPromptSheetClickListener(0, this))
        okButton.setOnClickListener(EndChatPromptSheetClickListener(1, this))



        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        private fun dismissSheet(sheet: EndChatPromptSheet) {
            sheet.dismiss()
        }

        private fun hideDialog(sheet: EndChatPromptSheet) {
            // The cast throws if the sheet is detached (activity is null) or hosted by an activity
            // other than ChatActivity.
            val activity = sheet.activity as ChatActivity

            // The sheet is found only if it was shown under this exact tag. If the lookup returns
            // null, nothing is removed and the activity stays open.
            val hideDialog = activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_CHAT_END_PROMPT_DIALOG")
            Log.d("HOME_FRAGMENT", "HIDE_DIALOG $hideDialog")


            if (hideDialog != null) {
                // commit throws IllegalStateException once the activity has saved its state.
                // Because that exception is caught here, finish is then skipped and the chat stays
                // open.
                try {
                    activity.supportFragmentManager.beginTransaction().remove(hideDialog).commit()
                    activity.finish()
                } catch (e: IllegalStateException) {

                }

            }

        }

    }

    class EndChatPromptSheetClickListener(private val index: Int, private val sheet: EndChatPromptSheet): View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> dismissSheet(sheet = sheet)
                1 -> hideDialog(sheet = sheet)
            }
        }
    }


}
