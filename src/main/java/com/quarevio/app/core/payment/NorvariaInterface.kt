/*
 * Abstracts setting the Norvaria public key behind one method.
 */
package com.quarevio.app.core.payment

interface NorvariaInterface {
    fun setNorvariaPublicKey(apikey: String)
}
