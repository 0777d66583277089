/*
 * Creates ForgotPasswordViewModel instances from three providers: LoginRepository,
 * ForgotPasswordRepository and CoreModule.ResourcesProvider. Each get() call takes one value from
 * each provider and passes them through newInstance to the constructor, so each call builds a new
 * view model and none is kept. The two create overloads accept javax.inject or Dagger providers,
 * and the javax ones are wrapped before they are stored.
 */
package com.quarevio.app.ui.forgot_password;

import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository;
import com.quarevio.app.domain.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  public ForgotPasswordViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Argument order is login repository, forgot-password repository, then resources, matching the
    // constructor.
    return newInstance(loginRepositoryProvider.get(), forgotPasswordRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    // Wrapping with Providers.asDaggerProvider lets both create overloads store the same provider
    // type.
    return new ForgotPasswordViewModel_Factory(Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(forgotPasswordRepositoryProvider), Providers.asDaggerProvider(resourcesProvider));
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider) {
    return new ForgotPasswordViewModel_Factory(loginRepositoryProvider, forgotPasswordRepositoryProvider, resourcesProvider);
  }

  /**
   * Static entry that builds the view model from ready values and skips the providers.
   */
  public static ForgotPasswordViewModel newInstance(LoginRepository loginRepository,
      ForgotPasswordRepository forgotPasswordRepository, CoreModule.ResourcesProvider resourcesProvider) {
    return new ForgotPasswordViewModel(loginRepository, forgotPasswordRepository, resourcesProvider);
  }
}
