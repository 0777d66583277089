/*
 * Parameterless marker annotation; with no Retention given, Kotlin keeps it at runtime.
 */
package com.quarevio.app.core.utils

annotation class TabletPhonePreview()
