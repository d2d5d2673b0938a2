/*
 * Routes a click to one of three chat actions chosen by the code given at construction: 0 opens
 * the end-of-chat prompt, 1 the report dialog, and 2 starts a video call. For 2, the stored coin
 * balance is checked first. Then the ringing sheet is added, or re-shown if one already exists
 * under its tag, and createVideoChatRoom writes the room that the other side listens to.
 */
package net.mimedor.omeglechat

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.chat.dialogs.RingingUserSheet

internal class ActionClickListener(private val action: Int, private val activity: ChatActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(this.action) {
            0 -> activity.showChatEndPrompt()
            1 -> activity.showReportDialog()
            2 -> {

                // A balance of 9 shows the toast and creates no room, while 10 or more goes on to
                // ring.
                if (activity.sharedPreferences.getInt("coin", 0) < 10) {
                    Toast.makeText(activity, "You need at least 10 coins to start video chat", Toast.LENGTH_SHORT).show()
                } else {
                    val newFragment = RingingUserSheet()
                    Log.d("CHAT_ACTIVITY", "SHOW_DIALOG")
                    val shownFragment: Fragment? =
                        activity.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_RINGING_USER")
                    newFragment.isCancelable = false
                    // commit throws IllegalStateException once the activity has saved its state.
                    // The exception is dropped, and because createVideoChatRoom follows the commit
                    // in the same block, no room is written in that case.
                    try {
                        if (shownFragment == null) {
                            activity.supportFragmentManager.beginTransaction()
                                .add(
                                    0,
                                    newFragment,
                                    "BOTTOM_SHEET_RINGING_USER"
                                )
                                .commit()
                            activity.createVideoChatRoom()
                        } else {
                            activity.supportFragmentManager.beginTransaction()
                                .show(shownFragment)
                                .commit()
                            activity.createVideoChatRoom()
                        }
                    } catch (e : IllegalStateException) {

                    }
                }


            }
            else -> throw IllegalStateException()
        }
    }
}
