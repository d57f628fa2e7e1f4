/*
 * Mutable movie details; every field defaults to null, so an empty instance can be created and
 * filled field by field.
 */
package live.playerpro.model

data class TMDBMovie(
    var poster: String? = null,
    var backdrop: String? = null,
    var backdropWithoutText:String? = null,
    var logo: String? = null,
    var overview: String? = null,
    var release: String? = null,
    var images:List<String>? = null,

    var cast: List<Actor>? = null,
    var genres: List<String>? = null,
    var runtime: Int? = null,
    var rating: Float?= null
)
