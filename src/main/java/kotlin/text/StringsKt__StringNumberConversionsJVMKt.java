/*
 * Checks whether a string has the shape of a floating-point literal without parsing it. Characters
 * at or below space are trimmed from both ends, and an optional sign may follow. What remains must
 * be a decimal significand with an optional e exponent and an optional f/d suffix, a hexadecimal
 * significand that must carry a p exponent, or the word NaN or Infinity. Two indexes, start and
 * end, walk the string, start = -1 marks failure, and every break leads to return false.
 */
package kotlin.text;

public abstract class StringsKt__StringNumberConversionsJVMKt extends StringsKt__StringBuilderKt {
  public static final boolean isValidFloat$StringsKt__StringNumberConversionsJVMKt(String str) {
    int end = str.length() - 1;
    int start = 0;
    // The loop runs once. Its only continue skips leading whitespace, so an empty or
    // all-whitespace string leaves the loop and yields false.
    while (start <= end) {
      // skip leading whitespace
      if (str.charAt(start) <= ' ') {
        start++;
        continue;
      }
      // skip trailing whitespace
      for (; end > start && str.charAt(end) <= ' '; end--) {}
      if (str.charAt(start) == '+' || str.charAt(start) == '-') {
        start++;
      }
      if (start <= end) {
        boolean hex;
        // A lone 0, as in "-0", is accepted at once. A 0 followed by anything but x or X is
        // checked on the decimal path.
        if (str.charAt(start) == '0') {
          int next = start + 1;
          if (next > end) {
            return true;
          }
          if ((str.charAt(next) | 0x20) == 'x') {
            // hexadecimal significand, must be followed by a binary exponent
            start += 2;
            int pos;
            for (pos = start; pos <= end; pos++) {
              char c = str.charAt(pos);
              // Subtracting and masking to 16 bits makes characters below '0' or 'a' wrap to large
              // values, so one unsigned compare tests each range. OR 0x20 folds A-F to lower case.
              if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                break;
              }
            }
            boolean hasIntegerDigits = start != pos;
            if (pos <= end) {
              boolean hasFractionDigits;
              if (str.charAt(pos) == '.') {
                pos++;
                for (start = pos; start <= end; start++) {
                  char c = str.charAt(start);
                  if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                    break;
                  }
                }
                hasFractionDigits = pos != start;
              } else {
                start = pos;
                hasFractionDigits = false;
              }
              // A hex significand needs a digit on one side of the point, and text must remain for
              // the exponent, so "0x1" and "0x." fail.
              if (!hasIntegerDigits && !hasFractionDigits) {
                start = -1;
              }
            } else {
              start = -1;
            }
            if (start == -1 || start > end) {
              break;
            }
            hex = true;
          } else {
            hex = false;
          }
        } else {
          hex = false;
        }
        if (!hex) {
          // decimal significand
          int pos;
          for (pos = start; pos <= end && (str.charAt(pos) - '0' & 0xffff) < 10; pos++) {}
          boolean hasIntegerDigits = start != pos;
          if (pos > end) {
            start = pos;
          } else {
            boolean hasFractionDigits;
            if (str.charAt(pos) == '.') {
              pos++;
              for (start = pos; start <= end && (str.charAt(start) - '0' & 0xffff) < 10; start++) {}
              hasFractionDigits = pos != start;
            } else {
              start = pos;
              hasFractionDigits = false;
            }
            if (!hasIntegerDigits && !hasFractionDigits) {
              // no digits at all: only the special values are accepted
              String special;
              // Only the remaining length selects the word. For "-Infinity" the sign leaves start
              // 1 and end 8, so end == start + 7 picks Infinity, and the case-sensitive match must
              // begin at start.
              if (end == start + 2) {
                special = "NaN";
              } else if (end == start + 7) {
                special = "Infinity";
              } else {
                special = null;
              }
              if (special != null && StringsKt__StringsKt.indexOf(str, special, start, false) == start) {
                start = end + 1;
              } else {
                start = -1;
              }
            }
          }
          if (start == -1) {
            break;
          }
          // Digits running to the end, as in "12.5", make a valid decimal. Otherwise start now
          // points just past the significand.
          if (start > end) {
            return true;
          }
        }
        int pos = start + 1;
        int marker = str.charAt(start) | 0x20;
        if (marker == (hex ? 'p' : 'e')) {
          // exponent, optionally followed by a type suffix
          if (pos <= end) {
            if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
              pos = start + 2;
              if (pos > end) {
                break;
              }
            }
            int digits = pos;
            while (pos <= end) {
              if ((str.charAt(pos) - '0' & 0xffff) < 10) {
                pos++;
                continue;
              }
              // A non-digit is allowed in the exponent only as its last character and only after a
              // digit, so "1e5d" passes while "1ed" fails.
              if (pos == end && pos > digits) {
                int suffix = str.charAt(pos) | 0x20;
                if (suffix == 'f' || suffix == 'd') {
                  return true;
                }
              }
              return false;
            }
            return true;
          }
          break;
        }
        // a single trailing type suffix is allowed for decimal numbers
        if (hex || marker != 'f' && marker != 'd' || pos <= end) {
          break;
        }
        return true;
      }
      break;
    }
    return false;
  }
}
