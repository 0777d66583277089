/*
 * Contributes PlanRenewalViewModel to two Dagger maps keyed by its class: a constant true entry
 * from KeyModule and, from BindsModule, the view model itself exposed as ViewModel.
 */
package com.quarevio.app.ui.plan_americano;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanRenewalViewModel_HiltModules {
  private PlanRenewalViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanRenewalViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanRenewalViewModel.class)
    public abstract ViewModel binds(PlanRenewalViewModel vm);
  }
}
