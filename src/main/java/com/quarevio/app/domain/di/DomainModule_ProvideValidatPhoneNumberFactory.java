/*
 * Supplies a ValidatePhoneNumber by asking the held DomainModule on every get() call, with no
 * caching. The static helper routes the module's result through
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException if the module returns
 * null.
 */
package com.quarevio.app.domain.di;

import com.quarevio.app.domain.login.use_case.ValidatePhoneNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideValidatPhoneNumberFactory implements Factory<ValidatePhoneNumber> {
  private final DomainModule module;

  public DomainModule_ProvideValidatPhoneNumberFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ValidatePhoneNumber get() {
    return provideValidatPhoneNumber(module);
  }

  public static DomainModule_ProvideValidatPhoneNumberFactory create(DomainModule module) {
    return new DomainModule_ProvideValidatPhoneNumberFactory(module);
  }

  public static ValidatePhoneNumber provideValidatPhoneNumber(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidatPhoneNumber());
  }
}
