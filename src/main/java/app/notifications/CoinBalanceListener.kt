/*
 * Shows the coin count from a fetched document in the fragment's coin text.
 */
package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

class CoinBalanceListener(private val fragment: StoreFragment) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(snapshot: DocumentSnapshot) {
        // The balance updates only when exists() returns false.
        if (!snapshot.exists()) {
            val doc = snapshot.data
            // The coin field must hold a Long, which is how Firestore returns whole numbers; a
            // null data map or another type throws here.
            val coins = doc!!["coin"] as Long
            fragment.setCoinText(coins.toString())
        }
    }
}
