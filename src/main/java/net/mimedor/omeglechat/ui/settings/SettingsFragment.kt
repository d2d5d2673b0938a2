/*
 * Shows and edits the signed-in user's settings: email, name, gender, avatar, password, logout,
 * feedback and account deletion. onCreateView fills the shared SettingsHolder with the Firebase,
 * Google sign-in and preference handles and the row views, then gives each row a ClickListener.
 * The companion helpers and the listener classes read those same SettingsHolder fields, so
 * onCreateView has to run before any of them. An avatar change starts in pickImage and comes back
 * through onActivityResult, which shrinks the image, uploads it and passes the result to
 * ProfilePictureUriListener. updateProfilePicture then writes a picture URL to the user's
 * Firestore record and shows it.
 */
package net.mimedor.omeglechat.ui.settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.chat.dialogs.AskPasswordFragment
import app.chat.dialogs.EditGenderDialog
import app.chat.dialogs.EditNameFragment
import app.chat.dialogs.EditPasswordDialog
import app.settings.listeners.DeleteUserDataListener
import app.settings.listeners.LogoutListener
import app.settings.listeners.PreferenceChangeListener
import app.settings.listeners.ProfilePictureUpdateListener
import app.settings.listeners.ProfilePictureUriListener
import app.settings.listeners.SettingsHolder
import app.settings.listeners.TaskContinuation
import app.settings.listeners.UserUpdateListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import net.mimedor.omeglechat.LoginActivity
import net.mimedor.omeglechat.R
import java.io.File
import java.io.FileOutputStream
import app.alert.view.Alerter
import com.github.dhaval2404.imagepicker.ImagePicker
import id.zelory.compressor.Compressor

