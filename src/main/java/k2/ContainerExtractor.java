package k2;

/** An extractor of a container's tracks. */
public interface ContainerExtractor {
}
