package app.chat.dialogs

import android.widget.Toast

import com.google.firebase.auth.FirebaseAuth

import e.i.b.f.l.e_2
import e.i.b.f.l.f
import e.i.b.f.l.j_2
import e.i.e.m.h0.a.m1
import e.i.e.m.h0.a.y0

/**
 * Nothing runs unless task.e() is true; otherwise the dialog buttons keep whatever state they had.
 */
class CredentialLinkListener<TResult>(val host: EditPasswordDialog, val idToken: String) : e_2<Void> {

    override fun a(task: j_2<Void>) {
        if (task.e()) {
            // `!!` throws here if host.mAuth.f is null when the outer task completes.
            val user = host.mAuth.f!!
            // Sets idToken as the new password of the signed-in user
            e.f.a.a.c.b.c(idToken)
            val auth = FirebaseAuth.getInstance(user.p())
            e.f.a.a.c.b.b(user)
            e.f.a.a.c.b.c(idToken)
            val api = auth.e_4
            val app = auth.a
            val callback = auth.d()
            val request: m1 = y0(idToken)
            request.a(app)
            request.a(user)
            request.a(callback as Any)
            request.a(callback)
            api.a(api.b(request), request)
                .a(e_2<Void> {
                    // Both buttons are re-enabled on this path only when it.e() is true, and only
                    // after the success dialog is shown.
                    if (it.e()) {
                        EditPasswordDialog.showSuccessDialog(this.host)
                        this.host.backBtn.isEnabled = true
                        this.host.updateBtn.isEnabled = true
                        this.host.a(false, false)
                    }
                })
                .a(f { exception ->
                    this.host.backBtn.isEnabled = true
                    this.host.updateBtn.isEnabled = true
                    Toast.makeText(this.host.l(), exception.message, Toast.LENGTH_SHORT).show()
                })
        }
    }


}
