package app.model

import e.q.a.h.d.b

/**
 * Identified solely by id; a() yields null for every instance.
 */
class User(id: String, name: String?, avatar: String? = null, online: Boolean = false) : b {

    private val id: String

    init {
        this.id = id
    }

    override fun getId(): String {
        return id
    }

    override fun a(): String? {
        return null
    }
}
