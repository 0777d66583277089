/* Stand-in for the card-scan framework's layout helpers (com.beldalio.scan.framework.util, not served). */
package com.beldalio.scan.framework.util

import android.graphics.Rect
import android.util.Size

fun Size.toRect(): Rect = Rect(0, 0, width, height)

/** [regionOfInterest], given on the preview shown in [previewBounds], in the pixels of an image of [imageSize]. */
fun projectRegionOfInterest(previewBounds: Rect, imageSize: Size, regionOfInterest: Rect): Rect {
    val scaleX = imageSize.width.toFloat() / previewBounds.width()
    val scaleY = imageSize.height.toFloat() / previewBounds.height()
    return Rect(
        ((regionOfInterest.left - previewBounds.left) * scaleX).toInt(),
        ((regionOfInterest.top - previewBounds.top) * scaleY).toInt(),
        ((regionOfInterest.right - previewBounds.left) * scaleX).toInt(),
        ((regionOfInterest.bottom - previewBounds.top) * scaleY).toInt()
    )
}

/** The largest size of width / height [aspectRatio] that fits in [size]. */
fun adjustSizeToAspectRatio(size: Size, aspectRatio: Float): Size =
    if (size.width.toFloat() / size.height > aspectRatio) Size((size.height * aspectRatio).toInt(), size.height)
    else Size(size.width, (size.width / aspectRatio).toInt())

/** A rect of [size] with the same centre as [rect]. */
fun centerOn(size: Size, rect: Rect): Rect = Rect(
    rect.centerX() - size.width / 2,
    rect.centerY() - size.height / 2,
    rect.centerX() - size.width / 2 + size.width,
    rect.centerY() - size.height / 2 + size.height
)
