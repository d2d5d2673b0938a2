package app.chat.dialogs

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.alert.view.f
import net.mimedor.omeglechat.R

internal class GenderSaveListener(private val owner: GenderQueryListener) : OnCompleteListener<Void> {


    override fun onComplete(task: Task<Void>) {

        val gender = owner.gender
        // OnCompleteListener also runs on failure. Only when task.e() holds is the gender cached,
        // the button re-enabled and the dialog closed.
        if (task.e()) {
            val sharedPreferences = owner.fragment.mSharedPreferences
            val editor = sharedPreferences.edit()
            editor.putString("gender", gender)
            editor.apply()
            editor.commit()
            owner.fragment.updateBtn.isEnabled = true
            val errorDialog = f.a(owner.fragment.G())
            errorDialog.b("Success")
            errorDialog.a("Successfully updated the gender.")
            errorDialog.a(R.color.colorAccent)
            errorDialog.b(R.drawable.ic_check_circle_white_24dp)
            errorDialog.a()


            owner.fragment.dismiss()

        }
    }


}
