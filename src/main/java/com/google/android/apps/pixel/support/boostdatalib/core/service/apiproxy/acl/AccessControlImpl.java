/*
 * Holds one public reference to a system-property helper, with no methods of its own.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.acl;

import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsImpl;

public final class AccessControlImpl {
    public SysPropertyUtilsImpl sysPropertyUtils;
}
