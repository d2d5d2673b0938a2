package app.settings.listeners

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import android.net.Uri

class TaskContinuation(val source: StorageReference) : Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
        // A failed task passes its exception on instead of running the source
        if (!task.isSuccessful) {
            val exception = task.exception
            if (exception != null) {
                throw exception
            }
        }

        // A task that failed with no exception still falls through and runs the source.
        return source.downloadUrl
    }
}
