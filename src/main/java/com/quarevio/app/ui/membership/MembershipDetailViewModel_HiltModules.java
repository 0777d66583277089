/*
 * Registers MembershipDetailViewModel under its class key in two maps. BindsModule binds the
 * injected view model as a ViewModel. KeyModule contributes true for the same key, so the class is
 * recorded in the key map as well.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MembershipDetailViewModel_HiltModules {
  /**
   * Private constructor: the outer class only holds the two nested modules.
   */
  private MembershipDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MembershipDetailViewModel.class)
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(MembershipDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembershipDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
