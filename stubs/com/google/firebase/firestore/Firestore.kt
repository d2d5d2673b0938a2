// Stand-in for Cloud Firestore (com.google.firebase.firestore), a server that is not served here:
// a small working database kept in memory. Documents, sub-collections, add/set/update/delete,
// whereEqualTo, orderBy, get and snapshot listeners that hear every later change, all through
// real play-services Tasks; listeners are called on the main thread, as the real client does.
package com.google.firebase.firestore

import com.google.firebase.Instances
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.UUID

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FieldValue private constructor() {
    companion object {
        private val SERVER_TIMESTAMP = FieldValue()

        @JvmStatic
        fun serverTimestamp(): FieldValue = SERVER_TIMESTAMP
    }
}

class FirebaseFirestore private constructor() {
    internal val documents = sortedMapOf<String, Map<String, Any?>>()
    private val watchers = mutableListOf<() -> Unit>()

    fun collection(path: String) = CollectionReference(this, path)

    internal fun write(path: String, data: Map<String, Any?>?) {
        // Any FieldValue, not only serverTimestamp, is stored as Timestamp.now() from the device
        // clock at write time, where the real client stores the server's commit time.
        if (data == null) documents.remove(path) else documents[path] = data.mapValues { stored(it.value) }
        // every watcher compares what it sees now with what it last reported
        watchers.toList().forEach { it() }
    }

    internal fun watch(check: () -> Unit): ListenerRegistration {
        val watcher = { Handler(Looper.getMainLooper()).post(check); Unit }
        watchers.add(watcher)
        watcher()
        return ListenerRegistration { watchers.remove(watcher) }
    }

    private fun stored(value: Any?): Any? = when (value) {
        is FieldValue -> Timestamp.now()
        is Int -> value.toLong()
        is Short -> value.toLong()
        is Byte -> value.toLong()
        is Float -> value.toDouble()
        is Map<*, *> -> value.entries.associate { it.key.toString() to stored(it.value) }
        is Collection<*> -> value.map { stored(it) }
        is Array<*> -> value.map { stored(it) }
        else -> value
    }

    internal fun equal(a: Any?, b: Any?) = stored(a) == stored(b)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseFirestore = Instances.of(FirebaseFirestore::class.java) { FirebaseFirestore() }
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val order: Pair<String, Direction>? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?) = Query(firestore, collectionPath, filters + (field to value), order)

    fun orderBy(field: String, direction: Direction) = Query(firestore, collectionPath, filters, field to direction)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(run(), emptyList()))

    fun addSnapshotListener(listener: EventListener<in QuerySnapshot>): ListenerRegistration {
        var last: List<QueryDocumentSnapshot>? = null
        return firestore.watch {
            val now = run()
            val before = last
            if (before == null || before.map { it.id to it.data } != now.map { it.id to it.data }) {
                last = now
                listener.onEvent(QuerySnapshot(now, changes(before ?: emptyList(), now)), null)
            }
        }
    }

    private fun changes(before: List<QueryDocumentSnapshot>, now: List<QueryDocumentSnapshot>): List<DocumentChange> {
        val old = before.associateBy { it.id }
        val ids = now.map { it.id }.toSet()
        return now.filter { old[it.id]?.data != it.data }.map {
            DocumentChange(if (old.containsKey(it.id)) DocumentChange.Type.MODIFIED else DocumentChange.Type.ADDED, it)
        } + before.filter { it.id !in ids }.map { DocumentChange(DocumentChange.Type.REMOVED, it) }
    }

    private fun run(): List<QueryDocumentSnapshot> {
        val prefix = "$collectionPath/"
        var found = firestore.documents.entries
            .filter { it.key.startsWith(prefix) && !it.key.substring(prefix.length).contains('/') }
            .filter { entry -> filters.all { (field, value) -> firestore.equal(entry.value[field], value) } }
            .map { QueryDocumentSnapshot(DocumentReference(firestore, it.key), it.value) }
        // Documents that lack the field sort as null, first when ascending and last when
        // descending, where the real orderBy leaves such documents out of the result.
        order?.let { (field, direction) ->
            val sorted = found.sortedWith { a, b -> compareValues(a.get(field) as Comparable<Any>?, b.get(field) as Comparable<Any>?) }
            found = if (direction == Direction.DESCENDING) sorted.reversed() else sorted
        }
        return found
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20))

    fun document(id: String) = DocumentReference(firestore, "$collectionPath/$id")

    fun add(data: Any): Task<DocumentReference> {
        val reference = document()
        return reference.set(data).continueWith { reference }
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(name: String) = CollectionReference(firestore, "$path/$name")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.documents[path]))

    fun set(data: Any): Task<Void> {
        // An argument that is not a Map, such as a plain object, throws ClassCastException here,
        // where the real set and add turn its properties into fields.
        @Suppress("UNCHECKED_CAST")
        firestore.write(path, data as Map<String, Any?>)
        return Tasks.forResult(null)
    }

    fun update(data: Map<String, Any?>): Task<Void> {
        val current = firestore.documents[path]
            ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND))
        // Keys are merged as top-level names, so a dotted key like a.b stays one field, where the
        // real update reads dots as a path into nested maps.
        firestore.write(path, current + data)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.write(path, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<in DocumentSnapshot>): ListenerRegistration {
        var reported = false
        var last: Map<String, Any?>? = null
        return firestore.watch {
            val now = firestore.documents[path]
            if (!reported || now != last) {
                reported = true
                last = now
                listener.onEvent(DocumentSnapshot(this, now), null)
            }
        }
    }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    enum class ServerTimestampBehavior { ESTIMATE }

    val id: String get() = reference.id

    open val data: MutableMap<String, Any?>? get() = fields?.toMutableMap()

    fun exists() = fields != null

    open fun getData(behavior: ServerTimestampBehavior): MutableMap<String, Any?>? = data

    /**
     * Only a top-level key is looked up, where the real get also follows dotted paths into nested
     * maps.
     */
    fun get(field: String): Any? = fields?.get(field)

    fun getLong(field: String): Long? = (fields?.get(field) as Number?)?.toLong()
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override val data: MutableMap<String, Any?> get() = super.data!!

    override fun getData(behavior: ServerTimestampBehavior): MutableMap<String, Any?> = data
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(
    val documents: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator() = documents.iterator()
}
