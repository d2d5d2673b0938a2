package app.chat.listeners

/**
 * Stateless singleton; the success value is discarded.
 */
object IgnoredSuccessListener : e.i.b.f.l.g<Any?> {
    override fun onSuccess(t: Any?) {

    }
}
