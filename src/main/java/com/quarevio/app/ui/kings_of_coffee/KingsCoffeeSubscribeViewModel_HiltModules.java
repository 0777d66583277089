/*
 * Registers KingsCoffeeSubscribeViewModel through two Dagger map contributions under the same
 * LazyClassKey. BindsModule binds the instance into a map of ViewModel, and KeyModule adds a fixed
 * true flag. The private constructors prevent instantiation.
 */
package com.quarevio.app.ui.kings_of_coffee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KingsCoffeeSubscribeViewModel_HiltModules {
  private KingsCoffeeSubscribeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KingsCoffeeSubscribeViewModel.class)
    public abstract ViewModel binds(KingsCoffeeSubscribeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KingsCoffeeSubscribeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
