package app.settings.listeners

import e.i.b.f.l.g

class ReauthSuccessListener<TResult>(val owner: DeleteUserDataListener<*>) : g<Void> {

    override fun onSuccess(it: Void?) {
        // The !! throws if mAuth.f is null or its n() returns null.
        SettingsHolder.mAuth.f?.n()!!
                .a(CompletionToastListener<Void>(this))
    }
}
