package app.notifications

import e.i.b.f.l.g
import e.i.e.t.d0
import java.util.ArrayList

class UserUpdateListener<TResult>(private val updates: Map<String, Any>) : g<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {
        taskSnapshotResult as d0

        // Only the first returned document is updated; other matches stay unchanged.
        val userList = taskSnapshotResult.b() as ArrayList<*>
        val userDocument = userList[0] as e.i.e.t.j_2
        val docRef = userDocument.d()

        // update user
        docRef.a(updates)
    }

}
