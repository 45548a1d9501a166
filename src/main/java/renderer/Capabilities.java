package renderer;

/**
 * A renderer's support for a format, packed into one int: format support (0 unsupported type,
 * 1 unsupported subtype, 4 handled) in bits 0-2, adaptive support in bits 3-4, tunneling in bit 5
 * and hardware acceleration in bit 6.
 */
public final class Capabilities {
    private Capabilities() {
    }

    public static int create(int format, int adaptive, int tunneling, int hardware) {
        return format | adaptive << 3 | tunneling << 5 | hardware << 6;
    }
}
