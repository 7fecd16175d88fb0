// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

/** A channel failed to send a packet. */
public class ChannelOutputException extends Exception {
    public ChannelOutputException(String message) {
        super(message);
    }
}
