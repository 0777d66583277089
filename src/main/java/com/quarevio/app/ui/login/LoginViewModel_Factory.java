/*
 * Builds LoginViewModel instances for the Dagger graph from four stored providers. Each get() call
 * asks every provider for a value and passes the four results to newInstance, which calls the
 * LoginViewModel constructor. The two create overloads accept either javax.inject or Dagger
 * providers, and both end with the fields holding Dagger Provider objects. The factory keeps no
 * instance, so every get() builds a new view model.
 */
package com.quarevio.app.ui.login;

import android.content.Context;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.login.LoginRepository;
import com.quarevio.app.domain.login.use_case.ValidateEmail;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  /**
   * Supplies the Context handed to the view model as its applicationContext argument.
   */
  private final Provider<Context> applicationContextProvider;

  public LoginViewModel_Factory(Provider<ValidateEmail> validateEmailProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    this.validateEmailProvider = validateEmailProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in the same order as newInstance's parameters. Whether a dependency is
    // shared or fresh depends on each provider, not on this factory.
    return newInstance(validateEmailProvider.get(), loginRepositoryProvider.get(), quarevioPreferencesProvider.get(), applicationContextProvider.get());
  }

  public static LoginViewModel_Factory create(
      javax.inject.Provider<ValidateEmail> validateEmailProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so this overload stores
    // the same field types as the Dagger-provider overload below.
    return new LoginViewModel_Factory(Providers.asDaggerProvider(validateEmailProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static LoginViewModel_Factory create(Provider<ValidateEmail> validateEmailProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<Context> applicationContextProvider) {
    return new LoginViewModel_Factory(validateEmailProvider, loginRepositoryProvider, quarevioPreferencesProvider, applicationContextProvider);
  }

  /**
   * Static so a caller that already holds the four dependencies can build the view model without
   * going through providers.
   */
  public static LoginViewModel newInstance(ValidateEmail validateEmail,
      LoginRepository loginRepository, QuarevioPreferences quarevioPreferences,
      Context applicationContext) {
    return new LoginViewModel(validateEmail, loginRepository, quarevioPreferences, applicationContext);
  }
}
