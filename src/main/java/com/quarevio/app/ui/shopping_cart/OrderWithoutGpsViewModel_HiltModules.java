/*
 * Registers OrderWithoutGpsViewModel with Dagger. BindsModule maps its lazy class key to the view
 * model as a ViewModel, and KeyModule maps the same key to a boolean. The abstract binds method is
 * resolved through the view model's own binding.
 */
package com.quarevio.app.ui.shopping_cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderWithoutGpsViewModel_HiltModules {
  private OrderWithoutGpsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderWithoutGpsViewModel.class)
    public abstract ViewModel binds(OrderWithoutGpsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderWithoutGpsViewModel.class)
    public static boolean provide() {
      // The value is a constant true, so only the key tells entries apart.
      return true;
    }
  }
}
