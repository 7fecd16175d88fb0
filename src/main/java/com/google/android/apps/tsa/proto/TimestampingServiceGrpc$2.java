package com.google.android.apps.tsa.proto;

public final class TimestampingServiceGrpc$2 {
}
