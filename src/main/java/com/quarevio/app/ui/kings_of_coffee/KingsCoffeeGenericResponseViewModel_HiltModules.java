/*
 * Registers KingsCoffeeGenericResponseViewModel in two Dagger maps keyed by its class: BindsModule
 * supplies the instance as a ViewModel, and KeyModule adds a constant true under the same key.
 */
package com.quarevio.app.ui.kings_of_coffee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KingsCoffeeGenericResponseViewModel_HiltModules {
  private KingsCoffeeGenericResponseViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds reuses the existing KingsCoffeeGenericResponseViewModel binding as the ViewModel map
     * value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KingsCoffeeGenericResponseViewModel.class)
    public abstract ViewModel binds(KingsCoffeeGenericResponseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(KingsCoffeeGenericResponseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
