/*
 * Stores the given token in the "fcmToken" field of the first document in a query result. An empty
 * result writes nothing, and the outcome of the update is ignored.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class FcmTokenSaveListener(val token: String) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(result: QuerySnapshot) {
        if (!result.isEmpty) {
            val list = result.documents
            val ref = list[0].reference
            ref.update(hashMapOf("fcmToken" to token)).addOnSuccessListener(IgnoredSuccessListener)
        }
    }
}
