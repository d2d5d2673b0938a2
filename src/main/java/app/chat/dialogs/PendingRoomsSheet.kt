/*
 * Shows a bottom sheet that lets the signed-in user cancel their pending rooms. onCreateView binds
 * two cancel buttons and resolves the current user, throwing if none is signed in. It also gets
 * Firestore and gives each button a SheetClickListener. Either button calls deletePendingRooms.
 * That method queries "PendingRooms" for documents whose userId matches the user's uid and hands
 * the result to DeleteDocumentsListener.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import app.model.BannerItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import net.mimedor.omeglechat.R

class PendingRoomsSheet : BottomSheetDialogFragment() {

    val mLinks: List<BannerItem> = listOf(BannerItem( "100", "https://images.example/banner-1.png", "sds"),BannerItem( "100", "https://images.example/banner-1.png", "dsd"))

    companion object{
        // Reads mUser and mFirestore, which onCreateView sets. Calling this before that point
        // throws UninitializedPropertyAccessException for the lateinit fields.
        fun deletePendingRooms(sheet: PendingRoomsSheet) {
            val userId: String = sheet.mUser.uid

            sheet.mFirestore.collection("PendingRooms")
                .whereEqualTo("userId", userId)
                .get()
                .addOnSuccessListener(DeleteDocumentsListener)

            // Dismissal happens right after the query starts. The sheet closes whether or not the
            // query or deletion later succeeds.
            sheet.dismiss()
        }
    }

    lateinit var mFirestore: FirebaseFirestore
    lateinit var mUser: FirebaseUser
    lateinit var mAuth: FirebaseAuth
    lateinit var cancelBtn: ImageButton
    lateinit var cancelBottomBtn: Button

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        var view=layoutInflater.inflate(R.layout.fragment_bottom_sheet, container, false)
        cancelBtn= view.findViewById(R.id.cancel_btn)
        cancelBottomBtn=view.findViewById(R.id.cancel_btn_bottom)

        mAuth = FirebaseAuth.getInstance()
        mUser = mAuth.currentUser!!
        mFirestore = FirebaseFirestore.getInstance()
        cancelBtn.setOnClickListener(SheetClickListener(sheet = this))
        cancelBottomBtn.setOnClickListener(SheetClickListener(sheet = this))

        return view
        }

    /**
     * Both cancel buttons run deletePendingRooms. Clicks from any other id are ignored.
     */
    class SheetClickListener constructor(val sheet: PendingRoomsSheet) : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.cancel_btn-> {
                    deletePendingRooms(sheet)
                }
                R.id.cancel_btn_bottom-> {
                    deletePendingRooms(sheet)
                }
            }
        }
    }
}
