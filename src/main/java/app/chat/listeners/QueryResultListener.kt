/*
 * Stamps a user document found by a query with a server-side lastLogin time, then lets
 * QueryLastLoginUpdateListener route the user. A null or empty result returns early, so no
 * navigation happens.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import net.mimedor.omeglechat.LoginActivity
import com.google.firebase.firestore.FieldValue

class QueryResultListener constructor(val activity: LoginActivity) :
    OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(querySnapshots: QuerySnapshot?) {
        if (querySnapshots == null || querySnapshots.isEmpty) return
        // If several documents match, only the first one is updated.
        val document = querySnapshots.documents[0]
        val mapUpdate = hashMapOf<String, Any>("lastLogin" to FieldValue.serverTimestamp())
        document.reference
            .update(mapUpdate)
            .addOnCompleteListener(QueryLastLoginUpdateListener(this))
    }
}
