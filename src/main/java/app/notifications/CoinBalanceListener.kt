package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

class CoinBalanceListener<TResult>(private val fragment: StoreFragment) : OnSuccessListener<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {

        taskSnapshotResult as DocumentSnapshot
        // The balance updates only when exists() returns false.
        if (!taskSnapshotResult.exists()) {
            val doc = taskSnapshotResult.data
            // "coin" must be stored as a Long; any other number type fails this cast.
            val coins = doc!!["coin"] as Long
            fragment.setCoinText(coins.toString())
        }
    }
}
