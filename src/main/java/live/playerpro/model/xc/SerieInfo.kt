package live.playerpro.model.xc

import com.google.gson.annotations.SerializedName

/**
 * Representa as informações descritivas de uma série do servidor XC.
 *
 * **Propósito:**
 * Mapeamento JSON das informações dentro da resposta de detalhes de uma série.
 *
 * @property backdropPath Lista de imagens de fundo da série
 * @property categoryId ID da categoria a qual a série pertence
 * @property cover Imagem de capa da série
 * @property name Nome/título da série
 * @property plot Descrição/sinopse da série
 * @property releaseDate Data de lançamento da série
 *
 * **Estrutura JSON:**
 * ```json
 * "info": {
 *     "backdrop_path": ["..."],
 *     "category_id": 5,
 *     "cover": "...",
 *     "name": "...",
 *     "plot": "...",
 *     "releaseDate": "..."
 * }
 * ```
 */
data class SerieInfo(
    @SerializedName("backdrop_path")
    val backdropPath: List<String> = emptyList(),
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("cover")
    val cover: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("plot")
    val plot: String = "",
    @SerializedName("releaseDate")
    val releaseDate: String = ""
)
