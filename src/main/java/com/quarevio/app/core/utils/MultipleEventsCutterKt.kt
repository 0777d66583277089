/*
 * Factory extension on the companion; each call to get returns a new MultipleEventsCutterImpl.
 */
package com.quarevio.app.core.utils

fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = MultipleEventsCutterImpl()
