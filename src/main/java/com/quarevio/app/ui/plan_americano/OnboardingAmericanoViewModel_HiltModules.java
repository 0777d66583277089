/*
 * Registers OnboardingAmericanoViewModel in two Dagger multibinding maps keyed by its class:
 * KeyModule adds a true flag under that key, and BindsModule adds the view model itself, exposed
 * as a ViewModel.
 */
package com.quarevio.app.ui.plan_americano;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingAmericanoViewModel_HiltModules {
  private OnboardingAmericanoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingAmericanoViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the presence of the entry under the class key carries
      // information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingAmericanoViewModel.class)
    public abstract ViewModel binds(OnboardingAmericanoViewModel vm);
  }
}
