/*
 * Declares the one method that SingletonC, which implements this interface, uses to inject
 * MegaCampusApp.
 */
package com.obnedor.megacampus;

public interface MegaCampusApp_GeneratedInjector {

  void injectMegaCampusApp(MegaCampusApp megaCampusApp);
}
