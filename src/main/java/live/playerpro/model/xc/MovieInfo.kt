package live.playerpro.model.xc

import com.google.gson.annotations.SerializedName

/**
 * Representa as informações gerais de um filme do servidor XC.
 *
 * **Propósito:**
 * Mapeamento JSON das informações adicionais de um filme (info object do XC).
 *
 * @property backdropPath Lista de imagens de fundo
 * @property movieImage Imagem/poster principal do filme
 * @property name Nome/título do filme
 * @property plot Descrição/sinopse do filme
 * @property releaseDate Data de lançamento
 * @property tmdbId ID do filme no The Movie Database
 * @property youtubeTrailer Trailer no YouTube
 *
 * **Estrutura JSON:**
 * ```json
 * "info": {
 *     "backdrop_path": ["..."],
 *     "movie_image": "...",
 *     "name": "...",
 *     "plot": "...",
 *     "releasedate": "...",
 *     "tmdb_id": "...",
 *     "youtube_trailer": "..."
 * }
 * ```
 */
data class MovieInfo(
    @SerializedName("backdrop_path")
    val backdropPath: List<String> = emptyList(),
    @SerializedName("movie_image")
    val movieImage: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("plot")
    val plot: String = "",
    @SerializedName("releasedate")
    val releaseDate: String = "",
    @SerializedName("tmdb_id")
    val tmdbId: String = "",
    @SerializedName("youtube_trailer")
    val youtubeTrailer: String = ""
)
