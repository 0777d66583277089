package netpay.cardinal

import android.util.Log
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object JwtDecoder {
    /**
     * Returns "" when an UnsupportedEncodingException is caught. Missing segments or bad Base64
     * are not caught, so they propagate to the caller.
     */
    @JvmStatic
    fun decodeJwtBody(jwtEncoded: String): String {
        var decoded = ""
        try {
            // JWT is in 3 parts, separated by a '.'
            // second part is the body
            val parts: Array<String> = jwtEncoded.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            // JWT Part Two is the body
            // convert base64 to 'regular' string
            decoded = String(Base64.decode(parts[1], Base64.URL_SAFE), Charset.forName("UTF-8"))
            // This decodes the body a second time only for logging.
            Log.d(
                "JWT_DECODED", "Body: " + String(
                    Base64.decode(parts[1], Base64.URL_SAFE),
                    Charset.forName("UTF-8")
                )
            )
        } catch (e: UnsupportedEncodingException) {
            Log.d("JWT_DECODED", "Body: error")
        }
        return decoded
    }

}
