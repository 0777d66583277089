/*
 * Registers MembershipOnboardingViewModel under its class key in two multibinding maps.
 * BindsModule binds the injected view model typed as ViewModel. KeyModule contributes true for the
 * same key, so the class also appears in the key map.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MembershipOnboardingViewModel_HiltModules {
  /**
   * Private constructor: the outer class exists only to group the two nested modules.
   */
  private MembershipOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MembershipOnboardingViewModel.class)
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(MembershipOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembershipOnboardingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
