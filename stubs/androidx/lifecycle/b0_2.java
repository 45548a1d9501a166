// Stand-in for an AndroidX Lifecycle interface: an observer told of a new value.
package androidx.lifecycle;

public interface b0_2 {
    void g(Object value);
}
