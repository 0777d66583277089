/*
 * Contract whose single method streams QR data as a Flow of Resource.
 */
package com.quarevio.app.domain.qr

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.qr.model.Qr
import kotlinx.coroutines.flow.Flow

interface QrRepository {

    fun getQrContent(): Flow<Resource<Qr>>
}
