/*
 * Finds the launcher activity of the app's own package, starts it under Robolectric and prints a
 * text outline of its visible views. start() resolves and builds the activity, then drains the
 * main looper so start-up work has run. show() then walks the decor view depth first.
 */
package net.mimedor.omeglechat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a launcher would, under Robolectric, and prints what its first screen shows.
 * Not part of the tests: run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws if no activity in the package handles MAIN with LAUNCHER.
        val name = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
        // Runs pending main-looper tasks so work posted during start-up shows in the printout.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.javaClass.simpleName}")
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        // A hidden view and its whole subtree are skipped.
        if (view.visibility != View.VISIBLE) return
        when {
            // EditText is tested before TextView because it is one; a field prints its hint and
            // then its text.
            view is EditText -> println("[field] ${view.hint ?: ""} ${view.text}")
            view is TextView && view.isClickable -> println("[button] ${view.text}")
            view is TextView && view.text.isNotEmpty() -> println(view.text)
            // SignInButton is matched by class name and printed once; its children are not walked,
            // so its inner text is not repeated.
            view.javaClass.simpleName == "SignInButton" -> println("[button] Sign in with Google")
        }
        if (view is ViewGroup && view.javaClass.simpleName != "SignInButton") for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
