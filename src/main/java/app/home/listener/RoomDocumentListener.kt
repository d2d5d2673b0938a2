package app.home.listener

import com.google.firebase.firestore.DocumentReference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.ui.home.HomeFragment

class RoomDocumentListener(private val fragment: HomeFragment) :
    OnCompleteListener<DocumentReference> {
    override fun onComplete(task: Task<DocumentReference>) {
        // When task.isSuccessful is false, nothing happens and the fragment is never notified.
        if (task.isSuccessful) {
            val documentRef: DocumentReference = task.result!!
            fragment.observePendingRooms(documentRef)
        }
    }
}
