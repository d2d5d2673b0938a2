/*
 * Shows a bottom sheet for an incoming video call, letting the user decline or accept. Either
 * choice updates the status field of the ChatActivity's current room in the Firestore
 * VideoChatRooms collection, then dismisses the sheet without waiting for the write. Accepting
 * also records the accepting user's uid and passes completion to ChatStartListener, while
 * declining ignores the result.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.chat.listeners.ChatStartListener
import app.chat.listeners.NoOpCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R

class RingingOpponentSheet : BottomSheetDialogFragment() {

    private lateinit var endCallButton: ImageButton
    private lateinit var acceptButton: ImageButton


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = layoutInflater.inflate(R.layout.fragment_bottom_sheet_ringing_opponent, container, false)

        endCallButton = root.findViewById(R.id.btn_end_call)
        acceptButton = root.findViewById(R.id.btn_accept_call)

        // Index 0 maps to declineCall and 1 to acceptCall.
        endCallButton.setOnClickListener(RingingOpponentSheetClickListener(0, this))
        acceptButton.setOnClickListener(RingingOpponentSheetClickListener(1, this))




        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        private fun declineCall(sheet: RingingOpponentSheet) {
            // The cast throws if the sheet is detached or is hosted by an activity other than
            // ChatActivity.
            val activity = (sheet.activity as ChatActivity)

            val map = hashMapOf(
                "status" to "DECLINED"
            )

            // update keeps the room's other fields, which the caller's listener reads; roomId must be
            // non-null or the call throws.
            activity.firestore
                .collection("VideoChatRooms")
                .document(activity.roomId!!)
                .update(map)
                .addOnCompleteListener(NoOpCompleteListener)

            // The sheet is dismissed as soon as the update is started, so it closes even if the
            // write later fails.
            sheet.dismiss()
        }

        private fun acceptCall(sheet: RingingOpponentSheet) {
            val activity = (sheet.activity as ChatActivity)
            // currentUser!! throws if ChatActivity has no signed-in user when the call is
            // accepted.
            val accUser = activity.currentUser!!.uid

            // accUser records who accepted; the room's other fields stay.
            val map = hashMapOf(
                "status" to "ACCEPTED",
                "accUser" to accUser
            )

            // ChatStartListener is an OnCompleteListener, so it is called whether the update
            // succeeds or fails.
            activity.firestore
                .collection("VideoChatRooms")
                .document(activity.roomId!!)
                .update(map)
                .addOnCompleteListener(ChatStartListener(activity))

            // The sheet closes right away, before ChatStartListener has run.
            sheet.dismiss()
        }

    }

    class RingingOpponentSheetClickListener(private val index: Int, private val sheet: RingingOpponentSheet) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> declineCall(sheet = sheet)
                1 -> acceptCall(sheet = sheet)
            }
        }
    }


}
