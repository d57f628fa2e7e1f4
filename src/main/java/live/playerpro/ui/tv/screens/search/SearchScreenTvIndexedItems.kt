package live.playerpro.ui.tv.screens.search

internal class SearchScreenTvIndexedItems(
    private val items: List<*>,
    private val classId: Int,
) : Function1<Int, Any?> {
    // Content type of a lazy list entry: always null, after reading the item at the index.
    override fun invoke(index: Int): Any? {
        // An index at or past items.size throws IndexOutOfBoundsException here.
        items[index]
        return null
                                                }
}
