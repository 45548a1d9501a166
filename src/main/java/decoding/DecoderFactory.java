package decoding;

/** Picks metadata decoders; its kind says which. */
public class DecoderFactory {
    public final int kind;

    public DecoderFactory(int kind) {
        this.kind = kind;
    }
}
