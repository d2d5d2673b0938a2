package app.chat.listeners

/**
 * Does nothing on completion, success or failure alike.
 */
object EmptyCompleteListener : e.i.b.f.l.e_2<Void> {
    override fun a(task: e.i.b.f.l.j_2<Void>) {
    }
}
