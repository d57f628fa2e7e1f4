// Stand-in for AndroidX MediaRouter (not served): a selector of control categories. No route provider
// is present, so no route is matched against it.
package androidx.mediarouter.media

class MediaRouteSelector private constructor() {
    class Builder {
        fun addControlCategory(category: String) = this

        fun build() = MediaRouteSelector()
    }
}
