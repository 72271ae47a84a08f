/*
 * Declares the single hook for injecting dependencies into a CommonFragment.
 */
package com.obnedor.megacampus.core.presentation.base;

public interface CommonFragment_GeneratedInjector {
  void injectCommonFragment(CommonFragment commonFragment);
}
