/*
 * Two build kinds, each tagged with a distinct integer code in build.
 */
package com.quarevio.app.core.utils

enum class NPEnumCompile(val build: Int) {
    RELEASE(1),
    DEBUG(2)
}
