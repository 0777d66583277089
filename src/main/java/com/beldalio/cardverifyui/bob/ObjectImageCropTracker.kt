/*
 * Each time track is called, records one object-detection crop event on the wrapped bitmap's
 * tracker.
 */
package com.beldalio.cardverifyui.bob

import android.graphics.Bitmap
import com.beldalio.scan.framework.TrackedImage

internal class ObjectImageCropTracker(
    private val image: TrackedImage<Bitmap>
) {
    suspend fun track() = image.tracker.trackResult("object_detection_image_cropped")
}
