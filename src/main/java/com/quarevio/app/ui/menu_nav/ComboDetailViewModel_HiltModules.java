/*
 * Registers ComboDetailViewModel with Dagger under a LazyClassKey of its class in two maps.
 * BindsModule adds the instance as a ViewModel and KeyModule adds a true marker.
 */
package com.quarevio.app.ui.menu_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComboDetailViewModel_HiltModules {
  private ComboDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete ComboDetailViewModel as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ComboDetailViewModel.class)
    public abstract ViewModel binds(ComboDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the value true under the ComboDetailViewModel key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ComboDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
