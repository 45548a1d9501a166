package id3;

/** An ID3 text information frame: its id, such as TIT2, and its text. */
public final class TextFrame {
    public final String id;
    public final String text;

    public TextFrame(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
