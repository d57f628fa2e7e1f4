package live.playerpro.model.enums

/**
 * Enum para os tipos de layout de visualização disponíveis.
 *
 * @property value Inteiro representando o tipo de layout
 *
 * **Valores possíveis:**
 * - **LIST (1):** Visualização em lista
 * - **GRID (2):** Visualização em grade
 */
enum class LayoutType(val value: Int) {
    /**
     * fromInt checks the literals 1 and 2, not these values, so renumbering here must be repeated
     * there.
     */
    LIST(1),
    GRID(2);

    companion object {
        /**
         * Converte um Integer para LayoutType.
         *
         * **Parâmetros:**
         * - @param1 integer: Valor inteiro (pode ser null)
         *
         * **Lógica:**
         * - Null ou 1 → Retorna LIST (padrão)
         * - 2 → Retorna GRID
         *
         * **Padrão:**
         * - Qualquer valor desconhecido = LIST
         *
         * **Exemplo:**
         * ```kotlin
         * val layout = LayoutType.fromInt(null)      // LIST (padrão)
         * val layout2 = LayoutType.fromInt(2)        // GRID
         * val layout3 = LayoutType.fromInt(999)      // LIST (desconhecido)
         * ```
         */
        fun fromInt(integer: Int?): LayoutType {
            // Null, zero and every number other than 2 all give LIST, so this never throws.
            return when (integer) {
                1 -> LIST
                2 -> GRID
                else -> LIST
            }
        }
    }
}
