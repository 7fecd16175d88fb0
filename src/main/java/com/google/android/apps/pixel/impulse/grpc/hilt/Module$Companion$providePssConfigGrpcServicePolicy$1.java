/*
 * Bundles a SecurityPolicyManager with a string-to-string map, both fixed at construction and
 * exposed through getters as well as public fields.
 */
package com.google.android.apps.pixel.impulse.grpc.hilt;

import com.google.android.apps.pixel.impulse.grpc.SecurityPolicyManager;

import java.util.Map;

public final class Module$Companion$providePssConfigGrpcServicePolicy$1 {
    public Map $pssConfigGrpcFingerprints;
    public SecurityPolicyManager $securityPolicyManager;

    /**
     * Stores both references as given, without copying the map or checking for null, so later
     * changes to the caller's map show through the getter.
     */
    public Module$Companion$providePssConfigGrpcServicePolicy$1(SecurityPolicyManager securityPolicyManager, Map<String, String> pssConfigGrpcFingerprints) {
        $securityPolicyManager = securityPolicyManager;
        $pssConfigGrpcFingerprints = pssConfigGrpcFingerprints;
    }

    public SecurityPolicyManager getSecurityPolicyManager() {
        return $securityPolicyManager;
    }

    /** Package name to the hex SHA-256 of the signing certificate a caller must have. */
    @SuppressWarnings("unchecked")
    public Map<String, String> getPssConfigGrpcFingerprints() {
        // Returns the untyped field as a typed map; the unchecked suppression covers that
        // raw-to-generic conversion.
        return $pssConfigGrpcFingerprints;
    }
}
