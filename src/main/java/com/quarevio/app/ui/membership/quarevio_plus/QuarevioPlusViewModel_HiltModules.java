/*
 * Registers QuarevioPlusViewModel in two Dagger map multibindings sharing one lazy class key.
 */
package com.quarevio.app.ui.membership.quarevio_plus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuarevioPlusViewModel_HiltModules {
  private QuarevioPlusViewModel_HiltModules() {
  }

  /**
   * Binds the concrete view model into the ViewModel map under its class key.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuarevioPlusViewModel.class)
    public abstract ViewModel binds(QuarevioPlusViewModel vm);
  }

  /**
   * Contributes a constant true under the same key; only the key's presence in the boolean map
   * carries meaning.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuarevioPlusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
