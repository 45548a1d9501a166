// Stand-in for Google Mobile Ads' ad web view: the one call an ad overlay makes on it.
package com.google.android.gms.internal.ads;

public interface wy {
    void h0();
}
