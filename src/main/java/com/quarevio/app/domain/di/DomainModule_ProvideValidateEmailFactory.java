/*
 * Supplies a ValidateEmail by delegating each get() to provideValidateEmail on the stored
 * DomainModule. The result passes through Preconditions.checkNotNullFromProvides, so a null from
 * the module throws instead of being handed on.
 */
package com.quarevio.app.domain.di;

import com.quarevio.app.domain.login.use_case.ValidateEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideValidateEmailFactory implements Factory<ValidateEmail> {
  private final DomainModule module;

  public DomainModule_ProvideValidateEmailFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ValidateEmail get() {
    return provideValidateEmail(module);
  }

  public static DomainModule_ProvideValidateEmailFactory create(DomainModule module) {
    return new DomainModule_ProvideValidateEmailFactory(module);
  }

  public static ValidateEmail provideValidateEmail(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateEmail());
  }
}
