/*
 * Turns a string into a QR code painter with ZXing. The result is cached per content and size, so
 * recompositions do not encode again.
 */
package com.quarevio.app.ui.components

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws content as a black-on-white QR code of size x size pixels. Encoded once per content.
 */
@Composable
fun QrBitmapPainter(content: String, size: Int = 512): Painter = remember(content, size) {
    // A margin of 1 module keeps the blank border around the code thin.
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
    // Pixels are laid out row by row: index i maps to column i % width and row i / width. With
    // width 512, i = 1030 is column 6, row 2.
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
    }
    // ARGB_8888 stores each colour as one full Int, matching the pixel array built above.
    val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    BitmapPainter(bitmap.asImageBitmap())
}
