/*
 * Adapts a StateFlow into a Flow<Any> whose values pass through a MappedFlowCollector. The
 * constructor's classId chooses the code handed to that collector on each collect.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedFlow(private val source: StateFlow<*>, private val classId:Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        @Suppress("UNCHECKED_CAST")
        when(classId) {
            0 -> source.collect(MappedFlowCollector(collector, 0) as FlowCollector<Any?>)
            1 -> source.collect(MappedFlowCollector(collector, 2) as FlowCollector<Any?>)
            2 -> source.collect(MappedFlowCollector(collector, 3) as FlowCollector<Any?>)
            else -> source.collect(MappedFlowCollector(collector, 6) as FlowCollector<Any?>)
        }
    }
}
