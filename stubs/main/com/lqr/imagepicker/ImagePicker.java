// Stand-in for the LQR image picker's com.lqr.imagepicker.ImagePicker (not served by any
// registry): the picker's single instance and the image loader it holds (none is ever set here).
package com.lqr.imagepicker;

import com.lqr.imagepicker.loader.ImageLoader;

public class ImagePicker {
    private static ImagePicker instance;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
