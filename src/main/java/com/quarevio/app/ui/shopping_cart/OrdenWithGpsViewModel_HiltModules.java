/*
 * Registers OrdenWithGpsViewModel with Dagger. BindsModule maps its lazy class key to the view
 * model as a ViewModel, and KeyModule maps the same key to a boolean. The abstract binds method is
 * resolved through the view model's own binding.
 */
package com.quarevio.app.ui.shopping_cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrdenWithGpsViewModel_HiltModules {
  private OrdenWithGpsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrdenWithGpsViewModel.class)
    public abstract ViewModel binds(OrdenWithGpsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrdenWithGpsViewModel.class)
    public static boolean provide() {
      // The value is a constant true, so only the key differs between entries.
      return true;
    }
  }
}
