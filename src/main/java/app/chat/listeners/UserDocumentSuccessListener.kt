package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import net.mimedor.omeglechat.LoginActivity
import com.google.firebase.firestore.FieldValue

class UserDocumentSuccessListener constructor(val activity: LoginActivity) :
    OnSuccessListener<Any?> {
    /**
     * The snapshot arrives untyped and is cast here. A null snapshot skips both the update and any
     * navigation.
     */
    override fun onSuccess(documentSnapshot: Any?) {
        val modelUser = documentSnapshot as DocumentSnapshot?
        if (modelUser != null) {
            val mapUpdate = hashMapOf<String, Any>(
                "lastLogin" to FieldValue.serverTimestamp()
            )
            modelUser.reference
                .update(mapUpdate)
                .addOnCompleteListener(LastLoginUpdateListener(this))
        }
    }
}
