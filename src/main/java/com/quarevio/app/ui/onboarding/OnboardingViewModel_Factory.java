/*
 * Builds OnboardingViewModel instances for Dagger. The factory keeps one provider per constructor
 * argument, and each get call pulls a value from both providers and passes them to newInstance.
 * The two create overloads accept either javax.inject providers or Dagger providers. Both end in
 * the same constructor, so the rest of the class always works with Dagger providers.
 */
package com.quarevio.app.ui.onboarding;

import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.onboarding.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<QuarevioPreferences> preferencesProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingViewModel_Factory(Provider<QuarevioPreferences> preferencesProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Both providers are asked again on every call, so whether the arguments are shared or fresh
    // depends on how those providers are scoped. The call order matches the constructor's
    // parameter order.
    return newInstance(preferencesProvider.get(), onboardingRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      javax.inject.Provider<QuarevioPreferences> preferencesProvider,
      javax.inject.Provider<OnboardingRepository> onboardingRepositoryProvider) {
    // Wraps each javax.inject.Provider as a Dagger Provider, so this overload can reuse the
    // constructor that the Dagger-provider overload uses.
    return new OnboardingViewModel_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(onboardingRepositoryProvider));
  }

  public static OnboardingViewModel_Factory create(
      Provider<QuarevioPreferences> preferencesProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingViewModel_Factory(preferencesProvider, onboardingRepositoryProvider);
  }

  public static OnboardingViewModel newInstance(QuarevioPreferences preferences,
      OnboardingRepository onboardingRepository) {
    return new OnboardingViewModel(preferences, onboardingRepository);
  }
}
