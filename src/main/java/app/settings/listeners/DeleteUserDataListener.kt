package app.settings.listeners

import e.i.b.f.l.e_2
import e.i.b.f.l.g
import e.i.b.f.l.j_2
import e.i.e.m.i0.d0
import net.mimedor.omeglechat.ui.settings.SettingsFragment
import java.util.ArrayList

class DeleteUserDataListener<TResult>(val fragment: SettingsFragment) : e_2<Void> {

    override fun a(it: j_2<Void>) {
        val users =
            SettingsHolder.mFirestore.a("Users").a(
                "email",
                (SettingsHolder.mAuth.f as d0?)?.b_3?.e_4!!
            )
        users.a().a(object : g<e.i.e.t.d0> {
            override fun onSuccess(snapshot: e.i.e.t.d0) {
                val result = snapshot.b() as ArrayList<*>
                // Only the first match is used; an empty result throws here.
                val userDataPath = (result[0] as e.i.e.t.j_2).d()
                userDataPath.a().a(ReauthSuccessListener<Void>(this@DeleteUserDataListener))
            }
        })
    }
}
