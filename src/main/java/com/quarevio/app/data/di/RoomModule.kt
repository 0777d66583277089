/*
 * Supplies the RoomApp database to Hilt's application-wide component; @Singleton makes Hilt call
 * provideDatabase once and reuse its result for every injection.
 */
package com.quarevio.app.data.di

import android.content.Context
import com.quarevio.app.data.local.RoomApp
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RoomModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): RoomApp {
        return RoomApp.getInstance(context)
    }
}
