/*
 * Exposes the splash image URL as a stream and refreshes configuration.
 */
package com.quarevio.app.data.config

import kotlinx.coroutines.flow.Flow

interface ConfigRepository {

    fun observeSplashImageUrl(): Flow<String?>

    suspend fun updateConfig()
}
