package app.notifications

import e.i.b.f.l.g
import e.i.e.t.b0
import e.i.e.t.d0
import e.i.e.t.m0.o0
import e.i.e.t.m0.p0
import java.util.ArrayList

class NotificationsQueryListener<TResult>(val fragment: NotificationsFragment) :
    g<d0> {

    override fun onSuccess(snapshot: d0) {
        // With no matching user no listener is attached and no notifications ever show.
        if (!snapshot.isEmpty) {
            val document = snapshot.b()[0]
            val user = document.b()!!
            val uid = user["uid"] as String

            // Notifications ordered by timestamp, newest first
            val query = fragment.mFirestore.a("Notifications")
            val pathString = "timestamp"
            val value = b0.a_2.DESCENDING
            val path =
                e.i.e.t.m_2.a(pathString)
            e.i.e.t.n0.d.a(path, "Provided field path must not be null.")
            val internalPath = path.a
            val nonNullDirection = value
            e.i.e.t.n0.d.a(
                nonNullDirection,
                "Provided direction must not be null."
            )
            val mutableQuery = query.a
            // orderBy must be added before any start or end cursor, as the thrown messages state.
            if (mutableQuery.i != null) {
                throw java.lang.IllegalArgumentException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().")
            } else if (mutableQuery.j != null) {
                throw java.lang.IllegalArgumentException("Invalid query. You must not call Query.endAt() or Query.endBefore() before calling Query.orderBy().")
            } else {
                val fieldOrder = mutableQuery.f()
                if (query.a.b() == null && fieldOrder != null) {
                    query.a(internalPath, fieldOrder)
                }

                // Any direction other than ASCENDING maps to descending, so DESCENDING above gives
                // newest first.
                val directionOperator = if (nonNullDirection === b0.a_2.ASCENDING) o0.a_2.ASCENDING else o0.a_2.DESCENDING
                val orderBy = o0(directionOperator, internalPath)
                e.i.e.t.r0.a_2.a(
                    !mutableQuery.h(),
                    "No ordering is allowed for document query"
                )
                // With no earlier orderBy, the first one must be on the field from
                // mutableQuery.f(), or this throws.
                if (mutableQuery.a.isEmpty()) {
                    val firstOrderByField = mutableQuery.f()
                    if (firstOrderByField != null && !firstOrderByField.equals(orderBy.b)) {
                        e.i.e.t.r0.a_2.a("First orderBy must match inequality field")
                        throw NullPointerException()
                    }
                }

                // The order list is copied into a new query, leaving the existing query's order
                // unchanged.
                val newOrderBy: MutableList<o0> = ArrayList<o0>(mutableQuery.a)
                newOrderBy.add(orderBy)
                val newQuery = p0(
                    mutableQuery.e_4,
                    mutableQuery.f,
                    mutableQuery.d,
                    newOrderBy,
                    mutableQuery.g_3,
                    mutableQuery.h,
                    mutableQuery.i,
                    mutableQuery.j
                )
                // The snapshot listener goes on the ordered query, not the unordered collection.
                b0(newQuery, query.b).a(NotificationsListener<d0>(fragment))
            }
        }
    }
}
