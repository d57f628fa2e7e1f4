package live.playerpro.viewmodel

/**
 * The steps of pairing a TV from the phone, as the pair screens show them.
 */
enum class Status {
    START,
    LOADING,
    CONFIRM,
    SUCCESS,
    CHOOSE_LIST_TYPE,
    LIST_SMARTERS,
    LIST_M3U
}
