package app.model

import com.stfalcon.chatkit.commons.models.IUser

/**
 * Identified solely by id; getAvatar() yields null for every instance.
 */
class User(id: String, name: String?, avatar: String? = null, online: Boolean = false) : IUser {

    private val id: String

    init {
        this.id = id
    }

    override fun getId(): String {
        return id
    }

    override fun getAvatar(): String? {
        return null
    }
}
