package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import net.mimedor.omeglechat.LoginActivity

class UserDocumentSuccessListener<TResult> constructor(val activity: LoginActivity) :
    OnSuccessListener<Any?> {
    /**
     * The snapshot arrives untyped and is cast here. A null snapshot skips both the update and any
     * navigation.
     */
    override fun onSuccess(documentSnapshot: Any?) {
        val modelUser = documentSnapshot as DocumentSnapshot?
        if (modelUser != null) {
            val mapUpdate = hashMapOf<String, Any>(
                "lastLogin" to e.i.e.t.n_2.a
            )
            modelUser.reference
                .update(mapUpdate)
                .addOnCompleteListener(LastLoginUpdateListener<Void?>(this))
        }
    }
}
