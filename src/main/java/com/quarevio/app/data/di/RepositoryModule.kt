package com.quarevio.app.data.di

import com.quarevio.app.data.config.ConfigRepository
import com.quarevio.app.domain.config.ConfigRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindConfigRepository(impl: ConfigRepositoryImpl): ConfigRepository
}
