package app.notifications

import e.i.b.f.l.g

class CoinBalanceListener<TResult>(private val fragment: StoreFragment) : g<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {

        taskSnapshotResult as e.i.e.t.j_2
        // The balance updates only when a() returns false.
        if (!taskSnapshotResult.a()) {
            val doc = taskSnapshotResult.b()
            // "coin" must be stored as a Long; any other number type fails this cast.
            val coins = doc!!["coin"] as Long
            StoreFragment.updateCoinText(fragment, coins.toString())
        }
    }
}
