/*
 * Pulls DataSourceModule's bindings in through includes and declares none of its own.
 */
package com.obnedor.megacampus.di;

import dagger.Module;

@Module(
  includes = {
    DataSourceModule.class
  }
)
public final class HiltWrapper_DataSourceModule {
}
