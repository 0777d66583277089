/*
 * Registers QrViewModel with Dagger through two modules. BindsModule adds it to a ViewModel map,
 * and KeyModule adds a boolean under the same lazy class key.
 */
package com.quarevio.app.ui.qr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrViewModel_HiltModules {
  private QrViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrViewModel.class)
    public abstract ViewModel binds(QrViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrViewModel.class)
    public static boolean provide() {
      // The value is a constant true, so the key carries the information.
      return true;
    }
  }
}
