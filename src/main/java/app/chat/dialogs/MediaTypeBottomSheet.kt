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

class MediaTypeBottomSheet : e.i.b.g.p.d() {

    private lateinit var cancelButton: ImageButton
    private lateinit var photoButton: ImageButton
    private lateinit var videoButton: ImageButton
    private lateinit var auth: FirebaseAuth



    companion object {
        /**
         * Removes whatever fragment is registered under MEDIA_PICKER_DIALOG, not necessarily this
         * sheet; if none is found, nothing happens. An IllegalStateException from the transaction
         * is swallowed.
         */
        private fun dismissDialog(bottomSheet: MediaTypeBottomSheet) {
            // Throws if the sheet is detached or hosted by an activity other than ChatActivity.
            val activity = bottomSheet.activity as ChatActivity

            val fm: FragmentManager = activity.supportFragmentManager
            val fragment: Fragment? = fm.findFragmentByTag("MEDIA_PICKER_DIALOG")
            Log.d("HOME_FRAGMENT", "HIDE_DIALOG $fragment")

            if (fragment != null) {
                try {
                    val fragmentTransaction = fm.beginTransaction()

                    fragmentTransaction.a(fragment)
                    fragmentTransaction.c()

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
        // Throws if no user is signed in, so the sheet must only be opened after sign-in.
        val mCurrentUser = auth.currentUser!!

        val mFirestore = FirebaseFirestore.getInstance()


        cancelButton.setOnClickListener {
            dismissDialog(this)
        }

        photoButton.setOnClickListener {
            val activity: ChatActivity = this.activity as ChatActivity
            val picker = e.h.b.a.b(activity)
            // size limit in bytes (5120 KB)
            picker.i = 5120 * 1024L
            // width and height limits
            picker.g = 1080
            picker.h = 1080
            // The size cap above works out to 5120 * 1024 = 5,242,880 bytes.
            picker.a(activity.filePickRequestCode)

            // The sheet is dismissed right after launching, so it is gone when the picker returns.
            dismissDialog(this)

        }

        videoButton.setOnClickListener {
            val  activity: ChatActivity = this.activity as ChatActivity

            val mediaSettings = e.b.k.b.a_2()
            mediaSettings.k = e.b.k.b.b.CAMERA_AND_GALLERY
            mediaSettings.i = 5
            mediaSettings.j = 3
            mediaSettings.h = e.b.k.b.d.VIDEO
            mediaSettings.t = 10
            mediaSettings.m = 30L
            mediaSettings.o = arrayOf(
                "mp4", "mkv", "webm", "avi", "flv", "3gp"
            ).toMutableList()
            mediaSettings.b_3 = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
            mediaSettings.c_3 = ContextCompat.getColor(activity, R.color.colorPrimary)
            mediaSettings.d_4 = ContextCompat.getColor(activity, R.color.colorAccent)
            mediaSettings.e_4 = R.drawable.ic_image_placeholder
            mediaSettings.f = R.drawable.ic_image_placeholder
            mediaSettings.n = CropImageView.c.RECTANGLE
            mediaSettings.p_3 = e.b.a.b.b.a_2.d_4.a(1, 1)
            mediaSettings.q = true
            mediaSettings.r = true
            mediaSettings.s = true

            // copy the settings into the picker's shared configuration
            val globalSettings = e.b.k.b.a_2.u
            // globalSettings is shared, so any field not copied here keeps its earlier value. a, g
            // and l are copied without being set above, so they carry the defaults of
            // mediaSettings.
            globalSettings.a = mediaSettings.a
            globalSettings.b_3 = mediaSettings.b_3
            globalSettings.c_3 = mediaSettings.c_3
            globalSettings.d_4 = mediaSettings.d_4
            globalSettings.g = mediaSettings.g
            globalSettings.h = mediaSettings.h
            globalSettings.i = mediaSettings.i
            globalSettings.j = mediaSettings.j
            globalSettings.k = mediaSettings.k
            globalSettings.l = mediaSettings.l
            globalSettings.m = mediaSettings.m
            globalSettings.e_4 = mediaSettings.e_4
            globalSettings.f = mediaSettings.f
            globalSettings.n = mediaSettings.n
            globalSettings.o = mediaSettings.o
            globalSettings.p_3 = mediaSettings.p_3
            globalSettings.q = mediaSettings.q
            globalSettings.r = mediaSettings.r
            globalSettings.s = mediaSettings.s
            globalSettings.t = mediaSettings.t


            // Starts only after the settings are copied. The result comes back to
            // ChatActivity.onActivityResult under mediaPickRequestCode.
            activity.startActivityForResult(
                Intent(activity, LassiMediaPickerActivity::class.java),
                activity.mediaPickRequestCode

            )
            dismissDialog(this)

        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
