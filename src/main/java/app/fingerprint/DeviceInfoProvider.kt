package app.fingerprint

import android.os.Build

class DeviceInfoProvider : FingerprintDeps {
    override val deviceModel: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"
}
