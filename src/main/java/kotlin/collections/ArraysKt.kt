/*
 * Extension helpers for arrays: range copies and fills delegate to System.arraycopy and
 * Arrays.fill, toList boxes primitive elements into a list, and contains scans linearly. No state
 * is shared, so calls may come in any order.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")

package kotlin.collections

import java.util.Arrays

fun ByteArray.copyInto(
    destination: ByteArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
) {
    // Copies endIndex - startIndex bytes, so startIndex 2 and endIndex 5 copy three; a negative
    // count throws.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun FloatArray.toList(): List<Float> {
    // Empty arrays share EmptyList, one element uses listOf, and larger arrays fill an ArrayList
    // presized to size.
    return when (size) {
        0 -> EmptyList
        1 -> listOf(this[0])
        else -> {
            val list = ArrayList<Float>(size)
            for (item in this) {
                list.add(item)
            }
            list
        }
    }
}

fun <T> Array<out T>.contains(element: T): Boolean {
    // Null gets its own scan so that equals is called only on a non-null element; an empty array
    // returns false.
    if (element == null) {
        for (index in indices) {
            if (this[index] == null) {
                return true
            }
        }
    } else {
        for (index in indices) {
            if (element == this[index]) {
                return true
            }
        }
    }
    return false
}

fun <T> Array<out T>.copyInto(
    destination: Array<T>,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun LongArray.fill(
    fromIndex: Int = 0,
    toIndex: Int = size,
    // Every byte of the default element is 0x80.
    element: Long = -9187201950435737472L,
) {
    Arrays.fill(this, fromIndex, toIndex, element)
}

fun IntArray.toList(): List<Int> {
    return when (size) {
        0 -> EmptyList
        1 -> listOf(this[0])
        else -> {
            val list = ArrayList<Int>(size)
            for (item in this) {
                list.add(item)
            }
            list
        }
    }
}
