package app.chat.listeners

import net.mimedor.omeglechat.HomeActivity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot

class UserDataListener(val activity: HomeActivity) : EventListener<Any?> {

    override fun onEvent(userDocument: Any?, e: FirebaseFirestoreException?) {
        val documentSnapshot = userDocument as DocumentSnapshot?
        val userDataMap = documentSnapshot?.data
        // A null snapshot or missing document data leaves the saved user data unchanged.
        if (userDataMap != null) {
            HomeActivity.saveUserData(activity, userDataMap)
        }
    }
}
