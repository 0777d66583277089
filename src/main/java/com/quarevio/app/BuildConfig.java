package com.quarevio.app;

/**
 * Build constants that the Android Gradle plugin would generate; written by hand for the Maven
 * build. APP_FLAVOR picks the cart: "v2" opens the ticket cart (shoppingCartV2Screen).
 */
public final class BuildConfig {
  public static final String APP_FLAVOR = "v2";
}
