/*
 * Registers GeolocationPermissionsViewModel under one lazy class key in two maps: KeyModule puts a
 * boolean into one, and BindsModule puts the view model itself, typed as ViewModel, into the
 * other.
 */
package com.quarevio.app.ui.geo_permission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeolocationPermissionsViewModel_HiltModules {
  private GeolocationPermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is fixed at true, so only the presence of the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GeolocationPermissionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeolocationPermissionsViewModel.class)
    public abstract ViewModel binds(GeolocationPermissionsViewModel vm);
  }
}
