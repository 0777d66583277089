/*
 * Binds ConfigRepository to ConfigRepositoryImpl through @Binds, so no provider body runs and Hilt
 * must be able to build ConfigRepositoryImpl itself.
 */
package com.quarevio.app.data.di

import com.quarevio.app.data.config.ConfigRepository
import com.quarevio.app.domain.config.ConfigRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    abstract fun bindConfigRepository(impl: ConfigRepositoryImpl): ConfigRepository
}
