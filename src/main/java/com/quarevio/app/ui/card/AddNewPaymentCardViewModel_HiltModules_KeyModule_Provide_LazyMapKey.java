package com.quarevio.app.ui.card;

/**
 * Holds the class name used as the lazy map key of the key module binding.
 */
public final class AddNewPaymentCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of AddNewPaymentCardViewModel.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.card.AddNewPaymentCardViewModel";

  /**
   * Never assigned. It is declared only for its type.
   */
  static AddNewPaymentCardViewModel keepFieldType;
}
