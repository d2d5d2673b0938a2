/*
 * Offers a bottom sheet from which a chat user picks a photo or videos, launching a picker whose
 * result goes to the hosting ChatActivity. The photo button starts ImagePicker with size limits
 * and the activity's filePickRequestCode. The video button fills a local MediaSettings, copies it
 * field by field into the shared MediaSettings.current and then starts LassiMediaPickerActivity
 * from the activity with mediaPickRequestCode. Either path then removes the sheet through
 * dismissDialog, which finds it under the tag "MEDIA_PICKER_DIALOG", and every handler needs the
 * host to be a ChatActivity.
 */
package app.chat.dialogs

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model.BannerItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lassi.presentation.cropper.CropImageView
import com.lassi.presentation.mediadirectory.LassiMediaPickerActivity
import java.util.Arrays
import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.settings.media.MediaSettings
import app.settings.media.MediaType
import com.github.dhaval2404.imagepicker.ImagePicker
import com.lassi.presentation.cameraview.controls.AspectRatio

class MediaTypeBottomSheet : BottomSheetDialogFragment() {

    private lateinit var cancelButton: ImageButton
    private lateinit var photoButton: ImageButton
    private lateinit var videoButton: ImageButton
    /**
     * Assigned in onCreateView and used there only to read the current user.
     */
    private lateinit var auth: FirebaseAuth



    companion object {
        /**
         * Removes the sheet found by tag rather than the argument, so it must have been shown
         * under "MEDIA_PICKER_DIALOG"; a null lookup does nothing, and an IllegalStateException
         * from commit is caught, leaving the sheet open.
         */
        private fun dismissDialog(bottomSheet: MediaTypeBottomSheet) {
            val activity = bottomSheet.activity as ChatActivity

            val fm: FragmentManager = activity.supportFragmentManager
            val fragment: Fragment? = fm.findFragmentByTag("MEDIA_PICKER_DIALOG")
            Log.d("HOME_FRAGMENT", "HIDE_DIALOG $fragment")

            if (fragment != null) {
                try {
                    val fragmentTransaction = fm.beginTransaction()

                    fragmentTransaction.remove(fragment)
                    fragmentTransaction.commit()

                } catch (ex: IllegalStateException) {

                }
            }

        }
    }

    init {
       val bannerItems =  arrayOf<BannerItem>(BannerItem( "100", "https://cdn.example/banner-1.png", "sds"), BannerItem( "100", "https://cdn.example/banner-1.png", "dsd"))
       val forYouList = Arrays.asList(*bannerItems);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = layoutInflater.inflate(R.layout.fragment_bottom_sheet_select_type, container, false)
        cancelButton = view.findViewById(R.id.cancel_btn)
        photoButton = view.findViewById(R.id.photo_btn)
        videoButton = view.findViewById(R.id.video_btn)


        auth = FirebaseAuth.getInstance()
        // The !! throws NullPointerException when nobody is signed in, so the view cannot be
        // created without a signed-in user.
        val mCurrentUser = auth.currentUser!!

        val mFirestore = FirebaseFirestore.getInstance()


        cancelButton.setOnClickListener {
            dismissDialog(this)
        }

        photoButton.setOnClickListener {
            val activity: ChatActivity = this.activity as ChatActivity
            // The picker is built on the activity, not this fragment, so the result arrives at the
            // activity under filePickRequestCode, and removing the sheet right after does not stop
            // it arriving.
            val picker = ImagePicker.with(activity)
            // size limit in bytes (5120 KB)
            picker.compress(5120)
            // width and height limits
            picker.maxResultSize(1080, 1080)
            picker.start(activity.filePickRequestCode)

            dismissDialog(this)

        }

        videoButton.setOnClickListener {
            val  activity: ChatActivity = this.activity as ChatActivity

            // Settings are first collected in a fresh object and then copied into the shared one
            // below, rather than edited in place.
            val mediaSettings = MediaSettings()
            mediaSettings.mediaOption = MediaSettings.MediaOption.CAMERA_AND_GALLERY
            mediaSettings.maxCount = 5
            mediaSettings.gridSize = 3
            mediaSettings.mediaType = MediaType.VIDEO
            mediaSettings.compressionRation = 10
            mediaSettings.maxDurationSec = 30L
            mediaSettings.allowedExtensions = arrayOf(
                "mp4", "mkv", "webm", "avi", "flv", "3gp"
            ).toMutableList()
            // Colors are resolved to color ints through the activity, while placeHolder and
            // errorDrawable below stay drawable resource ids.
            mediaSettings.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
            mediaSettings.toolbarResourceColor = ContextCompat.getColor(activity, R.color.colorPrimary)
            mediaSettings.progressBarColor = ContextCompat.getColor(activity, R.color.colorAccent)
            mediaSettings.placeHolder = R.drawable.ic_image_placeholder
            mediaSettings.errorDrawable = R.drawable.ic_image_placeholder
            // Crop shape, the 1:1 aspect ratio and the flip, rotate and circle-crop flags are
            // passed on unchanged to the shared settings.
            mediaSettings.cropType = CropImageView.CropShape.RECTANGLE
            mediaSettings.cropAspectRatio = AspectRatio.of(1, 1)
            mediaSettings.enableFlipImage = true
            mediaSettings.enableRotateImage = true
            mediaSettings.enableActualCircleCrop = true

            // copy the settings into the picker's shared configuration
            val globalSettings = MediaSettings.current
            // globalSettings is shared, so any field not copied here keeps its earlier value.
            // toolbarColor, selectedMedias and minDurationSec are not set above, so they carry the
            // defaults of mediaSettings.
            globalSettings.toolbarColor = mediaSettings.toolbarColor
            globalSettings.statusBarColor = mediaSettings.statusBarColor
            globalSettings.toolbarResourceColor = mediaSettings.toolbarResourceColor
            globalSettings.progressBarColor = mediaSettings.progressBarColor
            globalSettings.selectedMedias = mediaSettings.selectedMedias
            globalSettings.mediaType = mediaSettings.mediaType
            globalSettings.maxCount = mediaSettings.maxCount
            globalSettings.gridSize = mediaSettings.gridSize
            globalSettings.mediaOption = mediaSettings.mediaOption
            globalSettings.minDurationSec = mediaSettings.minDurationSec
            globalSettings.maxDurationSec = mediaSettings.maxDurationSec
            globalSettings.placeHolder = mediaSettings.placeHolder
            globalSettings.errorDrawable = mediaSettings.errorDrawable
            globalSettings.cropType = mediaSettings.cropType
            globalSettings.allowedExtensions = mediaSettings.allowedExtensions
            globalSettings.cropAspectRatio = mediaSettings.cropAspectRatio
            globalSettings.enableFlipImage = mediaSettings.enableFlipImage
            globalSettings.enableRotateImage = mediaSettings.enableRotateImage
            globalSettings.enableActualCircleCrop = mediaSettings.enableActualCircleCrop
            globalSettings.compressionRation = mediaSettings.compressionRation


            // The copy above has to finish before this launch, since the picker reads the shared
            // configuration; the result comes back to the activity under mediaPickRequestCode.
            activity.startActivityForResult(
                Intent(activity, LassiMediaPickerActivity::class.java),
                activity.mediaPickRequestCode

            )
            // The sheet is removed only after the picker has been started.
            dismissDialog(this)

        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
