package app.settings.listeners

import e.i.b.f.l.b
import e.i.b.f.l.j_2
import e.i.e.c0.i_2

class TaskContinuation<TResult, TContinuationResult>(val source: i_2) : b<TResult, TContinuationResult> {
    override fun a(task: j_2<TResult>): TContinuationResult? {
        // A failed task passes its exception on instead of running the source
        if (!task.e()) {
            val exception = task.a()
            if (exception != null) {
                throw exception
            }
        }

        // A task where e() is false but a() is null still falls through and runs the source.
        return source.a() as TContinuationResult?
    }
}
