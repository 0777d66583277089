/*
 * Registers AddPromoCodeViewModel in two multibinding maps keyed by its class. BindsModule maps
 * the key to the injected view model typed as ViewModel. KeyModule maps the same key to true,
 * which marks the class as present in the key map.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPromoCodeViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private AddPromoCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPromoCodeViewModel.class)
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(AddPromoCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPromoCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
