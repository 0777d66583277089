/*
 * Registers QuarevioPlusResponseViewModel in two Dagger map multibindings under one lazy class
 * key.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuarevioPlusResponseViewModel_HiltModules {
  private QuarevioPlusResponseViewModel_HiltModules() {
  }

  /**
   * Adds the concrete view model to the ViewModel map, so a lookup by this class returns this
   * type.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuarevioPlusResponseViewModel.class)
    public abstract ViewModel binds(QuarevioPlusResponseViewModel vm);
  }

  /**
   * Adds a constant true under the same key; only the key's presence in the boolean map matters.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuarevioPlusResponseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
