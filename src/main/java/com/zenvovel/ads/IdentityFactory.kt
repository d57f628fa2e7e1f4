package com.zenvovel.ads

/**
 * Factory for resolving identities.
 *
 * This object provides a method to resolve an identity to a [CellIdentity2] object.
 */
object IdentityFactory {

    /**
     * Resolves the identity to a [CellIdentity2] object.
     *
     * @param identity The identity object to be resolved.
     * @return The resolved [CellIdentity2] object, or null if resolution fails.
     */
    internal fun resolveIdentity(identity: Any): CellIdentity2? = runCatching {
        // Any exception while generating the id yields null instead of reaching the caller.
        CellIdentity2(cid = IdentityGenerator(identity).generate())
    }.getOrNull()

}
