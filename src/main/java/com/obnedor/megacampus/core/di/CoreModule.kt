/*
 * Hilt module that provides three app-wide singletons: an AppPrefs built from the application
 * context, a PrefsProvider built on that AppPrefs, and a NavigationInteraction.
 */
package com.obnedor.megacampus.core.di

import android.content.Context
import com.obnedor.megacampus.core.navigation.NavigationInteraction
import com.obnedor.megacampus.core.services.pref.AppPrefs
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CoreModule {

    @Provides
    @Singleton
    fun provideAppPrefs(@ApplicationContext context: Context): AppPrefs = AppPrefs(context)

    @Provides
    @Singleton
    fun provideDataProvider(ws: AppPrefs): PrefsProvider = PrefsProvider(ws)

    @Provides
    @Singleton
    fun provideNavigationInteractor(): NavigationInteraction = NavigationInteraction()

}
