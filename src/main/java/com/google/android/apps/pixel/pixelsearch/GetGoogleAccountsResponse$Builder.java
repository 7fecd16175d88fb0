/*
 * Builder for GetGoogleAccountsResponse that appends account strings one at a time to the repeated
 * accounts field.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetGoogleAccountsResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetGoogleAccountsResponse, GetGoogleAccountsResponse$Builder> {
    public GetGoogleAccountsResponse$Builder(GetGoogleAccountsResponse defaultInstance) {
        super(defaultInstance);
    }

    public GetGoogleAccountsResponse$Builder addAccounts(String value) {
        // A null value throws NullPointerException in GetGoogleAccountsResponse.addAccounts, and
        // repeated values are kept as separate entries.
        copyOnWrite();
        instance.addAccounts(value);
        return this;
    }
}
