package com.google.android.apps.pixel.impulse.grpc.hilt;

import com.google.android.apps.pixel.impulse.grpc.SecurityPolicyManager;

import java.util.Map;

/**
 * Captures the fingerprint map and the policy manager for the PSS config service policy.
 */
public final class Module$Companion$providePssConfigGrpcServicePolicy$1 {
    public Map $pssConfigGrpcFingerprints;
    public SecurityPolicyManager $securityPolicyManager;
}
