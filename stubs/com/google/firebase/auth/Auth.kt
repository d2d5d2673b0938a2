// Stand-in for Firebase Authentication (com.google.firebase.auth), a sign-in service that is not
// served here: accounts live in memory, none is made in advance. Email/password accounts are made by
// createUserWithEmailAndPassword; a Google credential signs in the account named by the email claim
// of its ID token, making it on first use. Tasks are real play-services Tasks.
package com.google.firebase.auth

import com.google.firebase.Instances
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.UUID

open class AuthCredential internal constructor(internal val email: String?, internal val password: String?, internal val idToken: String?)

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email, password, null)
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(null, null, idToken)
}

class FirebaseAuthException(message: String) : Exception(message)

class AuthResult internal constructor(val user: FirebaseUser?)

internal class Account(val uid: String, val email: String, var password: String?, var verified: Boolean)

class FirebaseUser internal constructor(private val auth: FirebaseAuth, internal val account: Account) {
    val uid: String get() = account.uid
    val email: String? get() = account.email
    var isEmailVerified: Boolean = account.verified
        private set

    /**
     * Sends no mail; in this stub only verifyEmail marks an account verified, whereas Firebase
     * mails a link the user must follow.
     */
    fun sendEmailVerification(): Task<Void> = Tasks.forResult(null)

    fun reload(): Task<Void> {
        isEmailVerified = account.verified
        return Tasks.forResult(null)
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> =
        auth.check(credential).continueWith { task ->
            if (task.result !== account) throw FirebaseAuthException("The credential does not belong to this user.")
            null
        }

    fun updatePassword(password: String): Task<Void> {
        if (password.length < 6) return Tasks.forException(FirebaseAuthException("The password must be 6 characters long or more."))
        account.password = password
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        auth.remove(account)
        return Tasks.forResult(null)
    }
}

class FirebaseAuth private constructor() {
    private val accounts = mutableMapOf<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    val uid: String? get() = currentUser?.uid

    /**
     * Accepts any email string, unlike Firebase, which rejects a badly formatted address.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (accounts.containsKey(email)) return Tasks.forException(FirebaseAuthException("The email address is already in use by another account."))
        if (password.length < 6) return Tasks.forException(FirebaseAuthException("The password must be 6 characters long or more."))
        return signedIn(Account(UUID.randomUUID().toString(), email, password, false).also { accounts[email] = it })
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        signInWithCredential(EmailAuthProvider.getCredential(email, password))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        check(credential).onSuccessTask { signedIn(it!!) }

    fun signOut() {
        currentUser = null
    }

    /** Marks an account's email as verified, as following the mailed link would (tests only). */
    fun verifyEmail(email: String) {
        accounts[email]?.verified = true
    }

    internal fun check(credential: AuthCredential): Task<Account> {
        if (credential.idToken != null) {
            // A Google ID token is a JWT; its payload names the account
            val claims = try {
                JSONObject(String(Base64.decode(credential.idToken.split(".")[1], Base64.URL_SAFE)))
            } catch (e: Exception) {
                return Tasks.forException(FirebaseAuthException("The supplied auth credential is malformed."))
            }
            val email = claims.getString("email")
            return Tasks.forResult(accounts.getOrPut(email) { Account(claims.optString("sub", UUID.randomUUID().toString()), email, null, true) })
        }
        val account = accounts[credential.email]
            ?: return Tasks.forException(FirebaseAuthException("There is no user record corresponding to this identifier."))
        if (account.password != credential.password) return Tasks.forException(FirebaseAuthException("The password is invalid or the user does not have a password."))
        return Tasks.forResult(account)
    }

    internal fun remove(account: Account) {
        accounts.remove(account.email)
        if (currentUser?.account === account) currentUser = null
    }

    private fun signedIn(account: Account): Task<AuthResult> {
        val user = FirebaseUser(this, account)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAuth = Instances.of(FirebaseAuth::class.java) { FirebaseAuth() }
    }
}
