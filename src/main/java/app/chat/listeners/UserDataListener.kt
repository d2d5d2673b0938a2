/*
 * Snapshot listener that forwards each non-null field map of the watched document to
 * HomeActivity.saveUserData. Missing documents and error events carry no data and change nothing.
 */
package app.chat.listeners

import net.mimedor.omeglechat.HomeActivity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot

class UserDataListener(val activity: HomeActivity) : EventListener<DocumentSnapshot> {

    override fun onEvent(documentSnapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        val userDataMap = documentSnapshot?.data
        if (userDataMap != null) {
            HomeActivity.saveUserData(activity, userDataMap)
        }
    }
}
