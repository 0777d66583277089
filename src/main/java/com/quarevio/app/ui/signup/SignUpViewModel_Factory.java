/*
 * Builds SignUpViewModel instances for Dagger from a signup-without-card repository and a
 * preferences object. The two providers are stored when the factory is built. Each get() call
 * reads one value from each provider and passes them to newInstance, so every call returns a new
 * view model.
 */
package com.quarevio.app.ui.signup;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider;

  private final Provider<QuarevioPreferences> prefsProvider;

  public SignUpViewModel_Factory(
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      Provider<QuarevioPreferences> prefsProvider) {
    this.signupWithoutCardRepositoryProvider = signupWithoutCardRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The repository is read before the preferences, in the constructor's parameter order. Whether
   * those values are shared or new each time depends on how their providers are bound.
   */
  @Override
  public SignUpViewModel get() {
    return newInstance(signupWithoutCardRepositoryProvider.get(), prefsProvider.get());
  }

  /**
   * Wraps each plain javax.inject provider as a Dagger provider, so both create overloads reach
   * the same constructor.
   */
  public static SignUpViewModel_Factory create(
      javax.inject.Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> prefsProvider) {
    return new SignUpViewModel_Factory(
        Providers.asDaggerProvider(signupWithoutCardRepositoryProvider), Providers.asDaggerProvider(prefsProvider));
  }

  public static SignUpViewModel_Factory create(
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      Provider<QuarevioPreferences> prefsProvider) {
    return new SignUpViewModel_Factory(signupWithoutCardRepositoryProvider, prefsProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold both dependencies.
   */
  public static SignUpViewModel newInstance(SignupWithoutCardRepository signupWithoutCardRepository,
      QuarevioPreferences prefs) {
    return new SignUpViewModel(signupWithoutCardRepository, prefs);
  }
}
