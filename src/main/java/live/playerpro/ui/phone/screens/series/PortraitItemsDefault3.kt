package live.playerpro.ui.phone.screens.series

import kotlin.jvm.internal.Lambda

class PortraitItemsDefault3(
    @JvmField val items: List<*>,
    @JvmField val switching_field: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Reading the item first makes an out-of-range index throw before null is returned.
     */
    override fun invoke(obj: Any?): Any? {
        // Every variant reads the item at the index and yields no content type
        val intValue = (obj as Number).toInt()
        items[intValue]
        return null
    }
}
