/*
 * Class name keying the BindsModule entry for SplashViewModel. The unused static field keeps that
 * type referenced.
 */
package com.quarevio.app.ui.splash;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized"
})
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarevio.app.ui.splash.SplashViewModel";
}
