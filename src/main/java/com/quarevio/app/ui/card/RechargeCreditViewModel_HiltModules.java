/*
 * Contributes RechargeCreditViewModel to two multibinding maps under one LazyClassKey for its
 * class. BindsModule binds the concrete view model as a ViewModel. KeyModule adds a constant true
 * entry under the identical key, so both maps agree on this view model.
 */
package com.quarevio.app.ui.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RechargeCreditViewModel_HiltModules {
  private RechargeCreditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RechargeCreditViewModel.class)
    public abstract ViewModel binds(RechargeCreditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RechargeCreditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
