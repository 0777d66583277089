/*
 * Produces ContractAmericanoPlanViewModel instances from a single repository provider. get
 * resolves the provider and passes the result to newInstance, which calls the constructor. The
 * create overloads accept either a javax.inject or a Dagger provider and normalise both to the
 * Dagger type before storing it.
 */
package com.quarevio.app.ui.plan_americano;

import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractAmericanoPlanViewModel_Factory implements Factory<ContractAmericanoPlanViewModel> {
  private final Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider;

  public ContractAmericanoPlanViewModel_Factory(
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider) {
    this.planAmericanoRepositoryProvider = planAmericanoRepositoryProvider;
  }

  @Override
  public ContractAmericanoPlanViewModel get() {
    // The repository provider is queried on each call, so its scope decides whether view models
    // share one repository.
    return newInstance(planAmericanoRepositoryProvider.get());
  }

  public static ContractAmericanoPlanViewModel_Factory create(
      javax.inject.Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider) {
    // Wraps the javax.inject provider so both overloads use the same constructor.
    return new ContractAmericanoPlanViewModel_Factory(Providers.asDaggerProvider(planAmericanoRepositoryProvider));
  }

  public static ContractAmericanoPlanViewModel_Factory create(
      Provider<PlanAmericanoRepository> planAmericanoRepositoryProvider) {
    return new ContractAmericanoPlanViewModel_Factory(planAmericanoRepositoryProvider);
  }

  public static ContractAmericanoPlanViewModel newInstance(
      PlanAmericanoRepository planAmericanoRepository) {
    return new ContractAmericanoPlanViewModel(planAmericanoRepository);
  }
}
