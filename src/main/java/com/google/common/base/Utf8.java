/*
 * Walks a character sequence to total its UTF-8 byte length, starting from the UTF-16 length and
 * adding the extra bytes that non-ASCII characters need. It throws IllegalArgumentException for a
 * surrogate that is not part of a valid pair, or when the total no longer fits in an int.
 */
package com.google.common.base;

public abstract class Utf8 {
    public static void encodedLength(CharSequence sequence) {
        CharSequence string = sequence;
        int utf16Length = string.length();
        int extraLength = 0;
        int index = 0;
        // Skip the leading ASCII run
        while (index < utf16Length && string.charAt(index) < '\u0080') {
            index++;
        }
        int utf8Length = utf16Length;
        while (index < utf16Length) {
            char charAt = string.charAt(index);
            if (charAt < '\u0800') {
                // (127 - c) >>> 31 is 1 only when c exceeds 127, so a character such as 0xE9
                // counts 2 bytes in all: 1 from the base length plus 1 here.
                utf8Length += (127 - charAt) >>> 31;
                index++;
            } else {
                int length = string.length();
                while (index < length) {
                    char current = string.charAt(index);
                    if (current < '\u0800') {
                        extraLength += (127 - current) >>> 31;
                    } else {
                        // From U+0800 a character takes 3 bytes, so 2 are added to its base count;
                        // for a valid surrogate pair, the 2 added here plus the pair's base count
                        // of 2 make 4.
                        extraLength += 2;
                        if ('\ud800' <= current && current <= '\udfff') {
                            // For a lone surrogate, codePointAt returns that char itself, which is
                            // below 65536; a valid pair yields a supplementary code point.
                            if (Character.codePointAt(string, index) < 65536) {
                                StringBuilder stringBuilder = new StringBuilder(39);
                                stringBuilder.append("Unpaired surrogate at index ");
                                stringBuilder.append(index);
                                throw new IllegalArgumentException(stringBuilder.toString());
                            }
                            // Skip the low surrogate of a valid pair
                            index++;
                        }
                    }
                    index++;
                }
                utf8Length += extraLength;
                break;
            }
        }
        // A wrapped-around sum is smaller than the UTF-16 length
        if (utf8Length < utf16Length) {
            // Adding 2^32 recovers the true total from the wrapped int for the message.
            long overflowLength = 4294967296L + ((long) utf8Length);
            StringBuilder stringBuilder = new StringBuilder(41);
            stringBuilder.append("UTF-8 length does not fit in int: ");
            stringBuilder.append(overflowLength);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }
}
