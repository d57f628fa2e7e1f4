package live.playerpro.model.enums

/**
 * Enum para os tipos de visualização de categorias disponíveis.
 *
 * @property value String representando o tipo de visualização
 *
 * **Valor padrão:** NORMAL
 */
enum class CategoryViewType(val value: String) {
    /**
     * Because NORMAL is also the fallback, any unmatched input gives NORMAL.
     */
    NORMAL(""),
    TOP_LAND("top_land"),
    LAND("land"),
    EVENTS("events"),
    TOP("top"),
    PROGRESS("progress"),
    BIG("big"),
    /**
     * Values differ from constant names ("watch", "continue"), so lookups must go through value,
     * not name.
     */
    WATCH_LATER("watch"),
    CONTINUE_WATCHING("continue");

    companion object {
        /**
         * Converte String para CategoryViewType.
         *
         * **Parâmetros:**
         * - @param1 value: String com o tipo de visualização
         *
         * **Lógica:**
         * - Procura enum correspondente ao valor
         * - Retorna NORMAL como padrão se não encontrado
         *
         * **Valores suportados:**
         * - "" (vazio) → NORMAL
         * - "top_land" → TOP_LAND
         * - "land" → LAND
         * - "events" → EVENTS
         * - "top" → TOP
         * - "progress" → PROGRESS
         * - "big" → BIG
         * - "watch" → WATCH_LATER
         * - "continue" → CONTINUE_WATCHING
         * - Qualquer outro → NORMAL (padrão)
         */
        fun fromValue(value: String): CategoryViewType {
            // Matching is exact and case-sensitive. Unknown strings fall back to NORMAL, so this
            // never throws.
            return CategoryViewType.entries.find { it.value == value } ?: CategoryViewType.NORMAL
        }
    }
}
