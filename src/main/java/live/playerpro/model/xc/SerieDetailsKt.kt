package live.playerpro.model.xc

import live.playerpro.model.Season
import live.playerpro.model.Serie

/**
 * Converte um SerieDetails retornado pela API XC para um Serie.
 *
 * **Lógica:**
 * 1. Recebe lista de temporadas como parâmetro
 * 2. Extrai dados de info (nome, imagens, plot, data, categoria)
 * 3. Cria Serie com as temporadas recebidas
 *
 * @param id ID da série
 * @param seasons Lista de temporadas
 * @return Serie
 */
fun SerieDetails.asSerie(id: Int, seasons: List<Season>): Serie = Serie(
    id = id,
    backdrop = info.backdropPath.firstOrNull().orEmpty(),
    categoryId = info.categoryId,
    overview = info.plot,
    releaseDate = info.releaseDate,
    poster = info.cover,
    name = info.name,
    seasonList = seasons
)
