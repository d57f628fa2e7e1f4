/*
 * Result of a SOAP call; the defaults describe a success with an unknown action and no error.
 */
package live.playerpro.player.dlna.model

data class SoapResponse(val action: SoapAction? = SoapAction.Unknown,
                        val isSuccessful: Boolean = true,
                        val errorCode: Int? = null,
                        val errorDescription: String? = null)
