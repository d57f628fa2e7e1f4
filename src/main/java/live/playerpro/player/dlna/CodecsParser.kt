package live.playerpro.player.dlna

/** Held by DLNAManager; the formats themselves are parsed from GetProtocolInfo in ParseMessageAction. */
class CodecsParser