class SettingsFragment : Fragment() {
    /** SharedPreferences holds its change listeners weakly; this keeps them alive with the fragment. */
    val preferenceListeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Each of these callbacks registers a fresh PreferenceChangeListener for this fragment, which
        // replaces the one registered before.
        SettingsHolder.sharedPreferences.registerOnSharedPreferenceChangeListener(
            PreferenceChangeListener(
                this
            )
        )
    }

    override fun onResume() {
        super.onResume()
        SettingsHolder.sharedPreferences.registerOnSharedPreferenceChangeListener(
            PreferenceChangeListener(
                this
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // The button is read from SettingsHolder, which onCreateView has already filled by the
        // time onStart runs.
        SettingsHolder.deleteAccountButton.isEnabled = true
        SettingsHolder.sharedPreferences.registerOnSharedPreferenceChangeListener(
            PreferenceChangeListener(
                this
            )
        )
    }


    companion object {
        /**
         * pickImage starts the picker with this code, and onActivityResult acts only on results
         * that carry the same value.
         */
        const val REQUEST_IMAGE_PICK = 300


        @JvmStatic
        fun reauthenticate(fragment: SettingsFragment) {
            // The credential is built from the "token" preference alone. If that key is missing,
            // no reauthentication is tried and only a toast is shown.
            val token = SettingsHolder.sharedPreferences.getString("token", null)
            var credential: AuthCredential? = null
            if (token != null) {
                credential = GoogleAuthProvider.getCredential(token, null)
            }
            if (credential != null) {
                // This needs a signed-in Firebase user: with none, the safe call gives null and
                // the !! below throws.
                val task = SettingsHolder.auth.currentUser?.reauthenticate(credential)
                // addOnCompleteListener fires on success and on failure, so DeleteUserDataListener
                // receives the task either way.
                task!!.addOnCompleteListener(DeleteUserDataListener(fragment))
            } else {
                Toast.makeText(
                    fragment.requireActivity(),
                    "Something went wrong. Try again later",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }


        @JvmStatic
        fun showSuccessMessage(fragment: SettingsFragment, text: String?) {
            val alert = Alerter.create(fragment.requireActivity())
            alert.setTitle("Success")
            // A null text becomes an empty banner body rather than an error.
            alert.setText(text ?: "")
            alert.setBackgroundColorRes(R.color.colorAccent)
            alert.setIcon(R.drawable.ic_check_circle_white_24dp)
            alert.show()
        }


        @JvmStatic
        fun updateGenderLabel(fragment: SettingsFragment, sharedPreferences: SharedPreferences, key: String?) {
            // Changes to any other preference key are ignored. A missing gender value shows
            // "Male", the same default that onCreateView uses.
            if (key == "gender") {
                val genderVal = sharedPreferences.getString(key, "Male")
                SettingsHolder.genderText.text = genderVal
                Log.d("SETTINGS_FRAGMENT", "GENDER UPDATED")
            }
        }


        @JvmStatic
        fun updateProfilePicture(fragment: SettingsFragment, downloadUrl: String?) {
            // A stored firebaseId picks the user document directly. Without one, the code falls
            // back to finding the user by the signed-in email. With neither, nothing is written.
            val firebaseId = SettingsHolder.sharedPreferences.getString("firebaseId", null)
            val data: MutableMap<String, Any?> = HashMap()
            // The map is built before the branch, so both paths write the same single field, and a
            // null URL is written as null.
            data["profilePicture"] = downloadUrl
            if (firebaseId != null) {
                val userRef = SettingsHolder.firestore.collection("Users").document(firebaseId)
                // ProfilePictureUpdateListener is attached only for success, so a failed update
                // reaches no listener here.
                userRef.update(data).addOnSuccessListener(ProfilePictureUpdateListener(fragment))
            } else if (SettingsHolder.auth.currentUser != null) {
                val query =
                    SettingsHolder.firestore.collection("Users").whereEqualTo("email", SettingsHolder.auth.currentUser?.email)
                // UserUpdateListener receives the query result together with the same data map.
                query.get().addOnSuccessListener(UserUpdateListener(fragment, data))
            }
            // The avatar is refreshed locally whichever branch ran, even when no Firestore write
            // was started.
            fragment.loadAvatar(downloadUrl)
        }


        @JvmStatic
        fun launchImagePicker(fragment: SettingsFragment) {
            // Kept as a static entry point so ClickListener and the permission callback share one
            // way to open the picker.
            fragment.pickImage()
        }


        @JvmStatic
        fun showEditPasswordDialog(fragment: SettingsFragment) {
            val dialog: DialogFragment = EditPasswordDialog()
            // Each dialog helper needs the fragment to be attached to an activity; otherwise the
            // !! throws. The tag names the dialog within the fragment manager.
            dialog.show(fragment.activity?.supportFragmentManager?.beginTransaction()!!, "EDIT_PASSWORD_DIALOG")
        }


        @JvmStatic
        fun showEditNameDialog(fragment: SettingsFragment) {
            val dialog: DialogFragment = EditNameFragment()
            dialog.show(fragment.activity?.supportFragmentManager?.beginTransaction()!!, "EDIT_NAME_DIALOG")
        }


        @JvmStatic
        fun showEditGenderDialog(fragment: SettingsFragment) {
            val dialog: DialogFragment = EditGenderDialog()
            dialog.show(fragment.activity?.supportFragmentManager?.beginTransaction()!!, "EDIT_GENDER_DIALOG")
        }


        @JvmStatic
        fun showAskPasswordDialog(fragment: SettingsFragment) {
            val dialog: DialogFragment = AskPasswordFragment()
            dialog.show(fragment.activity?.supportFragmentManager?.beginTransaction()!!, "ASK_PASSWORD_DIALOG")
        }


        @JvmStatic
        fun logout(fragment: SettingsFragment) {
            // Firebase sign-out happens first in both branches.
            SettingsHolder.auth.signOut()
            if (SettingsHolder.googleAccount != null) {
                // For a Google account the Google client is signed out as well, and LogoutListener
                // carries on once that task completes.
                SettingsHolder.googleSignInClient.signOut().addOnCompleteListener(
                    LogoutListener(
                        fragment
                    )
                )
            } else {
                // CLEAR_TOP together with finish() leaves the login screen in place of this
                // activity.
                val intent = Intent(fragment.context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_settings, container, false)
        // These SettingsHolder fields must be set before the listeners that read them are attached
        // further down.
        SettingsHolder.auth = FirebaseAuth.getInstance()
        SettingsHolder.googleAccount = GoogleSignIn.getLastSignedInAccount(requireActivity())
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        SettingsHolder.googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        SettingsHolder.sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // The listener is registered only after sharedPreferences has been assigned just above.
        SettingsHolder.sharedPreferences.registerOnSharedPreferenceChangeListener(PreferenceChangeListener(this))
        SettingsHolder.firebaseStorage = FirebaseStorage.getInstance()
        SettingsHolder.firestore = FirebaseFirestore.getInstance()
        SettingsHolder.user = SettingsHolder.auth.currentUser
        SettingsHolder.emailText = root.findViewById<View>(R.id.email_txt) as TextView
        SettingsHolder.logoutWrap = root.findViewById(R.id.logout_wrap)
        SettingsHolder.nameWrap = root.findViewById(R.id.name_wrap)
        SettingsHolder.nameText = root.findViewById<View>(R.id.name_txt) as EditText
        SettingsHolder.password = root.findViewById(R.id.password_wrap)
        SettingsHolder.passwordDivider = root.findViewById(R.id.password_divider)
        SettingsHolder.genderWrap = root.findViewById(R.id.gender_wrap)
        SettingsHolder.genderText = root.findViewById(R.id.gender_txt)
        SettingsHolder.versionText = root.findViewById(R.id.version_txt)
        SettingsHolder.feedbackWrap = root.findViewById(R.id.feedback_wrap)
        SettingsHolder.avatarView = root.findViewById(R.id.avatar_view)
        SettingsHolder.uploadAvatarButton = root.findViewById(R.id.upload_avatar_btn)
        SettingsHolder.deleteAccountButton = root.findViewById(R.id.account_delete_btn)
        // The password row and its divider are hidden for Google accounts and shown for all
        // others.
        if (SettingsHolder.googleAccount != null) {
            SettingsHolder.password.visibility = View.GONE
            SettingsHolder.passwordDivider.visibility = View.GONE
        } else {
            SettingsHolder.password.visibility = View.VISIBLE
            SettingsHolder.passwordDivider.visibility = View.VISIBLE
        }
        // Only profilePicture, firstName and lastName fall back to null. Gender falls back to
        // "Male".
        val gender = SettingsHolder.sharedPreferences.getString("gender", "Male")
        val profilePic = SettingsHolder.sharedPreferences.getString("profilePicture", null)
        val firstName = SettingsHolder.sharedPreferences.getString("firstName", null)
        val lastName = SettingsHolder.sharedPreferences.getString("lastName", null)
        loadAvatar(profilePic)
        // This requires a signed-in user, since the !! throws when currentUser was null.
        SettingsHolder.emailText.text = SettingsHolder.user!!.email
        SettingsHolder.genderText.text = gender
        showName(firstName, lastName)
        var version = ""
        // The version is looked up by a fixed package name. If that name is not found, the label
        // is left empty.
        version = try {
            val pInfo = requireContext().packageManager.getPackageInfo("net.mimedor.omeglechat", 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        SettingsHolder.versionText.text = version
        // Row-to-index mapping: 0 logout, 1 password, 2 name, 3 avatar upload, 4 gender, 5
        // feedback, 6 account deletion. It must match the branches in ClickListener.
        SettingsHolder.logoutWrap.setOnClickListener(ClickListener(0, this))
        SettingsHolder.password.setOnClickListener(ClickListener(1, this))
        SettingsHolder.nameWrap.setOnClickListener(ClickListener(2, this))
        SettingsHolder.uploadAvatarButton.setOnClickListener(ClickListener(3, this))
        SettingsHolder.genderWrap.setOnClickListener(ClickListener(4, this))
        SettingsHolder.feedbackWrap.setOnClickListener(ClickListener(5, this))
        SettingsHolder.deleteAccountButton.setOnClickListener(ClickListener(6, this))
        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_PICK) {
            // A result without the file-path extra produces no file, so nothing is uploaded.
            val filePath = data?.getStringExtra("extra.file_path")
            val file = if (filePath != null) File(filePath) else null

            if (file != null) {
                // Shrink the picked image into the cache folder before uploading it
                val format = Bitmap.CompressFormat.JPEG
                val imagesDir = requireActivity().cacheDir.path + File.separator + "images"
                // The copy keeps the picked file's name. For example, "a.jpg" becomes
                // <cacheDir>/images/a.jpg, and the images folder is created on first use.
                val imagePath = imagesDir + File.separator + file.name
                val parentFile = File(imagePath).parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                var stream: FileOutputStream? = null
                try {
                    stream = FileOutputStream(imagePath)
                    // Compressor bounds the bitmap to 816×612, which is then written as JPEG at
                    // quality 80. The finally block flushes and closes the stream even when
                    // compression throws.
                    Compressor(requireActivity()).setMaxWidth(816).setMaxHeight(612).compressToBitmap(file).compress(format, 80, stream)
                } finally {
                    stream?.flush()
                    stream?.close()
                }
                val imgFile = File(imagePath)
                // The storage path is kept under the user's own id, so another user's upload with
                // the same file name does not replace this one.
                val storageRef: StorageReference = SettingsHolder.firebaseStorage.reference.child("avatars/" + SettingsHolder.user!!.uid + "/" + file.name)
                // The upload reads the compressed copy, not the picked original. The continuation
                // built from storageRef decides what ProfilePictureUriListener finally receives.
                val uploadTask = storageRef.putFile(Uri.fromFile(imgFile))
                val urlTask = uploadTask.continueWithTask(
                        TaskContinuation(
                                storageRef
                        )
                )
                urlTask.addOnCompleteListener(ProfilePictureUriListener(this))
            }
        }
    }


    fun pickImage() {
        // The picker crops, applies a size limit of 5120 in the library's unit, and caps the
        // result at 1080×1080. Its result returns to onActivityResult under REQUEST_IMAGE_PICK.
        val builder = ImagePicker.with(this)
        builder.crop()
        builder.compress(5120)
        builder.maxResultSize(1080, 1080)
        builder.start(REQUEST_IMAGE_PICK)
    }


    override fun onRequestPermissionsResult(requestCode: Int,
                             permissions: Array<String>,
                             grantResults: IntArray) {
        // Only request code 9921 is handled, and the picker is reopened only when the first entry
        // was granted.
        if (requestCode == 9921) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               launchImagePicker(this)
            }
        }
    }


    fun showName(firstName: String?, lastName: String?) {
        var name: String? = null
        // Both parts are needed. For example, "Ann" and "Lee" show as "Ann Lee", while a missing
        // part leaves the field unchanged.
        if (firstName != null && lastName != null) {
            name = "$firstName $lastName"
            SettingsHolder.nameText.setText(name)
        }
    }


    fun loadAvatar(imgUrl: String?) {
        // A null URL keeps whatever image the view already shows.
        if (imgUrl != null) {
            Picasso.get().load(imgUrl).into(SettingsHolder.avatarView)
        }
    }
}
