package live.playerpro.model.xc

import live.playerpro.model.Movie

/**
 * Converte um MovieDetails retornado pela API XC para um Movie.
 *
 * **Lógica:**
 * 1. Extrai dados de info (nome, imagens, plot, data, tmdb_id)
 * 2. Extrai dados de movie_data (extensão, categoria)
 * 3. Retorna Movie
 *
 * @param id ID do filme
 * @return Movie
 *
 * **Conversões:**
 * - info.tmdbId:String → movie.tmdbId:Int (toIntOrNull, 0 se inválido)
 * - info.backdropPath → primeira imagem ou vazio
 * - movieData.extension → movie.extension
 */
fun MovieDetails.asMovie(id: Int): Movie = Movie(
    id = id,
    name = info.name,
    poster = info.movieImage,
    backdrop = info.backdropPath.firstOrNull().orEmpty(),
    overview = info.plot,
    releaseDate = info.releaseDate,
    tmdbId = info.tmdbId.toIntOrNull() ?: 0,
    extension = movieData.extension,
    categoryId = movieData.categoryId
)
