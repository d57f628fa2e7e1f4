/*
 * A single function object whose behaviour is fixed by the classId given to its constructor.
 * invoke casts its one argument to the type that branch expects, then returns Unit, a built object
 * or an item key. The branches set a foreground flag, the Remote Config fetch interval, a 50-item
 * lazy list, navigation argument types, a banner view factory, channel keys and a grid span. An
 * argument of the wrong type makes the cast throw ClassCastException.
 */
package live.playerpro

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ogury.ad.internal.c
import com.ogury.ad.internal.d9
import com.ogury.ad.internal.g4
import com.ogury.ad.internal.j2
import com.ogury.ad.internal.q5
import com.ogury.ad.internal.z7
import com.zenvovel.ads.AdSize
import com.zenvovel.ads.banner.BannerAd
import live.playerpro.model.Channel
import live.playerpro.ui.phone.`ComposableSingletons$NavigationKt`

/**
 * Any classId outside 0..28 falls through to the else branch, which expects a String.
 */
class AppExternalSyntheticLambda0(private val classId: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> {
                val isInForeground = p0 as Boolean
                // Only true clears channelList, which gives the same effect as App's ON_START
                // observer. false does nothing.
                if (isInForeground) {
                    channelList = null
                }
                Unit
            }
            // Branches 1 to 3 only cast the argument, pass it on and return whatever comes back.
            1 -> g4.a(p0 as d9)
            2 -> j2.a(p0 as z7)
            3 -> q5.a(p0 as c)
            4 -> {
                // Minimum fetch interval of 6 hours between remote config fetches
                val builder = p0 as FirebaseRemoteConfigSettings.Builder
                // 21600 = 6 × 60 × 60 seconds.
                builder.setMinimumFetchIntervalInSeconds(21600)
                Unit
            }
            5 -> {
                val lazyListScope = p0 as LazyListScope
                // Emits exactly 50 items, and each one is drawn by lambda_6.
                lazyListScope.items(50, itemContent = `ComposableSingletons$NavigationKt`.lambda_6)
                Unit
            }
            6 -> {
                val builder2 = p0 as NavArgumentBuilder
                // Branches 6 to 18, 25 and 26 each set a navigation argument's type. Only branch 9
                // also gives a default.
                builder2.type = NavType.IntType
                Unit
            }
            7 -> {
                val builder3 = p0 as NavArgumentBuilder
                builder3.type = NavType.IntType
                Unit
            }
            8 -> {
                val builder4 = p0 as NavArgumentBuilder
                builder4.type = NavType.IntType
                Unit
            }
            9 -> {
                val builder5 = p0 as NavArgumentBuilder
                builder5.type = NavType.BoolType
                // With default false, a route that leaves out this Bool argument still matches,
                // and the screen reads false.
                builder5.defaultValue = false
                Unit
            }
            10 -> {
                val builder6 = p0 as NavArgumentBuilder
                builder6.type = NavType.IntType
                Unit
            }
            11 -> {
                val builder7 = p0 as NavArgumentBuilder
                builder7.type = NavType.StringType
                Unit
            }
            12 -> {
                val builder8 = p0 as NavArgumentBuilder
                builder8.type = NavType.IntType
                Unit
            }
            13 -> {
                val builder9 = p0 as NavArgumentBuilder
                builder9.type = NavType.IntType
                Unit
            }
            14 -> {
                val builder10 = p0 as NavArgumentBuilder
                builder10.type = NavType.StringType
                Unit
            }
            15 -> {
                val builder11 = p0 as NavArgumentBuilder
                builder11.type = NavType.IntType
                Unit
            }
            16 -> {
                val builder12 = p0 as NavArgumentBuilder
                builder12.type = NavType.IntType
                Unit
            }
            17 -> {
                val builder13 = p0 as NavArgumentBuilder
                builder13.type = NavType.StringType
                Unit
            }
            18 -> {
                val builder14 = p0 as NavArgumentBuilder
                builder14.type = NavType.StringType
                Unit
            }
            19 -> {
                // Branches 19, 20, 21, 28 and else only check the argument's type and return Unit.
                p0 as Boolean
                Unit
            }
            20 -> {
                p0 as NavOptionsBuilder
                Unit
            }
            21 -> {
                p0 as SemanticsConfiguration
                Unit
            }
            22 -> {
                val context = p0 as Context
                // Each call builds a new BannerAd for the given context, and the caller owns the
                // returned view.
                val bannerAd = BannerAd(context)
                bannerAd.setAdSize(AdSize.HEIGHT_50)
                bannerAd.setAdUnitId("YOUR_ZENVOVEL_BANNER_AD_UNIT_ID")
                bannerAd
            }
            // A Channel is keyed by its id. Any other value is keyed by hashCode, and a null
            // argument gives 0.
            23 -> if (p0 is Channel) p0.id else p0.hashCode()
            24 -> {
                p0 as LazyGridItemSpanScope
                // The item takes two cells of its grid row, whatever the item is.
                GridItemSpan(2)
            }
            25 -> {
                val builder15 = p0 as NavArgumentBuilder
                builder15.type = NavType.IntType
                Unit
            }
            26 -> {
                val builder16 = p0 as NavArgumentBuilder
                builder16.type = NavType.IntType
                Unit
            }
            27 -> {
                val channel = p0 as Channel
                // Unlike branch 23, an argument that is not a Channel throws here instead of
                // falling back to hashCode.
                channel.id
            }
            28 -> {
                p0 as Int
                Unit
            }
            else -> {
                p0 as String
                Unit
            }
        }
    }
}
