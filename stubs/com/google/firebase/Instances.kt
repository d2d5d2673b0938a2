// Part of the Firebase stand-ins: like the real default FirebaseApp, each stand-in service has one
// instance per running application.
package com.google.firebase

import android.app.ActivityThread
import android.app.Application
import java.util.WeakHashMap

internal object Instances {
    private val byApplication = WeakHashMap<Application?, MutableMap<Class<*>, Any>>()

    @Synchronized
    fun <T : Any> of(type: Class<T>, make: () -> T): T =
        type.cast(byApplication.getOrPut(ActivityThread.currentApplication()) { mutableMapOf() }.getOrPut(type, make))
}
