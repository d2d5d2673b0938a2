/*
 * On a failed task, re-enables the fragment's update button so the user can try again, and shows
 * the exception message as a short toast.
 */
package app.chat.dialogs

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

class EnableOnFailureListener(private val fragment: EditGenderFragment): OnFailureListener {
    override fun onFailure(e: Exception) {
        fragment.run {
            updateBtn.isEnabled = true
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
