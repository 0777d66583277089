/* Stand-in for the card-scan framework's array helpers (com.beldalio.scan, not served). */
package com.beldalio.scan.framework.util

/** Splits the array into pieces of at most [size] bytes, in order. */
fun ByteArray.chunk(size: Int): List<ByteArray> =
    (indices step size).map { copyOfRange(it, minOf(it + size, this.size)) }
