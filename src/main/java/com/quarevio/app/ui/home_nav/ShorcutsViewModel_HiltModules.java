/*
 * Places ShorcutsViewModel in two Dagger maps keyed by its class: BindsModule exposes the instance
 * as a ViewModel, and KeyModule adds a constant true under the same key.
 */
package com.quarevio.app.ui.home_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShorcutsViewModel_HiltModules {
  private ShorcutsViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds adds no construction code; the map entry reuses whatever binding supplies
     * ShorcutsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShorcutsViewModel.class)
    public abstract ViewModel binds(ShorcutsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ShorcutsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
