/*
 * Dagger module that creates one LMSUseCase per component from the ILMSRepository that DataModule
 * provides.
 */
package com.obnedor.megacampus.di

import com.obnedor.megacampus.pay.domain.repository.lms.ILMSRepository
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DomainModule{

    @Singleton
    @Provides
    fun providerLMSUseCase(repository: ILMSRepository): LMSUseCase =
        LMSUseCase(repository)
}
