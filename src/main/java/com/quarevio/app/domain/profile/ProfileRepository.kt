/*
 * Declares the profile operations as suspending calls, so implementations must be called from a
 * coroutine, and each call returns its result inside a DataResult. Profile images, car types and
 * car colors each have a fetch call that lists the options and an update call that sends one
 * choice back. All three of those updates return UpdateCar.
 */
package com.quarevio.app.domain.profile

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.profile.modal.UpdateCarColorRequest
import com.quarevio.app.data.profile.modal.UpdateCarTypeRequest
import com.quarevio.app.data.profile.modal.UpdateDOBRequest
import com.quarevio.app.domain.profile.model.CarColor
import com.quarevio.app.domain.profile.model.CarType
import com.quarevio.app.domain.profile.model.ProfileData
import com.quarevio.app.domain.profile.model.ProfileImageResponse
import com.quarevio.app.domain.profile.model.UpdateCar
import com.quarevio.app.domain.profile.model.UpdateDOB

interface ProfileRepository {

    suspend fun getProfile(): DataResult<ProfileData>

    /**
     * The success payload is typed Any?, so callers get no typed data back from logging out.
     */
    suspend fun logOut(): DataResult<Any?>

    suspend fun updateDOB(dob: UpdateDOBRequest): DataResult<UpdateDOB>

    suspend fun fetchProfileImages(): DataResult<ProfileImageResponse>

    suspend fun updateProfileImage(imageId: Int): DataResult<UpdateCar>

    suspend fun fetchCarTypes(): DataResult<List<CarType>>

    suspend fun updateCarType(updateCarTypeRequest: UpdateCarTypeRequest): DataResult<UpdateCar>

    suspend fun fetchCarColors(): DataResult<List<CarColor>>

    suspend fun updateCarColor(updateCarColorRequest: UpdateCarColorRequest): DataResult<UpdateCar>
}
