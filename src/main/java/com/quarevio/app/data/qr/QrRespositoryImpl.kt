/*
 * Exposes the QR request as a cold flow. Each collection emits Loading, then a single Success
 * carrying the mapped domain Qr, or a single Error whose message comes from the failure or from a
 * caught network exception.
 */
package com.quarevio.app.data.qr

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.qr.model.toDomain
import com.quarevio.app.domain.qr.QrRepository
import com.quarevio.app.domain.qr.model.Qr
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class QrRespositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi
) : QrRepository{

    override fun getQrContent(): Flow<Resource<Qr>> = flow {
        try {
            emit(Resource.Loading())

            quarevioApi.getQR().onSuccess {
                val data = it.toDomain()
                emit(Resource.Success(data))
            }.onFailure {
                // A failure with no localized message yields an Error with an empty string rather
                // than null.
                emit(Resource.Error(it.localizedMessage ?: ""))
            }

        } catch (e: HttpException) {
            // Only HttpException and IOException thrown by the call are turned into Error here;
            // any other exception reaches the collector.
            emit(Resource.Error("Error al cargar"))
        } catch (e: IOException) {
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
    }
}
