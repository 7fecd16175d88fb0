// Stand-in for the stats HAL (android.frameworks.stats.IStats/default), which the host lacks; the
// start or a test adds it to the host's service manager. It records, in order, each vendor atom
// reported to it.
package android.frameworks.stats;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatsHalStandIn extends IStats.Stub {
  public static final String NAME = DESCRIPTOR + "/default";

  public final List<VendorAtom> atoms = new CopyOnWriteArrayList<>();

  @Override
  public void reportVendorAtom(VendorAtom vendorAtom) {
    atoms.add(vendorAtom);
  }
}
