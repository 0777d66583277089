/* Stand-in for the card-scan framework's settings (com.beldalio.scan, not served): only the members the bundled code reads. */
package com.beldalio.scan.framework

import kotlinx.serialization.json.Json

object Config {
    /** The tag under which the framework logs. */
    @JvmStatic var logTag: String = "Bouncer"

    /** At or below this analyzer frame rate a device counts as slow. */
    @JvmStatic var slowDeviceFrameRate = com.beldalio.scan.framework.time.Rate(2, com.beldalio.scan.framework.time.Duration.seconds(1))

    /** The log tag, as the framework's Java-style callers read it. */
    @JvmStatic @JvmName("logTagValue") fun getLogTag(): String = logTag

    /** Debug builds show extra diagnostics. */
    @JvmStatic var isDebug: Boolean = false

    /** The key set by the card-verify screen before it starts; sent with every request. */
    @JvmStatic var apiKey: String? = null

    /** The framework's JSON codec: unknown keys are ignored and defaults are written. */
    @JvmStatic val json: Json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
}
