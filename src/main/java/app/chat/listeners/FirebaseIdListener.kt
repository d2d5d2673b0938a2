package app.chat.listeners

import net.mimedor.omeglechat.HomeActivity

class FirebaseIdListener<T>(val activity: HomeActivity) : e.i.e.t.k_2<Any?> {

    override fun a(value: Any?, e: e.i.e.t.p_2?) {
        val result: e.i.e.t.d0? = value as e.i.e.t.d0?
        if (result != null && !result.isEmpty()) {
            // Only the first matching document is used, and its id is saved as "firebaseId".
            val list = result.b() as ArrayList<e.i.e.t.j_2>
            val ref = list[0]
            // !! throws if that document has no data.
            val userDataMap = ref.b()!!
            HomeActivity.saveUserData(activity, userDataMap)

            val editor = activity.sharedPreferences.edit()
            editor.putString("firebaseId", ref.c())
            editor.apply()
            editor.commit()
        }
    }
}
