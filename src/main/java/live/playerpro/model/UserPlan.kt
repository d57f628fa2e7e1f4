/*
 * Immutable plan record; defaults are two devices and status one.
 */
package live.playerpro.model

data class UserPlan(
    val id: Int = 0,
    val name: String = "",
    val date: Long = 0,
    val devices: Int = 2,
    val status: Int = 1
)
