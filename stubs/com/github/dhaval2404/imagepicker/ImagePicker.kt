// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), not served: start() asks
// the system's picker for an image, scales it to the set maximum size, saves it as a JPEG within the
// size limit, and returns its path as "extra.file_path". It offers no cropping.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File

object ImagePicker {
    @JvmStatic fun with(activity: Activity) = Builder(activity, null)
    @JvmStatic fun with(fragment: Fragment) = Builder(fragment.requireActivity(), fragment)

    class Builder internal constructor(private val activity: Activity, private val fragment: Fragment?) {
        private var maxSize = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        fun crop() = this
        fun compress(maxSizeKb: Int) = apply { maxSize = maxSizeKb * 1024L }
        fun maxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

        fun start(requestCode: Int) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra("maxSize", maxSize).putExtra("maxWidth", maxWidth).putExtra("maxHeight", maxHeight)
            if (fragment != null) fragment.startActivityForResult(intent, requestCode) else activity.startActivityForResult(intent, requestCode)
        }
    }
}

class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes straight to the system's picker, whereas the library by default first asks whether
        // to use the camera or the gallery.
        if (savedInstanceState == null) startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val image = data?.data?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        if (resultCode != RESULT_OK || image == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        var bitmap: Bitmap = image
        val maxWidth = intent.getIntExtra("maxWidth", 0)
        val maxHeight = intent.getIntExtra("maxHeight", 0)
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        val maxSize = intent.getLongExtra("maxSize", 0L)
        var quality = 100
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (maxSize > 0 && bytes.size > maxSize && quality > 0)
        val file = File(File(cacheDir, "image_picker").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        setResult(RESULT_OK, Intent().putExtra("extra.file_path", file.absolutePath))
        finish()
    }
}
