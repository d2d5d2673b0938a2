/*
 * On a failed gender write, re-enables the fragment's update button and shows the exception
 * message as a short toast.
 */
package app.chat.dialogs

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

internal class GenderSaveFailureListener(private val owner: GenderQueryListener) :
    OnFailureListener {


    override fun onFailure(ex: Exception) {

        owner.fragment.updateBtn.isEnabled = true
        Toast.makeText(owner.fragment.context, ex.message, Toast.LENGTH_SHORT).show()
    }


}
