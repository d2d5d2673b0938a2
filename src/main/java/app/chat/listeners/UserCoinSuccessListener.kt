package app.chat.listeners

import kotlin.jvm.internal.Ref

class UserCoinSuccessListener<TResult>(val coinRef: Ref.ObjectRef<Int?>) : e.i.b.f.l.g<Any?> {

    override fun onSuccess(t: Any?) {
        val result = t as e.i.e.t.d0
        val list = result.b() as ArrayList<e.i.e.t.j_2>
        // Throws if no document matched; only the first one's coin is overwritten.
        val doc = list[0].d()
        doc.a(mapOf("coin" to coinRef.element))
    }
}
