/*
 * Records one tracking event on the wrapped bitmap's tracker to mark that the image was cropped.
 */
package com.beldalio.cardverifyui.bob

import android.graphics.Bitmap
import com.beldalio.scan.framework.TrackedImage

internal class BobImageCropTracker(
    private val image: TrackedImage<Bitmap>
) {
    suspend fun track() = image.tracker.trackResult("bob_detect_image_cropped")
}
