/*
 * Registers UpdateMembershipConfirmationViewModel in two Dagger map multibindings, both keyed
 * lazily by its class.
 */
package com.quarevio.app.ui.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateMembershipConfirmationViewModel_HiltModules {
  private UpdateMembershipConfirmationViewModel_HiltModules() {
  }

  /**
   * Binds the concrete view model as a ViewModel map entry, so a lookup under this class key
   * yields this type.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateMembershipConfirmationViewModel.class)
    public abstract ViewModel binds(UpdateMembershipConfirmationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a value under the same class key. Since the value is always true, only the presence of
     * the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UpdateMembershipConfirmationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
