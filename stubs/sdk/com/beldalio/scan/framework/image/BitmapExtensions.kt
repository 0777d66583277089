/* Stand-in for the card-scan framework's bitmap helpers (com.beldalio.scan.framework.image, not served). */
package com.beldalio.scan.framework.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.Size
import java.nio.ByteBuffer
import java.nio.ByteOrder

fun Bitmap.size(): Size = Size(width, height)

/** Cuts [crop] out of the bitmap; the part of [crop] outside the bitmap is black. */
fun Bitmap.cropWithFill(crop: Rect): Bitmap {
    val out = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888)
    Canvas(out).apply {
        drawColor(Color.BLACK)
        drawBitmap(this@cropWithFill, -crop.left.toFloat(), -crop.top.toFloat(), null)
    }
    return out
}

/** Scales [originalRegion] of the bitmap onto [newRegion] of a new image of [newImageSize]; the rest is black. */
fun Bitmap.zoom(originalRegion: Rect, newRegion: Rect, newImageSize: Size): Bitmap {
    val out = Bitmap.createBitmap(newImageSize.width, newImageSize.height, Bitmap.Config.ARGB_8888)
    Canvas(out).apply {
        drawColor(Color.BLACK)
        drawBitmap(this@zoom, originalRegion, newRegion, null)
    }
    return out
}

fun Bitmap.scale(size: Size): Bitmap = Bitmap.createScaledBitmap(this, size.width, size.height, true)

/** RGB floats, each channel as (value - [mean]) / [std]. */
fun Bitmap.toMLImage(mean: Float = 0F, std: Float = 255F): MLImage {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    val buffer = ByteBuffer.allocateDirect(pixels.size * 3 * 4).order(ByteOrder.nativeOrder())
    pixels.forEach {
        buffer.putFloat((((it shr 16) and 0xFF) - mean) / std)
        buffer.putFloat((((it shr 8) and 0xFF) - mean) / std)
        buffer.putFloat(((it and 0xFF) - mean) / std)
    }
    buffer.rewind()
    return MLImage(width, height, buffer)
}
