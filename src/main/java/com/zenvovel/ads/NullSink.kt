package com.zenvovel.ads

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * Sink that discards everything written to it.
 */
internal class NullSink : Sink {
    override fun close() = Unit
    override fun timeout(): Timeout = Timeout.NONE
    /**
     * Skipping the given bytes consumes them from the source, so writers see them as written while
     * the data is dropped.
     */
    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)
    override fun flush() = Unit
}
