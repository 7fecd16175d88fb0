// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

/** A channel: its id and the output that sends its encoded packets. */
public class Channel {
    public int id;
    public Output output;

    /** Sends one encoded packet. */
    public interface Output {
        void send(byte[] packet) throws ChannelOutputException;
    }
}
