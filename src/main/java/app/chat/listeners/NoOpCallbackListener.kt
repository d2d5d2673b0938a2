package app.chat.listeners

import e.l.d.d2.a_2

/**
 * Every callback is empty, so passing this ignores all events.
 */
class NoOpCallbackListener : a_2 {
    override fun a(message: e.l.d.b2.c?) {
    }

    override fun a() {
    }

    override fun b() {
    }

    override fun c() {
    }
}
