/*
 * Immutable plan record whose every field defaults to zero or empty.
 */
package live.playerpro.model

data class Plan(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val price: Float = 0f
)
