/*
 * Declares the app-wide preferences DataStore on Context and a composition local for the ads
 * manager that throws when read without a provider.
 */
package live.playerpro

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import live.playerpro.util.ads.AdsManager

/**
 * The delegate gives one DataStore per process for the file named plpro.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "plpro")

/**
 * The default throws, so reading LocalAdsManager.current needs a provider above it. The nullable
 * type lets that provider supply null.
 */
val LocalAdsManager: ProvidableCompositionLocal<AdsManager?> = compositionLocalOf {
    throw IllegalStateException("No value for Ads Manager")
}
