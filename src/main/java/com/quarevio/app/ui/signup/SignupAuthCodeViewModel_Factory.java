/*
 * Builds SignupAuthCodeViewModel instances for Dagger from a SavedStateHandle, the
 * signup-without-card repository and the app preferences. The three providers are stored at
 * construction and read again on every get(). Each get() hands the values to newInstance, so every
 * call yields a new view model. The two create overloads differ only in the provider type they
 * accept.
 */
package com.quarevio.app.ui.signup;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignupAuthCodeViewModel_Factory implements Factory<SignupAuthCodeViewModel> {
  /**
   * Supplies the SavedStateHandle, the androidx key-value state the view model can read and write
   * so that it survives process recreation.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  public SignupAuthCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.signupWithoutCardRepositoryProvider = signupWithoutCardRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
  }

  @Override
  public SignupAuthCodeViewModel get() {
    // Each call reads all three providers in the constructor's parameter order before it builds
    // the view model.
    return newInstance(savedStateHandleProvider.get(), signupWithoutCardRepositoryProvider.get(), quarevioPreferencesProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so both create overloads end
   * in the same constructor.
   */
  public static SignupAuthCodeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new SignupAuthCodeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(signupWithoutCardRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider));
  }

  public static SignupAuthCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider) {
    return new SignupAuthCodeViewModel_Factory(savedStateHandleProvider, signupWithoutCardRepositoryProvider, quarevioPreferencesProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold the three dependencies.
   */
  public static SignupAuthCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      SignupWithoutCardRepository signupWithoutCardRepository,
      QuarevioPreferences quarevioPreferences) {
    return new SignupAuthCodeViewModel(savedStateHandle, signupWithoutCardRepository, quarevioPreferences);
  }
}
