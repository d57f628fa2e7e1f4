package live.playerpro.model.xc

import com.google.gson.annotations.SerializedName

import live.playerpro.model.Movie

/**
 * Representa os detalhes completos de um filme do servidor XC.
 *
 * **Propósito:**
 * Mapeamento JSON da resposta de detalhes de um filme específico.
 *
 * @property info Informações adicionais sobre o filme
 * @property movieData Dados do filme
 *
 * **Estrutura JSON:**
 * ```json
 * {
 *     "info": { ... },
 *     "movie_data": { ... }
 * }
 * ```
 *
 * **Uso:**
 * ```kotlin
 * val movie = details.asMovie(id)
 * ```
 */
data class MovieDetails(
    @SerializedName("info")
    val info: MovieInfo = MovieInfo(),
    @SerializedName("movie_data")
    val movieData: Movie = Movie()
)
