/*
 * Stamps a fetched user document with lastLogin. FieldValue.serverTimestamp() makes Firestore fill
 * in its own time when the write is applied, instead of using the device clock. Once the write
 * completes, LastLoginUpdateListener uses this listener's activity to navigate.
 */
package app.chat.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import net.mimedor.omeglechat.LoginActivity
import com.google.firebase.firestore.FieldValue

class UserDocumentSuccessListener constructor(val activity: LoginActivity) :
    OnSuccessListener<DocumentSnapshot> {
    /**
     * A null snapshot skips both the update and any
     * navigation.
     */
    override fun onSuccess(modelUser: DocumentSnapshot?) {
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
