/*
 * Shows the coin count of the first document in a query result; an empty result leaves the text
 * unchanged.
 */
package app.notifications

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class UserCoinListener(private val fragment: StoreFragment) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        if (!snapshot.isEmpty) {
            val userDocument = snapshot.documents[0]
            val user = userDocument.data
            // The coin field must be stored as a Long.
            val userCoins = user!!["coin"] as Long
            fragment.setCoinText(userCoins.toString())
        }
    }
}
