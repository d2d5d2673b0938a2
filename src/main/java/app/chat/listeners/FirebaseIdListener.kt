package app.chat.listeners

import net.mimedor.omeglechat.HomeActivity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class FirebaseIdListener(val activity: HomeActivity) : EventListener<Any?> {

    override fun onEvent(value: Any?, e: FirebaseFirestoreException?) {
        val result: QuerySnapshot? = value as QuerySnapshot?
        if (result != null && !result.isEmpty) {
            // Only the first matching document is used, and its id is saved as "firebaseId".
            val list = result.documents as ArrayList<DocumentSnapshot>
            val ref = list[0]
            // !! throws if that document has no data.
            val userDataMap = ref.data!!
            HomeActivity.saveUserData(activity, userDataMap)

            val editor = activity.sharedPreferences.edit()
            editor.putString("firebaseId", ref.id)
            editor.apply()
            editor.commit()
        }
    }
}
