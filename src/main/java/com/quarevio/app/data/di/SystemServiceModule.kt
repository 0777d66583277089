package com.quarevio.app.data.di

import android.content.Context
import android.os.PowerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** Android system services injected into the app's components (FirebaseMessageService's wake lock). */
@Module
@InstallIn(SingletonComponent::class)
object SystemServiceModule {
    @Provides
    fun providePowerManager(@ApplicationContext context: Context): PowerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
}
