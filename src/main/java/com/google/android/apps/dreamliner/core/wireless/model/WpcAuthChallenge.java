/*
 * Holds a nonce byte array and compares, hashes and prints it by content, not by identity; two
 * challenges with null nonces are equal.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

import java.util.Arrays;

/** Data class for a WPC auth nonce; the slot number is always 1. */
public final class WpcAuthChallenge {
    public byte[] nonce;

    /**
     * The array is stored by reference, not copied.
     */
    public WpcAuthChallenge(byte[] nonce) {
        this.nonce = nonce;
    }
  
    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof WpcAuthChallenge)) {
        return false;
      }
      WpcAuthChallenge challenge = (WpcAuthChallenge) other;
      return Arrays.equals(nonce, challenge.nonce);
    }
  
    @Override
    public final int hashCode() {
      // Byte.hashCode((byte) 1) is 1, giving a base of 31; nonce {0} hashes to 31 + 31 = 62, and a
      // null nonce to 31.
      int result = Byte.hashCode((byte) 1) * 31;
      return Arrays.hashCode(nonce) + result;
    }
  
    @Override
    public final String toString() {
      return "WpcAuthChallenge(slotNumber=1, nonce=" + Arrays.toString(nonce) + ")";
    }
}
