/* Stand-in for the card-scan framework's model image (com.beldalio.scan.framework.image, not served). */
package com.beldalio.scan.framework.image

import java.nio.ByteBuffer

/** Image bytes laid out as a model reads them. */
class MLImage(val width: Int, val height: Int, val data: ByteBuffer)
