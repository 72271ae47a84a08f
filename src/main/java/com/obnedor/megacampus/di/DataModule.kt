/*
 * Dagger module that supplies one app-wide ILMSRepository, built as an LMSRepositoryImpl around
 * the IRemoteLMSDataSource that Dagger injects.
 */
package com.obnedor.megacampus.di

import com.obnedor.megacampus.pay.datasource.lms.IRemoteLMSDataSource
import com.obnedor.megacampus.pay.domain.repository.lms.ILMSRepository
import com.obnedor.megacampus.pay.repository.lms.LMSRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataModule {

    @Provides
    @Singleton
    fun providerLMSRepositoryImpl(
        remoteDataSource: IRemoteLMSDataSource
    ): ILMSRepository = LMSRepositoryImpl(remoteDataSource)
}
