/*
 * Overwrites the "coin" field of the first document in a query result with the given value; the
 * result must hold at least one document.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class CoinUpdateSuccessListener(val coin: Int): OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(result: QuerySnapshot) {
        val list = result.documents
        val doc = list[0].reference
        doc.update(mapOf("coin" to coin))
    }
}
