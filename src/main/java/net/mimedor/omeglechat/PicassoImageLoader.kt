/*
 * Loads chat images with Picasso behind a placeholder, and does nothing for an empty URL, which
 * upload placeholders use.
 */
package net.mimedor.omeglechat

import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.stfalcon.chatkit.commons.ImageLoader

internal object PicassoImageLoader : ImageLoader {
    override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
        if (url != "") {
            val p = Picasso.get().load(url)
            p.placeholder(R.drawable.custom_image_placeholder)
            p.into(imageView)
        }
    }
}
