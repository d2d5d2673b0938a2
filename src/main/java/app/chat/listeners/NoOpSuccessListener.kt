package app.chat.listeners

/**
 * Stateless singleton; the success result is ignored.
 */
object NoOpSuccessListener : e.i.b.f.l.g<Any?> {
    override fun onSuccess(t: Any?) {
    }
}
