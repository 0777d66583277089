/*
 * Declares the dependency-injection component tree that wires the app's objects together, from one
 * application-wide root down to activities, view models, fragments, views and a messaging service.
 * Each nested class is a Dagger component or subcomponent, and each small builder module registers
 * one child subcomponent and binds its builder to the matching Hilt builder interface. Hilt's
 * managers fetch those builders through the entry-point interfaces that each parent implements, so
 * children are built in order: root first, then activity-retained, then activity or view model,
 * then fragment and view, then view-with-fragment. Module lists decide which bindings each level
 * can see.
 */
package com.quarevio.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.quarevio.app.core.di.CoreModule;
import com.quarevio.app.core.services.FirebaseMessageService_GeneratedInjector;
import com.quarevio.app.core.workers.NotificationWorker_HiltModule;
import com.quarevio.app.data.di.DataModule;
import com.quarevio.app.data.di.NetworkModule;
import com.quarevio.app.data.di.RepositoryModule;
import com.quarevio.app.data.di.RoomModule;
import com.quarevio.app.data.di.SystemServiceModule;
import com.quarevio.app.domain.di.DomainModule;
import com.quarevio.app.ui.card.AddNewPaymentCardViewModel_HiltModules;
import com.quarevio.app.ui.card.MyCardsViewModel_HiltModules;
import com.quarevio.app.ui.card.PaymentResultViewModel_HiltModules;
import com.quarevio.app.ui.card.RechargeCreditViewModel_HiltModules;
import com.quarevio.app.ui.config_nav.ConfigNavViewModel_HiltModules;
import com.quarevio.app.ui.forgot_password.ChangePasswordViewModel_HiltModules;
import com.quarevio.app.ui.forgot_password.ForgotPasswordValidCodeViewModel_HiltModules;
import com.quarevio.app.ui.forgot_password.ForgotPasswordViewModel_HiltModules;
import com.quarevio.app.ui.geo_permission.GeolocationPermissionsViewModel_HiltModules;
import com.quarevio.app.ui.home_nav.ChooseVenueViewModel_HiltModules;
import com.quarevio.app.ui.home_nav.HomeViewModel_HiltModules;
import com.quarevio.app.ui.home_nav.NotificationDetailsViewModel_HiltModules;
import com.quarevio.app.ui.home_nav.NotificationViewModel_HiltModules;
import com.quarevio.app.ui.home_nav.ShorcutsViewModel_HiltModules;
import com.quarevio.app.ui.home_nav.SurveyViewModel_HiltModules;
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeDashboardViewModel_HiltModules;
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeGenericResponseViewModel_HiltModules;
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeOnboardingViewModel_HiltModules;
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeRedeemPointsViewModel_HiltModules;
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeSharedViewModel_HiltModules;
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeSubscribeViewModel_HiltModules;
import com.quarevio.app.ui.login.LoginViewModel_HiltModules;
import com.quarevio.app.ui.login.StartSessionViewModel_HiltModules;
import com.quarevio.app.ui.login.TwoStepValidateCodeViewModel_HiltModules;
import com.quarevio.app.ui.membership.AddPromoCodeViewModel_HiltModules;
import com.quarevio.app.ui.membership.MembershipDetailViewModel_HiltModules;
import com.quarevio.app.ui.membership.MembershipInfoViewModel_HiltModules;
import com.quarevio.app.ui.membership.MembershipOnboardingViewModel_HiltModules;
import com.quarevio.app.ui.membership.MembershipResultViewModel_HiltModules;
import com.quarevio.app.ui.membership.PromoDetailViewModel_HiltModules;
import com.quarevio.app.ui.membership.PromotionDetailQrViewModel_HiltModules;
import com.quarevio.app.ui.membership.PromotionsViewModel_HiltModules;
import com.quarevio.app.ui.membership.SelectMembershipPlanViewModel_HiltModules;
import com.quarevio.app.ui.membership.UpdateMembershipConfirmationViewModel_HiltModules;
import com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusResponseViewModel_HiltModules;
import com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusViewModel_HiltModules;
import com.quarevio.app.ui.membership.quarevio_plus.MembershipDataViewModel_HiltModules;
import com.quarevio.app.ui.menu.ArticleDetailViewModel_HiltModules;
import com.quarevio.app.ui.menu.ArticlesScreenViewModel_HiltModules;
import com.quarevio.app.ui.menu.CheckMenuViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.ArticleViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.QuarevioMenuViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.ComboDetailViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.ComboEditViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.ComboPlanViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.CombosViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.FavoriteViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.MenuNavViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.ProductDetailViewModel_HiltModules;
import com.quarevio.app.ui.menu_nav.SubgrouperViewModel_HiltModules;
import com.quarevio.app.ui.mi_quarevio_nav.ChangeLocationViewModel_HiltModules;
import com.quarevio.app.ui.mi_quarevio_nav.MiQuarevioViewModel_HiltModules;
import com.quarevio.app.ui.mi_quarevio_nav.MovementDetailViewModel_HiltModules;
import com.quarevio.app.ui.mi_quarevio_nav.MovementsViewModel_HiltModules;
import com.quarevio.app.ui.mi_quarevio_nav.RecommendedViewModel_HiltModules;
import com.quarevio.app.ui.onboarding.OnboardingViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.AmericanoPlanDetailsViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.ContractAmericanoPlanViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.GiftLocationViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.HistoryRechargeViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.OnboardingAmericanoViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.PlanConfigViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.PlanRenewalViewModel_HiltModules;
import com.quarevio.app.ui.plan_americano.ReceiptAmericanoPlanViewModel_HiltModules;
import com.quarevio.app.ui.profile.CarColorSelectorViewModel_HiltModules;
import com.quarevio.app.ui.profile.CarTypeSelectorViewModel_HiltModules;
import com.quarevio.app.ui.profile.ProfileImageViewModel_HiltModules;
import com.quarevio.app.ui.profile.ProfileViewModel_HiltModules;
import com.quarevio.app.ui.profile.SelectBirthdayViewModel_HiltModules;
import com.quarevio.app.ui.qr.QrViewModel_HiltModules;
import com.quarevio.app.ui.shopping_cart.GeolocationPermissionsGeneralViewModel_HiltModules;
import com.quarevio.app.ui.shopping_cart.OrdenWithGpsViewModel_HiltModules;
import com.quarevio.app.ui.shopping_cart.OrderWithoutGpsViewModel_HiltModules;
import com.quarevio.app.ui.shopping_cart.ShoppingCartV2ViewModel_HiltModules;
import com.quarevio.app.ui.shopping_cart.ShoppingCartViewModel_HiltModules;
import com.quarevio.app.ui.signup.SignUpViewModel_HiltModules;
import com.quarevio.app.ui.signup.SignupAuthCodeViewModel_HiltModules;
import com.quarevio.app.ui.signup.SignupBirthdayViewModel_HiltModules;
import com.quarevio.app.ui.signup.SignupEmailViewModel_HiltModules;
import com.quarevio.app.ui.signup.SignupPasswordViewModel_HiltModules;
import com.quarevio.app.ui.signup.SignupPhoneViewModel_HiltModules;
import com.quarevio.app.ui.signup.SignupTermsViewModel_HiltModules;
import com.quarevio.app.ui.splash.SplashViewModel_HiltModules;
import com.quarevio.app.ui.venues.VenuesViewModel_HiltModules;
import com.quarevio.app.ui.webview.BaseWebViewViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the component tree; nothing here is instantiated, only the nested types are used.
 */
