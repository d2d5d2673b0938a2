/*
 * Runs the tests by hand. idle() drains the main looper, and done() turns a finished play-services
 * Task into its result or throws its failure. account() uses both to build a signed-in user with a
 * Users document. The auth and db getters look up their instance on every access, so each test
 * gets the one for its own application. The Activity extensions click and type into views, and
 * read the next started screen or the alert banner.
 */
package net.mimedor.omeglechat

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.alert.view.AlertView
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Robolectric installs no content providers: do what the device would for Picasso's. */
fun installPicasso() {
    org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Idles first because task continuations run on the main looper. A task that is still unfinished
 * after that makes task.result throw.
 */
fun <T> done(task: Task<T>): T {
    idle()
    task.exception?.let { throw it }
    @Suppress("UNCHECKED_CAST")
    return task.result as T
}

val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

/** Makes an email account (verified or not) with a Users document, and leaves it signed in. */
fun account(email: String, verified: Boolean = true, fields: Map<String, Any?> = emptyMap()): String {
    updateJson(1)
    val uid = done(auth.createUserWithEmailAndPassword(email, "secret1")).user!!.uid
    if (verified) auth.verifyEmail(email)
    // Signing in again makes a new FirebaseUser, so isEmailVerified reflects verifyEmail rather
    // than the unverified state the account was created with.
    auth.signOut()
    done(auth.signInWithEmailAndPassword(email, "secret1"))
    // With +, keys in fields override these defaults; for example, fields = mapOf("coin" to 12)
    // stores coin 12.
    val user = mapOf("uid" to uid, "email" to email, "gender" to "Male", "country" to "us", "coin" to 0) + fields
    // Returns the Users document id, not the auth uid.
    return done(db.collection("Users").add(user)).id
}

/** Points home's update check ("updateUrl") at an update JSON on this machine with this versionCode. */
fun updateJson(versionCode: Int) {
    val json = File.createTempFile("update", ".json")
    json.writeText("""{"versionCode": $versionCode, "cancellable": false, "url": "https://app.example/download",
        "updates": [{"title": "Faster chat", "description": "Messages arrive sooner."}]}""")
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("updateUrl", json.toURI().toString()).commit()
}

/** A Google ID token whose payload names the account. */
fun googleToken(email: String) = "e30." + Base64.encodeToString("""{"email":"$email","sub":"g-$email"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".sig"

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    // Idles after the click, so work that the click handler posted has finished when the call
    // returns.
    idle()
}

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/**
 * Each call pops one started intent from the shadow and gives null when none is left.
 */
fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** The title and text of the alert banner showing over the activity, if any. */
fun Activity.banner(): String? {
    val decor = window.decorView as ViewGroup
    for (i in 0 until decor.childCount) {
        // Only direct children of the decor view are searched, and the first AlertView found is
        // reported.
        val alert = decor.getChildAt(i) as? AlertView ?: continue
        return "${alert.titleView.text}: ${alert.textView.text}"
    }
    return null
}
