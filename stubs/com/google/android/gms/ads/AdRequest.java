// Stand-in for Google Mobile Ads' AdRequest.
package com.google.android.gms.ads;

import y2.AdRequestBuilder;

public class AdRequest extends Q1.g_2 {
    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }

    /**
     * Offers none of the setters of Google Mobile Ads' builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(new AdRequestBuilder(7));
        }
    }
}
