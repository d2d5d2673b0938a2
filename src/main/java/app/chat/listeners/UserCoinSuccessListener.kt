/*
 * Sets the "coin" field of the first document in a query result to the given count; the result
 * needs at least one document.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class UserCoinSuccessListener(val coin: Int) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(result: QuerySnapshot) {
        val list = result.documents
        val doc = list[0].reference
        doc.update(mapOf("coin" to coin))
    }
}
