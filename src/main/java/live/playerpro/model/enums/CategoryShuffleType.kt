package live.playerpro.model.enums

import kotlinx.serialization.json.JsonNames

/**
 * Enum para os tipos de embaralhamento de categorias disponíveis.
 *
 * @property value String representando o tipo de embaralhamento
 *
 * **Valores possíveis:**
 * - **NO:** "no"
 * - **BEFORE:** "before"
 * - **AFTER:** "after"
 *
 * **Valor padrão:** NO (sem embaralhamento)
 */
enum class CategoryShuffleType(@JsonNames val value: String) {
    /**
     * fromValue matches these strings exactly; renaming one makes previously stored values fall
     * back to NO.
     */
    NO("no"),
    BEFORE("before"),
    AFTER("after");

    companion object {
        /**
         * Converte String para CategoryShuffleType.
         *
         * **Parâmetros:**
         * - @param1 value: String com o tipo de embaralhamento
         *
         * **Lógica:**
         * - Procura enum correspondente ao valor
         * - Retorna NO como padrão se não encontrado
         *
         * **Valores suportados:**
         * - "no" → NO
         * - "before" → BEFORE
         * - "after" → AFTER
         * - Qualquer outro → NO (padrão)
         */
        fun fromValue(value: String): CategoryShuffleType {
            // Matching is exact and case-sensitive, so "No" or "" fall back to NO and this never
            // throws.
            return CategoryShuffleType.entries.find { it.value == value } ?: CategoryShuffleType.NO
        }
    }
}
