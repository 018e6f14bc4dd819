// Stand-in for the LQR image picker's com.lqr.imagepicker.loader.ImageLoader (not served by any
// registry): the loader the picker draws its images with; only the member the app calls.
package com.lqr.imagepicker.loader;

public interface ImageLoader {
    void clearMemoryCache();
}
