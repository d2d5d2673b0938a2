package app.settings.listeners

import android.widget.Toast
import e.i.b.f.l.e_2
import e.i.b.f.l.j_2
import net.mimedor.omeglechat.ui.settings.SettingsFragment

class CompletionToastListener<TResult>(val parent: ReauthSuccessListener<*>) : e_2<Void> {

    override fun a(it: j_2<Void>) {
        // When it.e() is false the user stays signed in and only sees this toast.
        if (it.e()) {
            SettingsFragment.logout(parent.owner.fragment)
        } else {
            Toast.makeText(parent.owner.fragment.requireActivity(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
        }
    }
}
