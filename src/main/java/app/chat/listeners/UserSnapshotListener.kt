/*
 * Handles completion of the task that adds a user document. On success it saves the new document's
 * id to the activity's preferences and routes by email verification. An unsuccessful task returns
 * without saving or navigating.
 */
package app.chat.listeners

import android.content.SharedPreferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.mimedor.omeglechat.LoginActivity
import com.google.firebase.firestore.DocumentReference

class UserSnapshotListener constructor(val owner: LoginActivity) :
    OnCompleteListener<DocumentReference> {
    /**
     * Saves the id under "firebaseId" before navigating. A failed write is left to the failure
     * listener.
     */
    override fun onComplete(userSnapshot: Task<DocumentReference>) {
        if (!userSnapshot.isSuccessful) return
        val preferences: SharedPreferences = owner.mSharedPreferences
        val editor = preferences.edit()
        editor.putString("firebaseId", userSnapshot.result!!.id)
        // apply queues an asynchronous disk write. The commit that follows writes the same edit
        // synchronously on the calling thread, so the id is on disk before navigation starts.
        editor.apply()
        editor.commit()
        // currentUser!! throws if the user signed out between the write and this callback.
        if (owner.mAuth.currentUser!!.isEmailVerified) {
            owner.navigateToHome()
        } else if (owner.mAuth.currentUser!!.isEmailVerified == false) {
            owner.navigateToEmailVerify()
        }
    }
}