public final class SuperApp_HiltComponents {
  /**
   * Private so the holder itself cannot be created.
   */
  private SuperApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CoreModule.class,
          DataModule.class,
          DomainModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          NotificationWorker_HiltModule.class,
          RepositoryModule.class,
          RoomModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SystemServiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SuperApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Subcomponent created per service instance from the root's builder; it has no modules of its
   * own, so it sees only root bindings. Implementing FirebaseMessageService_GeneratedInjector is
   * what lets that service receive its injected fields. A new service that needs injection must
   * have its injector interface added here.
   */
  @Subcomponent
  public abstract static class ServiceC implements FirebaseMessageService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder that ServiceCBuilderModule binds to ServiceComponentBuilder; the service component
     * manager obtains it through the root's entry point and passes the service instance in before
     * building.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-activity subcomponent, a child of ActivityRetainedC through ActivityCBuilderModule, so it
   * sees both retained and root bindings. Its modules add activity bindings and the default
   * view-model factories, and install the builder modules that make FragmentC and ViewC its
   * children. It injects MainActivity through MainActivity_GeneratedInjector, and its entry points
   * let the fragment and view managers fetch their builders from the activity. A new injected
   * activity needs its injector interface added to this list.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder bound to ActivityComponentBuilder by ActivityCBuilderModule; the activity component
    // manager reaches it through ActivityRetainedC's entry point, so the retained component must
    // exist before any activity component is built.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Subcomponent created for each view model, a child of ActivityRetainedC through
   * ViewModelCBuilderModule. Every listed BindsModule contributes one view model's provider, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule adds the factory support around them.
   * HiltViewModelFactory reads those providers through ViewModelFactoriesEntryPoint to build the
   * view model requested by a screen. Because it sits under the retained component rather than the
   * activity, view models can use retained and root bindings but not activity or fragment ones.
   */
  @Subcomponent(
      modules = {
          AddNewPaymentCardViewModel_HiltModules.BindsModule.class,
          AddPromoCodeViewModel_HiltModules.BindsModule.class,
          AmericanoPlanDetailsViewModel_HiltModules.BindsModule.class,
          ArticleDetailViewModel_HiltModules.BindsModule.class,
          ArticleViewModel_HiltModules.BindsModule.class,
          ArticlesScreenViewModel_HiltModules.BindsModule.class,
          BaseWebViewViewModel_HiltModules.BindsModule.class,
          QuarevioMenuViewModel_HiltModules.BindsModule.class,
          QuarevioPlusResponseViewModel_HiltModules.BindsModule.class,
          QuarevioPlusViewModel_HiltModules.BindsModule.class,
          CarColorSelectorViewModel_HiltModules.BindsModule.class,
          CarTypeSelectorViewModel_HiltModules.BindsModule.class,
          ChangeLocationViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          CheckMenuViewModel_HiltModules.BindsModule.class,
          ChooseVenueViewModel_HiltModules.BindsModule.class,
          ComboDetailViewModel_HiltModules.BindsModule.class,
          ComboEditViewModel_HiltModules.BindsModule.class,
          ComboPlanViewModel_HiltModules.BindsModule.class,
          CombosViewModel_HiltModules.BindsModule.class,
          ConfigNavViewModel_HiltModules.BindsModule.class,
          ContractAmericanoPlanViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          ForgotPasswordValidCodeViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          GeolocationPermissionsGeneralViewModel_HiltModules.BindsModule.class,
          GeolocationPermissionsViewModel_HiltModules.BindsModule.class,
          GiftLocationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryRechargeViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KingsCoffeeDashboardViewModel_HiltModules.BindsModule.class,
          KingsCoffeeGenericResponseViewModel_HiltModules.BindsModule.class,
          KingsCoffeeOnboardingViewModel_HiltModules.BindsModule.class,
          KingsCoffeeRedeemPointsViewModel_HiltModules.BindsModule.class,
          KingsCoffeeSharedViewModel_HiltModules.BindsModule.class,
          KingsCoffeeSubscribeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MembershipDataViewModel_HiltModules.BindsModule.class,
          MembershipDetailViewModel_HiltModules.BindsModule.class,
          MembershipInfoViewModel_HiltModules.BindsModule.class,
          MembershipOnboardingViewModel_HiltModules.BindsModule.class,
          MembershipResultViewModel_HiltModules.BindsModule.class,
          MenuNavViewModel_HiltModules.BindsModule.class,
          MiQuarevioViewModel_HiltModules.BindsModule.class,
          MovementDetailViewModel_HiltModules.BindsModule.class,
          MovementsViewModel_HiltModules.BindsModule.class,
          MyCardsViewModel_HiltModules.BindsModule.class,
          NotificationDetailsViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OnboardingAmericanoViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OrdenWithGpsViewModel_HiltModules.BindsModule.class,
          OrderWithoutGpsViewModel_HiltModules.BindsModule.class,
          PaymentResultViewModel_HiltModules.BindsModule.class,
          PlanConfigViewModel_HiltModules.BindsModule.class,
          PlanRenewalViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          ProfileImageViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PromoDetailViewModel_HiltModules.BindsModule.class,
          PromotionDetailQrViewModel_HiltModules.BindsModule.class,
          PromotionsViewModel_HiltModules.BindsModule.class,
          QrViewModel_HiltModules.BindsModule.class,
          ReceiptAmericanoPlanViewModel_HiltModules.BindsModule.class,
          RechargeCreditViewModel_HiltModules.BindsModule.class,
          RecommendedViewModel_HiltModules.BindsModule.class,
          SelectBirthdayViewModel_HiltModules.BindsModule.class,
          SelectMembershipPlanViewModel_HiltModules.BindsModule.class,
          ShoppingCartV2ViewModel_HiltModules.BindsModule.class,
          ShoppingCartViewModel_HiltModules.BindsModule.class,
          ShorcutsViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SignupAuthCodeViewModel_HiltModules.BindsModule.class,
          SignupBirthdayViewModel_HiltModules.BindsModule.class,
          SignupEmailViewModel_HiltModules.BindsModule.class,
          SignupPasswordViewModel_HiltModules.BindsModule.class,
          SignupPhoneViewModel_HiltModules.BindsModule.class,
          SignupTermsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StartSessionViewModel_HiltModules.BindsModule.class,
          SubgrouperViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          TwoStepValidateCodeViewModel_HiltModules.BindsModule.class,
          UpdateMembershipConfirmationViewModel_HiltModules.BindsModule.class,
          VenuesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder bound to ViewModelComponentBuilder by ViewModelCBuilderModule; the view-model
    // factory uses it to start a fresh component for each view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of the root that survives configuration changes and is shared by the activity and
   * view-model components beneath it. Each view model's KeyModule here is paired with that view
   * model's BindsModule in ViewModelC, and the two lists name the same view models in the same
   * order. When adding or removing a view model, change both lists together so the factory's known
   * keys and its available providers stay in step. The saved-state and lifecycle modules supply
   * the per-view-model SavedStateHandle and retained lifecycle. ActivityCBuilderModule and
   * ViewModelCBuilderModule make ActivityC and ViewModelC its children.
   */
  @Subcomponent(modules = {
      AddNewPaymentCardViewModel_HiltModules.KeyModule.class,
      AddPromoCodeViewModel_HiltModules.KeyModule.class,
      AmericanoPlanDetailsViewModel_HiltModules.KeyModule.class,
      ArticleDetailViewModel_HiltModules.KeyModule.class,
      ArticleViewModel_HiltModules.KeyModule.class,
      ArticlesScreenViewModel_HiltModules.KeyModule.class,
      BaseWebViewViewModel_HiltModules.KeyModule.class,
      QuarevioMenuViewModel_HiltModules.KeyModule.class,
      QuarevioPlusResponseViewModel_HiltModules.KeyModule.class,
      QuarevioPlusViewModel_HiltModules.KeyModule.class,
      CarColorSelectorViewModel_HiltModules.KeyModule.class,
      CarTypeSelectorViewModel_HiltModules.KeyModule.class,
      ChangeLocationViewModel_HiltModules.KeyModule.class,
      ChangePasswordViewModel_HiltModules.KeyModule.class,
      CheckMenuViewModel_HiltModules.KeyModule.class,
      ChooseVenueViewModel_HiltModules.KeyModule.class,
      ComboDetailViewModel_HiltModules.KeyModule.class,
      ComboEditViewModel_HiltModules.KeyModule.class,
      ComboPlanViewModel_HiltModules.KeyModule.class,
      CombosViewModel_HiltModules.KeyModule.class,
      ConfigNavViewModel_HiltModules.KeyModule.class,
      ContractAmericanoPlanViewModel_HiltModules.KeyModule.class,
      FavoriteViewModel_HiltModules.KeyModule.class,
      ForgotPasswordValidCodeViewModel_HiltModules.KeyModule.class,
      ForgotPasswordViewModel_HiltModules.KeyModule.class,
      GeolocationPermissionsGeneralViewModel_HiltModules.KeyModule.class,
      GeolocationPermissionsViewModel_HiltModules.KeyModule.class,
      GiftLocationViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HistoryRechargeViewModel_HiltModules.KeyModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      KingsCoffeeDashboardViewModel_HiltModules.KeyModule.class,
      KingsCoffeeGenericResponseViewModel_HiltModules.KeyModule.class,
      KingsCoffeeOnboardingViewModel_HiltModules.KeyModule.class,
      KingsCoffeeRedeemPointsViewModel_HiltModules.KeyModule.class,
      KingsCoffeeSharedViewModel_HiltModules.KeyModule.class,
      KingsCoffeeSubscribeViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MembershipDataViewModel_HiltModules.KeyModule.class,
      MembershipDetailViewModel_HiltModules.KeyModule.class,
      MembershipInfoViewModel_HiltModules.KeyModule.class,
      MembershipOnboardingViewModel_HiltModules.KeyModule.class,
      MembershipResultViewModel_HiltModules.KeyModule.class,
      MenuNavViewModel_HiltModules.KeyModule.class,
      MiQuarevioViewModel_HiltModules.KeyModule.class,
      MovementDetailViewModel_HiltModules.KeyModule.class,
      MovementsViewModel_HiltModules.KeyModule.class,
      MyCardsViewModel_HiltModules.KeyModule.class,
      NotificationDetailsViewModel_HiltModules.KeyModule.class,
      NotificationViewModel_HiltModules.KeyModule.class,
      OnboardingAmericanoViewModel_HiltModules.KeyModule.class,
      OnboardingViewModel_HiltModules.KeyModule.class,
      OrdenWithGpsViewModel_HiltModules.KeyModule.class,
      OrderWithoutGpsViewModel_HiltModules.KeyModule.class,
      PaymentResultViewModel_HiltModules.KeyModule.class,
      PlanConfigViewModel_HiltModules.KeyModule.class,
      PlanRenewalViewModel_HiltModules.KeyModule.class,
      ProductDetailViewModel_HiltModules.KeyModule.class,
      ProfileImageViewModel_HiltModules.KeyModule.class,
      ProfileViewModel_HiltModules.KeyModule.class,
      PromoDetailViewModel_HiltModules.KeyModule.class,
      PromotionDetailQrViewModel_HiltModules.KeyModule.class,
      PromotionsViewModel_HiltModules.KeyModule.class,
      QrViewModel_HiltModules.KeyModule.class,
      ReceiptAmericanoPlanViewModel_HiltModules.KeyModule.class,
      RechargeCreditViewModel_HiltModules.KeyModule.class,
      RecommendedViewModel_HiltModules.KeyModule.class,
      SelectBirthdayViewModel_HiltModules.KeyModule.class,
      SelectMembershipPlanViewModel_HiltModules.KeyModule.class,
      ShoppingCartV2ViewModel_HiltModules.KeyModule.class,
      ShoppingCartViewModel_HiltModules.KeyModule.class,
      ShorcutsViewModel_HiltModules.KeyModule.class,
      SignUpViewModel_HiltModules.KeyModule.class,
      SignupAuthCodeViewModel_HiltModules.KeyModule.class,
      SignupBirthdayViewModel_HiltModules.KeyModule.class,
      SignupEmailViewModel_HiltModules.KeyModule.class,
      SignupPasswordViewModel_HiltModules.KeyModule.class,
      SignupPhoneViewModel_HiltModules.KeyModule.class,
      SignupTermsViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      StartSessionViewModel_HiltModules.KeyModule.class,
      SubgrouperViewModel_HiltModules.KeyModule.class,
      SurveyViewModel_HiltModules.KeyModule.class,
      TwoStepValidateCodeViewModel_HiltModules.KeyModule.class,
      UpdateMembershipConfirmationViewModel_HiltModules.KeyModule.class,
      VenuesViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule and
    // fetched through the root's entry point, which makes the root the only place a retained
    // component can be started.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-fragment subcomponent, a child of ActivityC through FragmentCBuilderModule, so fragments
   * can see activity, retained and root bindings. Its one module makes ViewWithFragmentC its
   * child. The entry points give fragments their default view-model factory and let the view
   * manager fetch the view-with-fragment builder from the fragment. No fragment injector interface
   * is listed, so no fragment is injected through this component as shown.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder bound to FragmentComponentBuilder; the fragment manager fetches it through
     * ActivityC's entry point, so the host activity's component must be built first.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Subcomponent for views whose context is an activity, a child of ActivityC through
   * ViewCBuilderModule. It adds no modules and lists no injector, so it only passes on the
   * activity-level bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder bound to ViewComponentBuilder; the view manager gets it through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Subcomponent for views attached to a fragment, a child of FragmentC through
   * ViewWithFragmentCBuilderModule. It is the deepest level: it has no modules or children and
   * sees fragment, activity, retained and root bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder bound to ViewWithFragmentComponentBuilder and fetched through FragmentC's entry
     * point, so the hosting fragment's component must exist first.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Registers ViewWithFragmentC as a child of any component that installs this module (FragmentC
   * here). Installing it in a different component would move the view-with-fragment level under
   * that parent instead.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete builder as the generic Hilt builder type, which is the type FragmentC's
     * entry point returns to the view manager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Registers FragmentC as a child of the component that installs this module, which is ActivityC.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Binds the concrete fragment builder to FragmentComponentBuilder so ActivityC's entry point
     * can return it without naming app-specific types.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Registers ViewC as a child of ActivityC, the component that installs this module.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds the concrete view builder to ViewComponentBuilder for ActivityC's view entry point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Registers ViewModelC as a child of ActivityRetainedC, which installs this module. Moving it
   * would change which bindings view models can reach.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Binds the concrete view-model builder to ViewModelComponentBuilder, the type
     * HiltViewModelFactory's wiring requests.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Registers ActivityC as a child of ActivityRetainedC, so every activity component hangs under a
   * retained component.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds the concrete activity builder to ActivityComponentBuilder, which ActivityRetainedC's
     * entry point hands to the activity manager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Registers ActivityRetainedC as a child of SingletonC, which installs this module.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the retained builder to ActivityRetainedComponentBuilder, the type the root's entry
     * point returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Registers ServiceC as a child of SingletonC, so services sit directly under the root with no
   * activity levels in between.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Binds the concrete service builder to ServiceComponentBuilder, the type
     * ServiceComponentBuilderEntryPoint on the root returns to the service manager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
