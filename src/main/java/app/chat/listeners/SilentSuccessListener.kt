package app.chat.listeners

/**
 * Singleton whose success callback does nothing with the result.
 */
object SilentSuccessListener : e.i.b.f.l.g<Any?> {
    override fun onSuccess(t: Any?) {
    }
}
