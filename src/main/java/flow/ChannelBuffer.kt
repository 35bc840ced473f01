package flow

import androidx.fragment.app.s_2
import kotlinx.coroutines.channels.BufferOverflow

class ChannelBuffer<T>(private val capacity: Int, initialSize: Int, overflow: BufferOverflow): s_2() {
    var replayIndex = 0L
    var elementCount = 0
    var bufferEnd = 0L


    private var buffer: Array<Any?>? = null

    // Allocates a ring buffer of newSize slots (a power of two) and copies the first
    // size elements of oldBuffer, counted from minIndex, into it
    fun resizeBuffer(size: Int, newSize: Int, oldBuffer: Array<Any?>?): Array<Any?> {
        check(newSize > 0) { "Buffer size overflow" }
        val newBuffer = arrayOfNulls<Any>(newSize).also { buffer = it }
        if (oldBuffer == null) return newBuffer
        val head = minIndex
        for (i in 0 until size) {
            val index = (i + head).toInt()
            // Both sizes are powers of two, so masking with size minus one wraps the index; e.g.
            // index 9 lands in slot 1 of an 8-slot buffer.
            newBuffer[index and (newSize - 1)] = oldBuffer[(oldBuffer.size - 1) and index]
        }
        return newBuffer
    }

    /**
     * The oldest live position is the smaller of the replay index and the buffer end.
     */
    val minIndex: Long get() = minOf(replayIndex, bufferEnd)

}
