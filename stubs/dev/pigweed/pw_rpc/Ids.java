// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import java.nio.charset.StandardCharsets;

/** pw_rpc's ids of services and methods: the 65599 hash of their names. */
public final class Ids {
    private static final int HASH_CONSTANT = 65599;

    private Ids() {
    }

    public static int calculate(String name) {
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        int hash = bytes.length;
        int coefficient = HASH_CONSTANT;
        for (byte b : bytes) {
            hash += coefficient * (b & 0xFF);
            coefficient *= HASH_CONSTANT;
        }
        return hash;
    }
}
