/*
 * Declares one method that takes a FirebaseMessageService to have its dependencies injected.
 */
package com.quarevio.app.core.services;

public interface FirebaseMessageService_GeneratedInjector {
  void injectFirebaseMessageService(FirebaseMessageService firebaseMessageService);
}
