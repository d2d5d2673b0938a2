package app.home.listener

import e.i.b.f.l.f

/**
 * Stateless singleton, so one shared instance can serve every failure callback.
 */
object IgnoreFailureListener : f {
    override fun a(exception: Exception) {
        // Ignore exceptions
    }
}
