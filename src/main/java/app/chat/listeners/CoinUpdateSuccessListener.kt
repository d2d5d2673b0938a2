package app.chat.listeners

import kotlin.jvm.internal.Ref

class CoinUpdateSuccessListener<TResult>(val coinRef: Ref.ObjectRef<Int?>): e.i.b.f.l.g<Any?> {
    override fun onSuccess(t: Any?) {
        val result = t as e.i.e.t.d0
        // list[0] throws if nothing matched; only the first match gets the coin.
        val list = result.b() as ArrayList<e.i.e.t.j_2>
        val doc = list[0].d()
        doc.a(mapOf("coin" to coinRef.element))
    }
}
