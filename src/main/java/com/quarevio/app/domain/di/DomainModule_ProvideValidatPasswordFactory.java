/*
 * Supplies a ValidatePassword by calling provideValidatPassword on the held DomainModule each time
 * get() runs. The static helper passes the result through Preconditions.checkNotNullFromProvides,
 * so a null from the module fails with a NullPointerException rather than being injected.
 */
package com.quarevio.app.domain.di;

import com.quarevio.app.domain.login.use_case.ValidatePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideValidatPasswordFactory implements Factory<ValidatePassword> {
  private final DomainModule module;

  public DomainModule_ProvideValidatPasswordFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ValidatePassword get() {
    return provideValidatPassword(module);
  }

  public static DomainModule_ProvideValidatPasswordFactory create(DomainModule module) {
    return new DomainModule_ProvideValidatPasswordFactory(module);
  }

  public static ValidatePassword provideValidatPassword(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidatPassword());
  }
}
