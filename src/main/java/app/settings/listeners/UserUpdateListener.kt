package app.settings.listeners

import e.i.b.f.l.g
import e.i.e.t.d0
import net.mimedor.omeglechat.ui.settings.SettingsFragment
import java.util.ArrayList
import java.util.HashMap

class UserUpdateListener<TResult>(
    val fragment: SettingsFragment,
    val updates: HashMap<String, Any>
) : g<d0> {

    override fun onSuccess(snapshot: d0) {
        // No matching user means no update and no message.
        if (snapshot.isEmpty) {
            return;
        }

        val result = snapshot.b() as ArrayList<*>
        // Only the first matching document receives the updates.
        val item = result[0] as e.i.e.t.j_2
        val path = item.d()
        path.a(updates).a(ProfilePictureSavedListener<Void>(this))
    }

}
