/*
 * Stateless class with only the implicit no-argument constructor.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

public final class SecurityPolicyManager {
}
