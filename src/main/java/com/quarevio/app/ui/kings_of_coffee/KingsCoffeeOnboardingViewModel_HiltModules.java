/*
 * Registers KingsCoffeeOnboardingViewModel in two Dagger maps keyed by its class: BindsModule
 * supplies the instance as a ViewModel, and KeyModule adds a constant true under the same key.
 */
package com.quarevio.app.ui.kings_of_coffee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KingsCoffeeOnboardingViewModel_HiltModules {
  private KingsCoffeeOnboardingViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(KingsCoffeeOnboardingViewModel.class)
    public abstract ViewModel binds(KingsCoffeeOnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The returned value is the constant true on every call.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KingsCoffeeOnboardingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
