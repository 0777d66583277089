/*
 * Registers KingsCoffeeRedeemPointsViewModel with Dagger through two map contributions under the
 * same LazyClassKey. BindsModule puts the instance into a map of ViewModel, and KeyModule puts a
 * constant flag into a map of boolean.
 */
package com.quarevio.app.ui.kings_of_coffee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KingsCoffeeRedeemPointsViewModel_HiltModules {
  private KingsCoffeeRedeemPointsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KingsCoffeeRedeemPointsViewModel.class)
    public abstract ViewModel binds(KingsCoffeeRedeemPointsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KingsCoffeeRedeemPointsViewModel.class)
    public static boolean provide() {
      // The value is fixed at true, so this entry carries nothing beyond its key.
      return true;
    }
  }
}
