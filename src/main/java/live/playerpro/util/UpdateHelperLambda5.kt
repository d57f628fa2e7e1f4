/*
 * Holds a Retrofit.Builder in a field and declares no other behaviour.
 */
package live.playerpro.util

import retrofit2.Retrofit

class UpdateHelperLambda5(
    @JvmField val builder: Retrofit.Builder
)
