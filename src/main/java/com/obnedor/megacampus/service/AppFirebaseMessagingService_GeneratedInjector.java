package com.obnedor.megacampus.service;

/**
 * Generated entry point to inject the fields in Hilt classes.
 */
public interface AppFirebaseMessagingService_GeneratedInjector {
  void injectAppFirebaseMessagingService(
      AppFirebaseMessagingService appFirebaseMessagingService);
}
