/*
 * Builds a MediationAdapterInfo record for each registered mediation adapter, leaving out any
 * adapter whose description throws.
 */
package com.zenvovel.ads

import com.zenvovel.ads.mediation.MediationAdapter

internal object AdapterInfoCollector {

    fun collectAdapterInfo() = AdapterInitializer.getAdapters()
        .mapNotNull { (_, adapter) ->
            runCatching { describeAdapter(adapter) }.getOrNull()
        }

    /**
     * If networkVersion throws, initializedWithVersion is null and the record is still built.
     */
    fun describeAdapter(adapter: MediationAdapter) = MediationAdapterInfo(
        id = adapter.id,
        initializedWithVersion = runCatching { adapter.networkVersion }.getOrNull(),
        wrapperVersion = adapter.version
    )

}
