/*
 * Builds each application-wide object on demand, choosing what to construct by the id given at
 * creation. Dependencies come through the singleton component's providers, which wrap these same
 * switching providers in DoubleCheck, so one get may recurse into other ids. For example, id 0
 * (AdsManager) pulls id 1 (RemoteConfigDataSource), which pulls id 2 (FirebaseRemoteConfig).
 * Because those providers memoize, each dependency is built once per SingletonCImpl and shared.
 */
package live.playerpro

import android.content.Context

import androidx.room.Room

import com.google.firebase.Firebase
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

import java.io.File


import live.playerpro.data.local.FavoritesLocalDataSource
import live.playerpro.data.local.dao.FavoriteDao_Impl
import live.playerpro.data.local.dao.PlaylistDao_Impl
import live.playerpro.data.local.db.AppDatabase
import live.playerpro.data.remote.MainApi
import live.playerpro.data.remote.firebase.RealtimeDatabaseDataSource
import live.playerpro.data.remote.firebase.RemoteConfigDataSource
import live.playerpro.data.repo.MainRepository
import live.playerpro.data.repo.RealtimeDatabaseRepository
import live.playerpro.data.serializer.SafeNumberAdapter
import live.playerpro.util.HostSelectionInterceptor
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.AuthViewModel

import okhttp3.OkHttpClient
import okhttp3.Cache

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
    val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    val id: Int
) : Provider<Any?> {
    override fun get(): Any? {
        // An id outside 0 to 13 reaches the else branch and throws AssertionError carrying the id.
        when (id) {
            0 -> {
                return AdsManager((singletonCImpl.provideRemoteConfigDataSourceProvider.get() as RemoteConfigDataSource))
            }

            1 -> {
                return RemoteConfigDataSource((singletonCImpl.provideFirebaseRemoteConfigProvider.get() as FirebaseRemoteConfig))
            }

            2 -> {
                val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
                // 21600 seconds is six hours, the least time allowed between config fetches. The
                // settings task is started but not awaited before the instance is returned.
                remoteConfig.setConfigSettingsAsync(remoteConfigSettings { setMinimumFetchIntervalInSeconds(21600) })
                return remoteConfig
            }

            3 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                // checkNotNullFromProvides throws NullPointerException on a null context, so
                // nothing is built without one; the same check repeats in the other context cases.
                Preconditions.checkNotNullFromProvides(applicationContext)
                // Receives the same memoized RemoteConfigDataSource that AdsManager gets.
                return AuthViewModel(applicationContext, singletonCImpl.provideRemoteConfigDataSourceProvider.get() as RemoteConfigDataSource)
            }

            4 -> {
                val database = singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase
                val playlistDao: PlaylistDao_Impl = database.playlistDao()
                Preconditions.checkNotNullFromProvides(playlistDao)
                return playlistDao
            }

            5 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                // DoubleCheck on this id keeps a single database, which both DAO ids (4 and 10)
                // and the view model component read from.
                return Room.databaseBuilder(applicationContext, AppDatabase::class.java, "plpro").build()
            }

            6 -> {
                // The interceptor passed here is the same instance the OkHttp client uses, since
                // id 9 is memoized.
                return MainRepository(
                    (singletonCImpl.provideRetrofitClientProvider.get() as Retrofit).create(
                        MainApi::class.java
                    ), (singletonCImpl.provideHostSelectionInterceptorProvider.get() as HostSelectionInterceptor)
                )
            }

            7 -> {
                val client = singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
                val gsonBuilder = GsonBuilder()
                gsonBuilder.setLenient()
                gsonBuilder.disableHtmlEscaping()
                // The adapter is registered for primitive int only, and Gson matches the exact
                // type, so boxed Integer fields keep Gson's default handling.
                gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, SafeNumberAdapter())
                val gson: Gson = gsonBuilder.create()
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.client(client)
                // Retrofit.Builder.build throws IllegalStateException unless a base URL is set, so
                // one is always supplied.
                retrofitBuilder.baseUrl("http://127.0.0.1")
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                return retrofitBuilder.build()
            }

            8 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                val interceptor = singletonCImpl.provideHostSelectionInterceptorProvider.get() as HostSelectionInterceptor
                val cacheDir: File = applicationContext.cacheDir
                // The cache is created but not attached to the client
                Cache(cacheDir, (5 * 1024 * 1024).toLong())
                val builder = OkHttpClient().newBuilder()
                // Retries failed connections and follows redirects, including those that switch
                // between http and https.
                builder.retryOnConnectionFailure(true)
                builder.followRedirects(true)
                builder.followSslRedirects(true)
                // addInterceptor makes it an application interceptor, run once per call outside
                // OkHttp's own retries and redirects.
                builder.addInterceptor(interceptor)
                return builder.build()
            }

            9 -> {
                // Takes no dependencies. Memoization makes ids 6 and 8 and the view model
                // component's SmartersXCRepository share this one instance.
                return HostSelectionInterceptor()
            }

            10 -> {
                val database = singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase
                val favoriteDao: FavoriteDao_Impl = database.favoriteDao()
                Preconditions.checkNotNullFromProvides(favoriteDao)
                // Built once through DoubleCheck, so every view model that asks for it shares this
                // favorites data source.
                return FavoritesLocalDataSource(favoriteDao)
            }

            11 -> {
                // Ids 11, 12 and 13 form a chain: the repository wraps the data source, which
                // wraps the root reference of the default FirebaseDatabase.
                return RealtimeDatabaseRepository((singletonCImpl.provideRealtimeDatabaseDataSourceProvider.get() as RealtimeDatabaseDataSource))
            }

            12 -> {
                return RealtimeDatabaseDataSource((singletonCImpl.provideDatabaseReferenceProvider.get() as DatabaseReference))
            }

            13 -> {
                return FirebaseDatabase.getInstance().reference
            }

            else -> throw AssertionError(id)
        }
    }
}
