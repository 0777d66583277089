/*
 * Builds TwoStepValidateCodeViewModel instances from five stored providers: login repository,
 * preferences, SavedStateHandle, application Context and navigation-config repository. Each get()
 * call reads every provider once, in the order of the constructor's parameters, and passes the
 * values to newInstance. The two create overloads store the same Dagger Provider fields, and
 * javax.inject providers are wrapped first. No view model is cached, so every get() returns a new
 * one.
 */
package com.quarevio.app.ui.login;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.config_nav.ConfigNavRepository;
import com.quarevio.app.domain.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TwoStepValidateCodeViewModel_Factory implements Factory<TwoStepValidateCodeViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  /**
   * Supplies the SavedStateHandle passed to the view model. It is the one dependency here that is
   * not among the other factories' inputs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<ConfigNavRepository> configNavRepositoryProvider;

  public TwoStepValidateCodeViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.configNavRepositoryProvider = configNavRepositoryProvider;
  }

  @Override
  public TwoStepValidateCodeViewModel get() {
    // Argument order must match newInstance. Its five parameters have five different types, so a
    // swap fails to compile instead of passing the wrong object.
    return newInstance(loginRepositoryProvider.get(), quarevioPreferencesProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get(), configNavRepositoryProvider.get());
  }

  public static TwoStepValidateCodeViewModel_Factory create(
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<ConfigNavRepository> configNavRepositoryProvider) {
    // All five javax.inject providers go through Providers.asDaggerProvider before reaching the
    // constructor, so both create paths produce the same field types.
    return new TwoStepValidateCodeViewModel_Factory(Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(configNavRepositoryProvider));
  }

  public static TwoStepValidateCodeViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConfigNavRepository> configNavRepositoryProvider) {
    // Passes the Dagger providers straight through, and they are read only later when get() runs.
    return new TwoStepValidateCodeViewModel_Factory(loginRepositoryProvider, quarevioPreferencesProvider, savedStateHandleProvider, applicationContextProvider, configNavRepositoryProvider);
  }

  public static TwoStepValidateCodeViewModel newInstance(LoginRepository loginRepository,
      QuarevioPreferences quarevioPreferences, SavedStateHandle savedStateHandle,
      Context applicationContext, ConfigNavRepository configNavRepository) {
    // Static entry point for callers that already hold all five dependencies and do not need
    // providers.
    return new TwoStepValidateCodeViewModel(loginRepository, quarevioPreferences, savedStateHandle, applicationContext, configNavRepository);
  }
}
