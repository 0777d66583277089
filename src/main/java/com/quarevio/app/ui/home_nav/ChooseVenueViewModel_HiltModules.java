/*
 * Contributes ChooseVenueViewModel to two maps under one lazy class key: KeyModule adds a boolean
 * marker, and BindsModule adds the instance itself, typed as ViewModel.
 */
package com.quarevio.app.ui.home_nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseVenueViewModel_HiltModules {
  private ChooseVenueViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseVenueViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Abstract with a private constructor, so it only declares the binding and is never
   * instantiated.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseVenueViewModel.class)
    public abstract ViewModel binds(ChooseVenueViewModel vm);
  }
}
