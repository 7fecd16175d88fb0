package com.google.android.apps.pixel.impulse.grpc.hilt

/** The allow-list (package to certificate SHA-256) that guards the PSS configuration service. */
typealias PssConfigGrpcServicePolicy = `Module$Companion$providePssConfigGrpcServicePolicy$1`
