package live.playerpro.ui.phone.screens.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvovel.ads.AdSize
import com.zenvovel.ads.banner.BannerAd

/**
 * A 50 dp Zenvovel banner; it loads when attached and is destroyed when it leaves the composition.
 * The factory is the one of AppExternalSyntheticLambda0 branch 22.
 */
@Composable
fun ZenvovelBanner(modifier: Modifier) {
    AndroidView(
        factory = { context ->
            val bannerAd = BannerAd(context)
            bannerAd.setAdSize(AdSize.HEIGHT_50)
            bannerAd.setAdUnitId("YOUR_ZENVOVEL_BANNER_AD_UNIT_ID")
            bannerAd
        },
        modifier = modifier,
        onRelease = { it.destroy() }
    )
}
