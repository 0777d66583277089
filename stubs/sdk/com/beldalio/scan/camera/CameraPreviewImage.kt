/* Stand-in for the card-scan framework's camera frame (com.beldalio.scan.camera, not served). */
package com.beldalio.scan.camera

import android.graphics.Rect
import com.beldalio.scan.framework.TrackedImage

/** A camera image and where the preview shows it on screen. */
data class CameraPreviewImage<ImageType>(val image: TrackedImage<ImageType>, val previewImageBounds: Rect)
