package attributes;

/** Builds audio attributes for a usage. */
public class AttributesBuilder {
    public final int usage;

    public AttributesBuilder(int usage) {
        this.usage = usage;
    }
}
