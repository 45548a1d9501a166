// Stands in for a Play services class that holds a listener in field J.
package com.google.android.gms.internal.measurement;

public class d5_2 {
    public Object J;
}
