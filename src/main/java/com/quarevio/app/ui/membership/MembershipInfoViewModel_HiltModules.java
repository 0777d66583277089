/*
 * Registers MembershipInfoViewModel in two maps keyed by its class. BindsModule binds the injected
 * view model as a ViewModel. KeyModule puts true under the same key, marking the class in the key
 * map.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MembershipInfoViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two nested modules.
   */
  private MembershipInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MembershipInfoViewModel.class)
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(MembershipInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembershipInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
