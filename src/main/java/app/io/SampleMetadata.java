package app.io;

/** The metadata kept for a sample. */
public class SampleMetadata {
}
