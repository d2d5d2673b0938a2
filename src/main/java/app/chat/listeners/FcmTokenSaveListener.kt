package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class FcmTokenSaveListener(val token: String) : OnSuccessListener<Any?> {

    override fun onSuccess(t: Any?) {
        val result = t as QuerySnapshot?
        if (result != null && !result.isEmpty) {
            val list = result.documents as ArrayList<DocumentSnapshot>
            val ref = list[0].reference
            ref.update(hashMapOf("fcmToken" to token)).addOnSuccessListener(IgnoredSuccessListener)
        }
    }
}
