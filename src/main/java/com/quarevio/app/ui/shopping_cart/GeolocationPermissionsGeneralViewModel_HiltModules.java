/*
 * Registers GeolocationPermissionsGeneralViewModel with Dagger. BindsModule puts it into the
 * ViewModel map under its lazy class key, and KeyModule puts a boolean under the same key. The
 * abstract binds method has no body, so Dagger resolves it through the view model's own binding.
 */
package com.quarevio.app.ui.shopping_cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeolocationPermissionsGeneralViewModel_HiltModules {
  private GeolocationPermissionsGeneralViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeolocationPermissionsGeneralViewModel.class)
    public abstract ViewModel binds(GeolocationPermissionsGeneralViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeolocationPermissionsGeneralViewModel.class)
    public static boolean provide() {
      // The value is a constant true, so only the key tells one entry from another.
      return true;
    }
  }
}
