package app.chat.listeners

/**
 * Completion is ignored whatever the task outcome.
 */
object NoOpCompleteListener : e.i.b.f.l.e_2<Void> {
    override fun a(task: e.i.b.f.l.j_2<Void>) {
    }
}
