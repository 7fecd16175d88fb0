/*
 * Formats one byte as two lowercase hexadecimal digits.
 */
package com.google.android.flagtransmitter

/**
 * Negative bytes print unsigned, so -1 gives ff and 10 gives 0a.
 */
internal val ByteToHexFormatter: (Byte) -> String =
  { byte ->
    "%02x".format(byte)
  }
