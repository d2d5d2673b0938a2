package app.chat.listeners

import net.mimedor.omeglechat.HomeActivity

class UserDataListener<T>(val activity: HomeActivity) : e.i.e.t.k_2<Any?> {

    override fun a(userDocument: Any?, e: e.i.e.t.p_2?) {
        val documentSnapshot = userDocument as e.i.e.t.j_2?
        val userDataMap = documentSnapshot?.b()
        // A null snapshot or missing document data leaves the saved user data unchanged.
        if (userDataMap != null) {
            HomeActivity.saveUserData(activity, userDataMap)
        }
    }
}
