/*
 * Builds SignupEmailViewModel for Dagger from the signup-without-card repository. The provider is
 * stored once. Each get() reads it and passes the result to newInstance, so every call yields a
 * new view model.
 */
package com.quarevio.app.ui.signup;

import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignupEmailViewModel_Factory implements Factory<SignupEmailViewModel> {
  private final Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider;

  public SignupEmailViewModel_Factory(
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider) {
    this.signupWithoutCardRepositoryProvider = signupWithoutCardRepositoryProvider;
  }

  @Override
  public SignupEmailViewModel get() {
    return newInstance(signupWithoutCardRepositoryProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider, so this overload and the next one build
   * the same kind of factory.
   */
  public static SignupEmailViewModel_Factory create(
      javax.inject.Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider) {
    return new SignupEmailViewModel_Factory(Providers.asDaggerProvider(signupWithoutCardRepositoryProvider));
  }

  public static SignupEmailViewModel_Factory create(
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider) {
    return new SignupEmailViewModel_Factory(signupWithoutCardRepositoryProvider);
  }

  /**
   * Creates the view model directly from a repository already in hand, without going through a
   * provider.
   */
  public static SignupEmailViewModel newInstance(
      SignupWithoutCardRepository signupWithoutCardRepository) {
    return new SignupEmailViewModel(signupWithoutCardRepository);
  }
}
