/*
 * Writes a map of field updates to the first document of a query result, then lets
 * ProfilePictureSavedListener report success; an empty result skips the write with no message.
 */
package app.settings.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import net.mimedor.omeglechat.ui.settings.SettingsFragment
import java.util.HashMap

class UserUpdateListener(
    val fragment: SettingsFragment,
    val updates: MutableMap<String, Any?>
) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        if (snapshot.isEmpty) {
            return;
        }

        val item = snapshot.documents[0]
        val path = item.reference
        path.update(updates).addOnSuccessListener(ProfilePictureSavedListener(this))
    }

}
