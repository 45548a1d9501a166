package measurement;

/** Where a consent setting came from, with the one-character code it is written as. */
public enum ConsentSource {
    UNSET('0'), MANIFEST('1'), INITIALIZATION('2'), API('3'), TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
