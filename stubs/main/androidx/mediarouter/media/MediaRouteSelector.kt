// Stand-in for AndroidX MediaRouter (not served): a selector is the set of control categories.
package androidx.mediarouter.media

class MediaRouteSelector private constructor(val controlCategories: List<String>) {
    class Builder {
        private val categories = mutableListOf<String>()

        fun addControlCategory(category: String) = apply { categories += category }

        fun build() = MediaRouteSelector(categories.toList())
    }
}
