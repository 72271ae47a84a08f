/*
 * Tells Dagger to satisfy IRemoteLMSDataSource requests with RemoteLMSDataSource, which Dagger
 * must be able to construct itself.
 */
package com.obnedor.megacampus.di

import com.obnedor.megacampus.pay.datasource.lms.IRemoteLMSDataSource
import com.obnedor.megacampus.pay.datasource.lms.RemoteLMSDataSource
import dagger.Binds
import dagger.Module

@Module
interface DataSourceModule {

    @Binds
    fun bindRemoteLMSDataSource(impl: RemoteLMSDataSource): IRemoteLMSDataSource
}
