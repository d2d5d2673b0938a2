package app.notifications

import e.i.b.f.l.g
import e.i.e.t.d0

import java.util.ArrayList

class UserCoinListener<TResult>(private val fragment: StoreFragment) : g<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {
        taskSnapshotResult as d0
        // An empty result leaves the shown balance unchanged.
        if (!taskSnapshotResult.isEmpty()) {
            val userList = taskSnapshotResult.b() as ArrayList<*>
            // Only the first returned document is read; any further matches are ignored.
            val userDocument = userList[0] as e.i.e.t.j_2
            val user = userDocument.b()
            val userCoins = user!!["coin"] as Long
            StoreFragment.updateCoinText(fragment, userCoins.toString())
        }
    }
}
