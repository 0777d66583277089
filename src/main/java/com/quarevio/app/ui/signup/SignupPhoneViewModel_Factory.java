/*
 * Builds SignupPhoneViewModel objects for Dagger. The factory stores five providers, and each
 * get() asks every provider for a value and passes all five, in constructor order, to the static
 * newInstance. The two create overloads accept either javax.inject or Dagger providers. The javax
 * ones are wrapped with Providers.asDaggerProvider first, so the fields always hold Dagger
 * Providers. Because newInstance is static, a caller that already holds the dependencies can build
 * the view model without a factory.
 */
package com.quarevio.app.ui.signup;

import android.content.Context;

import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository;
import com.quarevio.app.domain.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupPhoneViewModel_Factory implements Factory<SignupPhoneViewModel> {
  // Each provider field is read only inside get(), once for each view model built.
  private final Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  private final Provider<Context> contextProvider;

  public SignupPhoneViewModel_Factory(
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<Context> contextProvider) {
    this.signupWithoutCardRepositoryProvider = signupWithoutCardRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignupPhoneViewModel get() {
    // Nothing is cached here, so each get() constructs a new view model. Whether the dependencies
    // it receives are shared between calls depends on how each provider is scoped.
    return newInstance(signupWithoutCardRepositoryProvider.get(), quarevioPreferencesProvider.get(), loginRepositoryProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  public static SignupPhoneViewModel_Factory create(
      javax.inject.Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject.Provider goes through Providers.asDaggerProvider, because the only
    // constructor takes Dagger Providers.
    return new SignupPhoneViewModel_Factory(Providers.asDaggerProvider(signupWithoutCardRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(contextProvider));
  }

  // This overload is for callers that already hold Dagger Providers, which are stored as given
  // without wrapping.
  public static SignupPhoneViewModel_Factory create(
      Provider<SignupWithoutCardRepository> signupWithoutCardRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<Context> contextProvider) {
    return new SignupPhoneViewModel_Factory(signupWithoutCardRepositoryProvider, quarevioPreferencesProvider, loginRepositoryProvider, resourcesProvider, contextProvider);
  }

  public static SignupPhoneViewModel newInstance(
      SignupWithoutCardRepository signupWithoutCardRepository,
      QuarevioPreferences quarevioPreferences, LoginRepository loginRepository,
      CoreModule.ResourcesProvider resourcesProvider, Context context) {
    // The arguments pass straight through in the parameter order of SignupPhoneViewModel's
    // constructor.
    return new SignupPhoneViewModel(signupWithoutCardRepository, quarevioPreferences, loginRepository, resourcesProvider, context);
  }
}
