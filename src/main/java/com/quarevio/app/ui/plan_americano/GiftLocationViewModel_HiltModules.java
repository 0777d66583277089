/*
 * Registers GiftLocationViewModel in two Dagger maps keyed by class. BindsModule contributes the
 * instance under the ViewModel type, and KeyModule contributes true under the same lazy class key.
 */
package com.quarevio.app.ui.plan_americano;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GiftLocationViewModel_HiltModules {
  private GiftLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GiftLocationViewModel.class)
    public abstract ViewModel binds(GiftLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiftLocationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
