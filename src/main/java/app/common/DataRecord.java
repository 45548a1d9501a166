package app.common;

/** A plain record: a code and values that each user casts to its own types. */
public class DataRecord {
    public int code;
    public Object message;
    public Object text;
    public Object payload;
    public Object items;
    public Object entries;
}
