/*
 * Runs after the user's stored data is deleted. It then deletes the signed-in auth account and
 * reports the outcome through CompletionToastListener.
 */
package app.settings.listeners

import com.google.android.gms.tasks.OnSuccessListener

class UserDataDeletedListener(val owner: DeleteUserDataListener) : OnSuccessListener<Void> {

    override fun onSuccess(it: Void?) {
        // The !! throws if auth.currentUser is null.
        SettingsHolder.auth.currentUser?.delete()!!
                .addOnCompleteListener(CompletionToastListener(this))
    }
}
