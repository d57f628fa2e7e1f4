package live.playerpro.util.player

/**
 * Which of PlayersManager's two players a call is for; NONE is neither.
 */
enum class PlayerNumber {
    PRIMARY,
    SECONDARY,
    NONE
}
