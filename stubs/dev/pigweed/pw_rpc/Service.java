// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import java.util.Map;

/**
 * A service: its id (the hash of its full name) and its methods by id. The name is kept when a
 * client learns it from a full method name.
 */
public class Service {
    public int id;
    public String name;
    public Map methods;
}
