/*
 * Holds a cast member's name, character and image, all defaulting to empty.
 */
package live.playerpro.model

data class Actor(
    val name: String = "",
    val character: String = "",
    val image: String = ""
)
