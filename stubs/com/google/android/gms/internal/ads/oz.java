// Stand-in for a Google Mobile Ads interface: a callback told of a future's result or failure.
package com.google.android.gms.internal.ads;

public interface oz {
    void f(Object result);

    void v(Throwable throwable);
}
