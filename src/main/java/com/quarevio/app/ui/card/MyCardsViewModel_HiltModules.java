/*
 * Registers MyCardsViewModel in two class-keyed multibinding maps. BindsModule puts the view model
 * instance under the ViewModel type. KeyModule puts a constant true flag under the same
 * LazyClassKey, so both maps share one key for this view model.
 */
package com.quarevio.app.ui.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyCardsViewModel_HiltModules {
  private MyCardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyCardsViewModel.class)
    public abstract ViewModel binds(MyCardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyCardsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
