package boxes;

/** A mutable int. */
public class ValueBox {
    public int value;

    public ValueBox(int value) {
        this.value = value;
    }
}
