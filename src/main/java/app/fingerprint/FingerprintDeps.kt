package app.fingerprint

/**
 * What the profiling needs from the device.
 */
interface FingerprintDeps {
    val deviceModel: String
}
