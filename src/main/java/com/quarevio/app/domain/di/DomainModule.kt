/*
 * Hilt module in the singleton component that supplies three login validators: the login use-case
 * ValidateEmail (not the model class of that name), ValidatePassword and ValidatePhoneNumber.
 */
package com.quarevio.app.domain.di

import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.domain.login.use_case.ValidatePassword
import com.quarevio.app.domain.login.use_case.ValidatePhoneNumber

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class DomainModule {

    /**
     * None of these providers has a scope annotation, so Dagger builds a new instance for every
     * injection.
     */
    @Provides
    fun provideValidateEmail():ValidateEmail{
        return ValidateEmail()
    }

    @Provides
    fun provideValidatPassword():ValidatePassword{
        return ValidatePassword()
    }

    @Provides
    fun provideValidatPhoneNumber():ValidatePhoneNumber{
        return ValidatePhoneNumber()
    }
}
