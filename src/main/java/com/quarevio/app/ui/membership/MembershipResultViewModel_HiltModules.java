/*
 * Registers MembershipResultViewModel in two maps that share one lazy class key, its class name.
 * BindsModule puts the instance under the ViewModel type, and KeyModule puts true under the same
 * key so the key map records that the class has a binding.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MembershipResultViewModel_HiltModules {
  private MembershipResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MembershipResultViewModel.class)
    public abstract ViewModel binds(MembershipResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembershipResultViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
