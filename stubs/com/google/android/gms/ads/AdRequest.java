// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads).
package com.google.android.gms.ads;

/**
 * A request for an ad; no request is ever sent here.
 */
public final class AdRequest {

    /** The id that marks the emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
