/*
 * Builds MyCardsViewModel objects from six dependencies: a card repository, a membership
 * repository, a payment token delegate, an email validator, the saved state handle and the
 * application context. The constructor stores one provider for each dependency. Each call to get()
 * pulls a value from every provider at that moment and hands the values to newInstance, which
 * calls the view model constructor with the arguments in the same order. The two create overloads
 * differ only in the provider type they accept. The javax.inject variant first wraps each argument
 * with Providers.asDaggerProvider.
 */
package com.quarevio.app.ui.card;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.payment.NorvariaTokenDelegate;
import com.quarevio.app.domain.card.MyCardsRepository;
import com.quarevio.app.domain.login.use_case.ValidateEmail;
import com.quarevio.app.domain.membership.MembershipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no view model itself, so each get() call yields a new MyCardsViewModel. Whether the
 * dependencies are shared between those view models is decided by the providers passed in, not
 * here.
 */
public final class MyCardsViewModel_Factory implements Factory<MyCardsViewModel> {
  private final Provider<MyCardsRepository> myCardsRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider;

  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the providers and resolves nothing. A provider whose dependency cannot be built
   * yet does not fail until get() runs.
   */
  public MyCardsViewModel_Factory(Provider<MyCardsRepository> myCardsRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.myCardsRepositoryProvider = myCardsRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.norvariaTokenDelegateProvider = norvariaTokenDelegateProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MyCardsViewModel get() {
    // Queries the providers left to right, in constructor-argument order. If any provider's get()
    // throws, the exception propagates and no view model is created.
    return newInstance(myCardsRepositoryProvider.get(), membershipRepositoryProvider.get(), norvariaTokenDelegateProvider.get(), validateEmailProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one with Providers.asDaggerProvider,
   * so the fields can stay typed as dagger.internal.Provider.
   */
  public static MyCardsViewModel_Factory create(
      javax.inject.Provider<MyCardsRepository> myCardsRepositoryProvider,
      javax.inject.Provider<MembershipRepository> membershipRepositoryProvider,
      javax.inject.Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      javax.inject.Provider<ValidateEmail> validateEmailProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new MyCardsViewModel_Factory(Providers.asDaggerProvider(myCardsRepositoryProvider), Providers.asDaggerProvider(membershipRepositoryProvider), Providers.asDaggerProvider(norvariaTokenDelegateProvider), Providers.asDaggerProvider(validateEmailProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values. It passes them
   * straight to the constructor with no wrapping.
   */
  public static MyCardsViewModel_Factory create(
      Provider<MyCardsRepository> myCardsRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new MyCardsViewModel_Factory(myCardsRepositoryProvider, membershipRepositoryProvider, norvariaTokenDelegateProvider, validateEmailProvider, savedStateHandleProvider, applicationContextProvider);
  }

  /**
   * Static, so a caller that already has resolved dependencies can build the view model without
   * any providers.
   */
  public static MyCardsViewModel newInstance(MyCardsRepository myCardsRepository,
      MembershipRepository membershipRepository, NorvariaTokenDelegate norvariaTokenDelegate,
      ValidateEmail validateEmail, SavedStateHandle savedStateHandle, Context applicationContext) {
    return new MyCardsViewModel(myCardsRepository, membershipRepository, norvariaTokenDelegate, validateEmail, savedStateHandle, applicationContext);
  }
}
