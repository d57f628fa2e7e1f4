package com.zenvovel.ads

/**
 * Size of a banner in dp; a width of 0 spans the width of the banner view.
 */
class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val HEIGHT_50 = AdSize(0, 50)

        @JvmField
        val HEIGHT_90 = AdSize(0, 90)
    }
}
