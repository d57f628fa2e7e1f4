package live.playerpro.model.xc

import com.google.gson.annotations.SerializedName

import live.playerpro.model.Season

/**
 * Representa os detalhes completos de uma série do servidor XC.
 *
 * **Propósito:**
 * Mapeamento JSON da resposta de detalhes de uma série específica.
 * Contém informações da série, temporadas e episódios.
 *
 * @property episodes Mapa de episódios por chave de temporada
 * @property info Informações descritivas da série
 * @property seasons Lista de temporadas
 *
 * **Estrutura JSON esperada:**
 * ```json
 * {
 *     "episodes": { "...": [...] },
 *     "info": { ... },
 *     "seasons": [...]
 * }
 * ```
 *
 * **Uso:**
 * ```kotlin
 * val serie = details.asSerie(id, seasons)  // Converte para Serie
 * ```
 */
data class SerieDetails(
    @SerializedName("episodes")
    val episodes: Map<String, List<XCEpisode>>,
    @SerializedName("info")
    val info: SerieInfo = SerieInfo(),
    @SerializedName("seasons")
    val seasons: List<Season> = emptyList()
)
