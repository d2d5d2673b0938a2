// Stand-in for Firebase Storage (com.google.firebase.storage), a server that is not served here:
// uploaded files are kept in the app's cache folder, and a download URL is a file Uri of the stored
// bytes, so whatever reads it gets them back.
package com.google.firebase.storage

import android.app.ActivityThread
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Instances
import java.io.File

class StorageException(message: String) : Exception(message)

class UploadTask private constructor() {
    class TaskSnapshot internal constructor()
}

class StorageReference internal constructor(private val root: File, val path: String) {
    private val file get() = File(root, path)

    fun child(path: String) = StorageReference(root, if (this.path.isEmpty()) path else "${this.path}/$path")

    /**
     * The real putFile returns an UploadTask that is itself a Task with progress, pause and
     * cancel; here the copy is finished before a plain completed Task comes back.
     */
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        file.parentFile!!.mkdirs()
        ActivityThread.currentApplication().contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        Tasks.forResult(UploadTask.TaskSnapshot())
    } catch (e: Exception) {
        Tasks.forException(StorageException("Upload failed: ${e.message}"))
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(StorageException("Object does not exist at location."))
}

class FirebaseStorage private constructor() {
    val reference = StorageReference(File(ActivityThread.currentApplication().cacheDir, "firebase-storage"), "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = Instances.of(FirebaseStorage::class.java) { FirebaseStorage() }
    }
}
