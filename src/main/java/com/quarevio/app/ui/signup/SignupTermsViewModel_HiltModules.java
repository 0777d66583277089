/*
 * Registers SignupTermsViewModel in Hilt's view-model maps. KeyModule adds a true entry under the
 * class key, and BindsModule binds the view model as a ViewModel under that same key. The private
 * constructors prevent instantiation.
 */
package com.quarevio.app.ui.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupTermsViewModel_HiltModules {
  private SignupTermsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignupTermsViewModel.class)
    public static boolean provide() {
      // Only the class key distinguishes this entry, because the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignupTermsViewModel.class)
    public abstract ViewModel binds(SignupTermsViewModel vm);
  }
}
