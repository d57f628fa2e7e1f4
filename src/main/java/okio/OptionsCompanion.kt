/*
 * Flattens a list of byte strings into a trie of 32-bit ints written into an okio Buffer, and maps
 * Java protocol name strings to TlsVersion values. The trie builder works on the slice [fromIndex,
 * toIndex) of byteStrings one byte position at a time. It writes either a select node, which
 * branches on distinct bytes, or a scan node, which consumes a run of shared bytes, then recurses
 * into each sub-range. Child nodes are built in their own Buffer and appended after the parent, so
 * child offsets are computed in int units before anything is written. Where an entry ends, the
 * matching value from indexes is stored.
 */
package okio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import live.playerpro.LocalNavController
import live.playerpro.model.SeriesData
import live.playerpro.model.UiStatus
import live.playerpro.viewmodel.SeriesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel
import live.playerpro.ui.tv.theme.Dimens
import okhttp3.TlsVersion

abstract class OptionsCompanion {

    companion object {
        /**
         * Writes the node for the slice at byteStringOffset into node, where nodeOffset is the int
         * position of node's start in the whole trie. A select node is laid out as count,
         * prefixIndex, count byte values, then count results. A scan node is laid out as -length,
         * prefixIndex, length bytes, then one result. A result that is zero or more is a value
         * from indexes, and a negative result is a negated child offset. prefixIndex is -1 unless
         * an entry ends at this node. Only consecutive entries are grouped, so entries sharing a
         * byte must be adjacent, as in a sorted list.
         */
        @JvmStatic
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // Reassigned when the first entry is consumed as this node's prefix match.
            var fromIndex = fromIndex
            // An empty slice is rejected with IllegalArgumentException.
            require(fromIndex < toIndex)

            // Sanity check.
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }

            var from = byteStrings[fromIndex]
            val to = byteStrings[toIndex - 1]
            var prefixIndex = -1
            if (byteStringOffset == from.size) {
                // The first entry ends here: it becomes this node's prefix match.
                prefixIndex = indexes[fromIndex]
                fromIndex++
                from = byteStrings[fromIndex]
            }
            // If the first and last entries differ at this position, the node must branch.
            // Otherwise adjacency means every entry in between agrees, so the shared bytes can be
            // scanned.
            if (from.get(byteStringOffset) != to.get(byteStringOffset)) {
                var selectChoiceCount = 1
                var i = fromIndex + 1
                while (i < toIndex) {
                    // Counts byte boundaries between neighbours. For example, bytes a, b, b give a
                    // count of 2.
                    if (byteStrings[i - 1].get(byteStringOffset) != byteStrings[i].get(byteStringOffset)) {
                        selectChoiceCount++
                    }
                    i++
                }

                // Expand the trie by writing the range count, the prefix offset, and the list of byte values.
                val childNodeOffset = nodeOffset + 2 + selectChoiceCount * 2 + node.size / 4
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                i = fromIndex
                while (i < toIndex) {
                    val rangeByte = byteStrings[i].get(byteStringOffset)
                    if (i == fromIndex || rangeByte != byteStrings[i - 1].get(byteStringOffset)) {
                        // Masks the byte so it is stored unsigned, in the range 0 to 255.
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                    i++
                }
                // Children are gathered separately so that every result slot of this node is
                // written before any child data.
                val childNodes = Buffer()
                var rangeStart = fromIndex
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].get(byteStringOffset)
                    // Stays toIndex when the run reaches the end of the slice.
                    var rangeEnd = toIndex
                    for (j in (rangeStart + 1) until toIndex) {
                        if (rangeByte != byteStrings[j].get(byteStringOffset)) {
                            rangeEnd = j
                            break
                        }
                    }
                    // A single entry that ends right after this byte needs no child node, so its
                    // value is stored directly.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        // We are completing a resource range.
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // Point to a child node that holds the rest of this range.
                        node.writeInt(
                            ((childNodeOffset + childNodes.size / 4).toInt()) * -1
                        )
                        buildTrieRecursive(
                            childNodeOffset,
                            childNodes,
                            byteStringOffset + 1,
                            byteStrings,
                            rangeStart,
                            rangeEnd,
                            indexes
                        )
                    }
                    rangeStart = rangeEnd
                }
                // Appends all children after the node's result slots, which matches the offsets
                // computed above.
                node.writeAll(childNodes)
            } else {
                // Common prefix: no need to expand the trie.
                val prefixLength = minOf(from.size, to.size)
                var scanByteOffset = 0
                for (i in byteStringOffset until prefixLength) {
                    if (from[i] != to[i]) break
                    scanByteOffset++
                }

                // Write the negated prefix length, the prefix offset, and the prefix bytes.
                val childNodeOffset = nodeOffset + 2 + scanByteOffset + 1 + node.size / 4
                node.writeInt(-scanByteOffset)
                node.writeInt(prefixIndex)
                val prefixLimit = byteStringOffset + scanByteOffset
                for (i in byteStringOffset until prefixLimit) {
                    node.writeInt(from[i].toInt() and 0xff)
                }
                if (fromIndex + 1 == toIndex) {
                    // The next entry is a resource to emit.
                    check(prefixLimit == byteStrings[fromIndex].size)
                    node.writeInt(indexes[fromIndex])
                } else {
                    // The remaining entries continue in a child node.
                    val childNodes = Buffer()
                    // childNodes is still empty here, so the pointer is simply -childNodeOffset.
                    node.writeInt(((childNodeOffset + childNodes.size / 4).toInt()) * -1)
                    buildTrieRecursive(
                        childNodeOffset,
                        childNodes,
                        prefixLimit,
                        byteStrings,
                        fromIndex,
                        toIndex,
                        indexes
                    )
                    node.writeAll(childNodes)
                }
            }
        }

        /**
         * Maps a Java protocol name such as "TLSv1.2" to its TlsVersion. Any other string throws
         * IllegalArgumentException with the name in the message.
         */
        @JvmStatic
        fun forJavaName(javaName: String): TlsVersion =
            when (javaName) {
                "SSLv3" -> TlsVersion.SSL_3_0
                "TLSv1" -> TlsVersion.TLS_1_0
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.3" -> TlsVersion.TLS_1_3
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }

    }
}
