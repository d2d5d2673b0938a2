package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import java.util.ArrayList
import com.google.firebase.firestore.DocumentSnapshot

class UserUpdateListener<TResult>(private val updates: Map<String, Any>) : OnSuccessListener<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {
        taskSnapshotResult as QuerySnapshot

        // Only the first returned document is updated; other matches stay unchanged.
        val userList = taskSnapshotResult.documents as ArrayList<*>
        val userDocument = userList[0] as DocumentSnapshot
        val docRef = userDocument.reference

        // update user
        docRef.update(updates)
    }

}
