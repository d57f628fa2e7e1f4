package live.playerpro.util.player

/**
 * Which of PlayersManager's two players a call is for; NONE names neither.
 */
enum class PlayerNumber {
    PRIMARY,
    SECONDARY,
    NONE
}
