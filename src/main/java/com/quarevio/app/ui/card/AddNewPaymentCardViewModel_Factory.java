/*
 * Builds the AddNewPaymentCardViewModel from twelve providers: three card repositories,
 * preferences, four payment token delegates, an email validator, a resources provider, the
 * SavedStateHandle and the application Context. Either create overload returns a factory, and
 * javax.inject providers are wrapped as Dagger ones when given. get() then resolves all twelve
 * providers and forwards them in a fixed order to newInstance, which calls the constructor. The
 * factory holds only providers and keeps no instance, so each get() yields a new view model built
 * from whatever the providers return at that moment.
 */
package com.quarevio.app.ui.card;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.core.payment.NorvariaTokenDelegate;
import com.quarevio.app.core.payment.NetPayTokenDelegate;
import com.quarevio.app.core.payment.OpenPayTokenDelegate;
import com.quarevio.app.core.payment.StripeTokenDelegate;
import com.quarevio.app.core.utils.preferences.QuarevioPreferences;
import com.quarevio.app.domain.card.AddNewPaymentCardRepository;
import com.quarevio.app.domain.card.MyCardsRepository;
import com.quarevio.app.domain.card.RechargeRepository;
import com.quarevio.app.domain.login.use_case.ValidateEmail;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddNewPaymentCardViewModel_Factory implements Factory<AddNewPaymentCardViewModel> {
  private final Provider<AddNewPaymentCardRepository> addNewPaymentCardRepositoryProvider;

  private final Provider<RechargeRepository> rechargeRepositoryProvider;

  private final Provider<MyCardsRepository> myCardsRepositoryProvider;

  /**
   * QuarevioPreferences is also taken by the venues repository factory in this document, so any
   * sharing between them depends on how this provider is scoped.
   */
  private final Provider<QuarevioPreferences> quarevioPreferencesProvider;

  /**
   * The four token delegate providers are each resolved on every get(), so building the view model
   * needs all four to be obtainable, not just one.
   */
  private final Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider;

  private final Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider;

  private final Provider<StripeTokenDelegate> stripeTokenDelegateProvider;

  private final Provider<NetPayTokenDelegate> netPayTokenDelegateProvider;

  /**
   * One source of ValidateEmail in this document is DomainModule_ProvideValidateEmailFactory,
   * which calls DomainModule.provideValidateEmail and rejects a null result.
   */
  private final Provider<ValidateEmail> validateEmailProvider;

  /**
   * The field is typed with the nested CoreModule.ResourcesProvider, and the value it yields is
   * itself a ResourcesProvider handed to the view model.
   */
  private final Provider<CoreModule.ResourcesProvider> resourcesProvider;

  /**
   * Resolved per get() like the other inputs; this factory neither creates nor restores the handle
   * itself.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only this application Context is passed on; the factory gives the view model no other Context.
   */
  private final Provider<Context> applicationContextProvider;

  public AddNewPaymentCardViewModel_Factory(
      Provider<AddNewPaymentCardRepository> addNewPaymentCardRepositoryProvider,
      Provider<RechargeRepository> rechargeRepositoryProvider,
      Provider<MyCardsRepository> myCardsRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      Provider<StripeTokenDelegate> stripeTokenDelegateProvider,
      Provider<NetPayTokenDelegate> netPayTokenDelegateProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    // The constructor only stores the providers and resolves none of them, so creating the factory
    // builds no dependency.
    this.addNewPaymentCardRepositoryProvider = addNewPaymentCardRepositoryProvider;
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
    this.myCardsRepositoryProvider = myCardsRepositoryProvider;
    this.quarevioPreferencesProvider = quarevioPreferencesProvider;
    this.norvariaTokenDelegateProvider = norvariaTokenDelegateProvider;
    this.openPayTokenDelegateProvider = openPayTokenDelegateProvider;
    this.stripeTokenDelegateProvider = stripeTokenDelegateProvider;
    this.netPayTokenDelegateProvider = netPayTokenDelegateProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.resourcesProvider = resourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AddNewPaymentCardViewModel get() {
    // Providers are resolved left to right in constructor order. If any of them throws, the
    // exception propagates and no view model is created, although the providers earlier in the
    // list may already have been resolved.
    return newInstance(addNewPaymentCardRepositoryProvider.get(), rechargeRepositoryProvider.get(), myCardsRepositoryProvider.get(), quarevioPreferencesProvider.get(), norvariaTokenDelegateProvider.get(), openPayTokenDelegateProvider.get(), stripeTokenDelegateProvider.get(), netPayTokenDelegateProvider.get(), validateEmailProvider.get(), resourcesProvider.get(), savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  public static AddNewPaymentCardViewModel_Factory create(
      javax.inject.Provider<AddNewPaymentCardRepository> addNewPaymentCardRepositoryProvider,
      javax.inject.Provider<RechargeRepository> rechargeRepositoryProvider,
      javax.inject.Provider<MyCardsRepository> myCardsRepositoryProvider,
      javax.inject.Provider<QuarevioPreferences> quarevioPreferencesProvider,
      javax.inject.Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      javax.inject.Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      javax.inject.Provider<StripeTokenDelegate> stripeTokenDelegateProvider,
      javax.inject.Provider<NetPayTokenDelegate> netPayTokenDelegateProvider,
      javax.inject.Provider<ValidateEmail> validateEmailProvider,
      javax.inject.Provider<CoreModule.ResourcesProvider> resourcesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Providers.asDaggerProvider wraps each of the twelve javax.inject providers; after that,
    // construction matches the other overload.
    return new AddNewPaymentCardViewModel_Factory(Providers.asDaggerProvider(addNewPaymentCardRepositoryProvider), Providers.asDaggerProvider(rechargeRepositoryProvider), Providers.asDaggerProvider(myCardsRepositoryProvider), Providers.asDaggerProvider(quarevioPreferencesProvider), Providers.asDaggerProvider(norvariaTokenDelegateProvider), Providers.asDaggerProvider(openPayTokenDelegateProvider), Providers.asDaggerProvider(stripeTokenDelegateProvider), Providers.asDaggerProvider(netPayTokenDelegateProvider), Providers.asDaggerProvider(validateEmailProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static AddNewPaymentCardViewModel_Factory create(
      Provider<AddNewPaymentCardRepository> addNewPaymentCardRepositoryProvider,
      Provider<RechargeRepository> rechargeRepositoryProvider,
      Provider<MyCardsRepository> myCardsRepositoryProvider,
      Provider<QuarevioPreferences> quarevioPreferencesProvider,
      Provider<NorvariaTokenDelegate> norvariaTokenDelegateProvider,
      Provider<OpenPayTokenDelegate> openPayTokenDelegateProvider,
      Provider<StripeTokenDelegate> stripeTokenDelegateProvider,
      Provider<NetPayTokenDelegate> netPayTokenDelegateProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<CoreModule.ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    // Used when the caller already holds Dagger providers, so no wrapping is done.
    return new AddNewPaymentCardViewModel_Factory(addNewPaymentCardRepositoryProvider, rechargeRepositoryProvider, myCardsRepositoryProvider, quarevioPreferencesProvider, norvariaTokenDelegateProvider, openPayTokenDelegateProvider, stripeTokenDelegateProvider, netPayTokenDelegateProvider, validateEmailProvider, resourcesProvider, savedStateHandleProvider, applicationContextProvider);
  }

  /**
   * Builds the view model from ready instances, one to one with its constructor in this order. All
   * four token delegates (Norvaria, OpenPay, Stripe, NetPay) are passed together, and this factory
   * chooses none of them.
   */
  public static AddNewPaymentCardViewModel newInstance(
      AddNewPaymentCardRepository addNewPaymentCardRepository,
      RechargeRepository rechargeRepository, MyCardsRepository myCardsRepository,
      QuarevioPreferences quarevioPreferences, NorvariaTokenDelegate norvariaTokenDelegate,
      OpenPayTokenDelegate openPayTokenDelegate, StripeTokenDelegate stripeTokenDelegate,
      NetPayTokenDelegate netPayTokenDelegate, ValidateEmail validateEmail,
      CoreModule.ResourcesProvider resourcesProvider, SavedStateHandle savedStateHandle,
      Context applicationContext) {
    return new AddNewPaymentCardViewModel(addNewPaymentCardRepository, rechargeRepository, myCardsRepository, quarevioPreferences, norvariaTokenDelegate, openPayTokenDelegate, stripeTokenDelegate, netPayTokenDelegate, validateEmail, resourcesProvider, savedStateHandle, applicationContext);
  }
}
