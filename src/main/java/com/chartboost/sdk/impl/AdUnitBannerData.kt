package com.chartboost.sdk.impl

import android.view.ViewGroup

/**
 * Ad unit data required for banner rendering
 *
 */
data class AdUnitBannerData(val bannerView: ViewGroup, val bannerWidth: Int, val bannerHeight: Int)
