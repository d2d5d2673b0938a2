// Stand-in for Firebase Instance ID (com.google.firebase.iid), a server-issued token that is not
// served here: one random token per app install, handed out through a real Task.
package com.google.firebase.iid

import com.google.firebase.Instances
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class InstanceIdResult internal constructor(val token: String)

class FirebaseInstanceId private constructor() {
    /**
     * A random UUID, not a token the messaging servers issue or accept.
     */
    private val result = InstanceIdResult(UUID.randomUUID().toString())

    val instanceId: Task<InstanceIdResult> get() = Tasks.forResult(result)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseInstanceId = Instances.of(FirebaseInstanceId::class.java) { FirebaseInstanceId() }
    }
}
