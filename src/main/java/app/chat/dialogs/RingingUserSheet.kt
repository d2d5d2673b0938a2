/*
 * Bottom sheet shown while a call is ringing, whose only control ends the call. Pressing the
 * end-call button deletes the room document in VideoChatRooms named by the host ChatActivity's
 * roomId and closes the sheet.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.chat.listeners.EmptyCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R

class RingingUserSheet : BottomSheetDialogFragment() {
    lateinit var endCallButton: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.fragment_bottom_sheet_ringing_user, container, false)

        endCallButton = rootView.findViewById(R.id.btn_end_call)

        endCallButton.setOnClickListener { endCall(this) }

        return rootView
    }

    companion object {
        /**
         * Expects the sheet to be attached to a ChatActivity with a non-null roomId. The sheet is
         * dismissed right away, and the delete result goes only to EmptyCompleteListener.
         */
        fun endCall(fragment: RingingUserSheet) {
            val activity = fragment.activity as ChatActivity
            val collection = activity.firestore.collection("VideoChatRooms")
            val doc = collection.document(activity.roomId!!)

            doc.delete().addOnCompleteListener(EmptyCompleteListener)
            fragment.dismiss() //Close dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
