/*
 * Snapshot listener that takes the first document of a non-empty query result. It passes that
 * document's field map to HomeActivity.saveUserData and stores the document's id under
 * "firebaseId" in the activity's shared preferences. Null or empty snapshots, including those that
 * come with an error, are skipped.
 */
package app.chat.listeners

import net.mimedor.omeglechat.HomeActivity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class FirebaseIdListener(val activity: HomeActivity) : EventListener<QuerySnapshot> {

    override fun onEvent(result: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (result != null && !result.isEmpty) {
            val list = result.documents
            val ref = list[0]
            val userDataMap = ref.data!!
            HomeActivity.saveUserData(activity, userDataMap)

            val editor = activity.sharedPreferences.edit()
            editor.putString("firebaseId", ref.id)
            editor.apply()
            editor.commit()
        }
    }
}
