/*
 * Dagger Factory for KeyModule's boolean entry. Both get() and provide() delegate to
 * KeyModule.provide(), and because the factory holds no state, create() returns one shared
 * instance.
 */
package com.quarevio.app.ui.signup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static SignupPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignupPhoneViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized only when INSTANCE is first accessed, so under JVM
  // class-initialization rules the single instance is created lazily and exactly once.
  private static final class InstanceHolder {
    static final SignupPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignupPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
