package app.chat.listeners

class FcmTokenSaveListener(val token: String) : e.i.b.f.l.g<Any?> {

    override fun onSuccess(t: Any?) {
        val result = t as e.i.e.t.d0?
        if (result != null && !result.isEmpty()) {
            val list = result.b() as ArrayList<e.i.e.t.j_2>
            val ref = list[0].d()
            ref.a(hashMapOf("fcmToken" to token)).a(IgnoredSuccessListener)
        }
    }
}
