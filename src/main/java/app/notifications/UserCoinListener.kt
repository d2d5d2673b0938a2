package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

import java.util.ArrayList
import com.google.firebase.firestore.DocumentSnapshot

class UserCoinListener<TResult>(private val fragment: StoreFragment) : OnSuccessListener<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {
        taskSnapshotResult as QuerySnapshot
        // An empty result leaves the shown balance unchanged.
        if (!taskSnapshotResult.isEmpty) {
            val userList = taskSnapshotResult.documents as ArrayList<*>
            // Only the first returned document is read; any further matches are ignored.
            val userDocument = userList[0] as DocumentSnapshot
            val user = userDocument.data
            val userCoins = user!!["coin"] as Long
            fragment.setCoinText(userCoins.toString())
        }
    }
}
