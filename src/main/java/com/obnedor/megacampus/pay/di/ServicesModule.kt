/*
 * Builds the app's Retrofit service clients for dependency injection, each as a singleton.
 * provideOkHttp supplies the one OkHttpClient that every Retrofit provider here receives, so all
 * these services share its timeouts, redirect policy and interceptor chain. Each provider builds
 * its own Retrofit instance and chooses its converters and base URL. Some base URLs come from
 * AppConfig and others are fixed strings. The module also hands out one AppSettings built from the
 * application context, and binds that context to plain Context.
 */
package com.obnedor.megacampus.pay.di

import android.content.Context

import com.fenvovo.pluto.PlutoInterceptor
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.pay.api.client.AuthApi
import com.obnedor.megacampus.pay.api.client.CardApi
import com.obnedor.megacampus.pay.api.client.DepositApi
import com.obnedor.megacampus.pay.api.client.FreeApi
import com.obnedor.megacampus.pay.api.client.HistoryApi
import com.obnedor.megacampus.pay.api.client.LMSWebServices
import com.obnedor.megacampus.pay.api.client.LimitsApi
import com.obnedor.megacampus.pay.api.client.MegaCampusApi
import com.obnedor.megacampus.pay.api.client.NullOnEmptyConverterFactory
import com.obnedor.megacampus.pay.api.client.SupportApi
import com.obnedor.megacampus.pay.api.client.SynFriendsApi
import com.obnedor.megacampus.pay.api.client.ThreeDSecureApi
import com.obnedor.megacampus.pay.api.client.UserAgentAuthInterceptor
import com.obnedor.megacampus.pay.api.client.UserAgentInterceptor
import com.obnedor.megacampus.pay.api.client.UserApi
import com.obnedor.megacampus.pay.preferance.AppSettings

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create

@Module
class ServicesModule {
    @Singleton
    @Provides
    fun provideAuthApi(okHttp: OkHttpClient): AuthApi {
        // Retrofit asks converter factories in the order they were added, so
        // NullOnEmptyConverterFactory gets the first chance at a response body before Gson.
        // Swapping these two lines changes which factory decodes responses.
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(AppConfig.baasURL)
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideCardApi(okHttp: OkHttpClient): CardApi {
        // Retrofit accepts a host-only base URL because its path is just the root slash, and
        // endpoint paths in the interface resolve against that root.
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://baas-api.bank.example")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideDepositApi(okHttp: OkHttpClient): DepositApi {
        // Scalars is added first, so it handles String and primitive bodies before the other two
        // factories see them. Other types fall through to the null-on-empty and Gson factories.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://baas-api.bank.example")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideUserApi(okHttp: OkHttpClient): UserApi {
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://baas-api.bank.example")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideHistoryApi(okHttp: OkHttpClient): HistoryApi {
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://baas-api.bank.example")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideLimitsApi(okHttp: OkHttpClient): LimitsApi {
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://baas-api.bank.example")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideMegaCampusApi(okHttp: OkHttpClient): MegaCampusApi {
        // Retrofit rejects a base URL whose path does not end in a slash. The trailing slash in
        // json/ also keeps relative endpoint paths under that segment instead of replacing it.
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(AppConfig.apiURL + "json/")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideSynFriendsApi(okHttp: OkHttpClient): SynFriendsApi {
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.friends.campus.example/api/")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideThreeDSecureApi(okHttp: OkHttpClient): ThreeDSecureApi {
        // With only the scalars factory, methods of this interface can use only String, primitive
        // or boxed types as bodies. Any other type makes Retrofit fail to find a converter for
        // that method.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(AppConfig.apiURL + "json/")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideFreeApi(okHttp: OkHttpClient): FreeApi {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(AppConfig.apiURL + "json/")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideFaqApi(okHttp: OkHttpClient): SupportApi {
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(AppConfig.apiURL + "json/")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideLMSWebServices(okHttp: OkHttpClient): LMSWebServices {
        return Retrofit.Builder()
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(AppConfig.apiURL + "json/")
            .client(okHttp)
            .build()
            .create()
    }

    @Singleton
    @Provides
    fun provideOkHttp(): OkHttpClient {
        // connectTimeout limits opening the connection and readTimeout limits each wait for
        // incoming data. callTimeout caps the whole call from start to end at 30 seconds.
        // Redirects are not followed, so 3xx responses reach the services as they are.
        // Interceptors run in the order added, so each one sees the request as changed by those
        // before it.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .followRedirects(false)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(UserAgentAuthInterceptor())
            .addInterceptor(PlutoInterceptor())
            .build()
    }

    @Singleton
    @Provides
    fun provideAppSettings(@ApplicationContext context: Context): AppSettings {
        return AppSettings(context)
    }

    @Singleton
    @Provides
    fun provideAppContext(@ApplicationContext context: Context): Context {
        return context
    }
}
