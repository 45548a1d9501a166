/*
 * A one-method interface, so a Kotlin lambda can supply its extractor array.
 */
package k2;

public interface ExtractorFactory {
    ContainerExtractor[] createExtractors();
}
