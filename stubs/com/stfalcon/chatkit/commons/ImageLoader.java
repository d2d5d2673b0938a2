// Part of the ChatKit stand-in (see models/IMessage.java): loads an image URL into a view.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
