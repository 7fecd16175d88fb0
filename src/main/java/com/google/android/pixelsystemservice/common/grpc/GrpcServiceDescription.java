/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.google.android.pixelsystemservice.common.grpc;

public interface GrpcServiceDescription {
}
