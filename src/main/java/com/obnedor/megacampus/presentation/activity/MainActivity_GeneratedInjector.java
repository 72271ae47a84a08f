/*
 * Declares the single method by which a component injects members into a MainActivity.
 */
package com.obnedor.megacampus.presentation.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
