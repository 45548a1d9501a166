// Stand-in for a Google Mobile Ads interface: a listener of an ad overlay.
package com.google.android.gms.internal.ads;

public interface n31 {
    void b(boolean visible);

    void c(int value);

    void d(int value);
}
