/*
 * Drives the io jobs with small fakes: an in-memory ByteSource that can fail in open or read, a
 * parser factory supporting only FLAC, and an extractor factory holder. Each test builds its
 * object directly and asserts public state or the message that each OutputOverflowException
 * constructor gives.
 */
package app.io

import ab.ParserFactory
import app.io.OutputOverflowException as O
import f1.*
import f3.ParsingExtractor
import java.io.File
import k1.*
import k2.ExtractorFactory
import media.Format
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Its only constructor takes the ByteSourceFactory that the supplier tests look for.
 */
class Built(val f: ByteSourceFactory)

@RunWith(RobolectricTestRunner::class)
class IoJobsTest {
    /**
     * fail 1 makes open throw, fail 2 makes read throw; closed counts close calls.
     */
    class Src(val data: ByteArray, val fail: Int = 0) : ByteSource {
        var pos = 0
        var closed = 0
        override fun open(spec: SourceSpec) { if (fail == 1) throw SourceException(""); pos = 0 }
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (fail == 2) throw MediaException("")
            val n = minOf(len, data.size - pos)
            // Also returns -1 for a zero-length request, since n is then zero.
            if (n == 0) return -1
            data.copyInto(b, off, pos, pos + n); pos += n; return n
        }
        override fun close() { closed++ }
    }

    @Test
    fun loaderReadsAllAgainAndClosesOnFailure() {
        val data = ByteArray(3000) { it.toByte() }
        val src = Src(data)
        val spec = SourceSpec(null)
        val a = ByteStreamLoader(src, spec)
        // Each loader's serial is one above that of the loader built before it.
        assertEquals(a.serial + 1, ByteStreamLoader(src, spec).serial)
        repeat(2) {
            a.readAll()
            // closed minus the run index stays 1, so each run must add exactly one close.
            assertEquals(listOf(4096, 3000, 1), listOf(a.buffer.size, a.reader.bytesRead.toInt(), src.closed - it))
            assertArrayEquals(data, a.buffer.copyOf(3000))
        }
        for ((fail, type) in listOf(1 to SourceException::class.java, 2 to MediaException::class.java)) {
            val s = Src(data, fail)
            // Even when open or read throws, the source must be closed exactly once.
            assertThrows(type) { ByteStreamLoader(s, spec).readAll() }
            assertEquals(1, s.closed)
        }
    }

    @Test
    fun extractorProviderPicksParserOrUnsupported() {
        val f = SourceFactories()
        f.parserFactory = object : ParserFactory {
            override fun supportsFormat(f: Format) = f.sampleMimeType == "audio/flac"
            override fun create(f: Format) = f.sampleMimeType + " parser"
        }
        val flac = TrackFormat("audio/flac")
        val p = ExtractorProvider(f, flac).createExtractors().single() as ParsingExtractor
        assertEquals(listOf("audio/flac parser", flac), listOf(p.parser, p.format))
        val mp4 = TrackFormat("video/mp4")
        val u = ExtractorProvider(f, mp4).createExtractors().single() as UnsupportedFormatExtractor
        assertSame(mp4, u.format)
    }

    @Test
    fun typedSupplierBuildsClassOrExtractorSourceFactory() {
        val bsf = object : ByteSourceFactory {}
        for (kind in 0..2) assertSame(bsf, (TypedSupplier(Built::class.java, bsf, kind).get() as Built).f)
        // String has no constructor taking a ByteSourceFactory; kind 1 must then throw.
        assertThrows(IllegalStateException::class.java) { TypedSupplier(String::class.java, bsf, 1).get() }
        val ef = ExtractorFactory { emptyArray() }
        // Kind 5 takes a FactoryHolder and yields a factory pairing bsf with the holder's
        // extractor factory.
        val esf = TypedSupplier(FactoryHolder().apply { extractorFactory = ef }, bsf, 5).get() as ExtractorSourceFactory
        assertEquals(listOf(bsf, ef), listOf(esf.sourceFactory, esf.extractorFactory))
    }

    @Test
    fun overflowMessages() {
        val p = "CodedOutputStream was writing to a flat byte array and ran out of space.: "
        val c = IllegalStateException("boom")
        fun o(i: Int, s: String?) = O(i, s, null)
        // Kind 9 with a null detail throws, while kind 7 prints null as text.
        assertThrows(NullPointerException::class.java) { o(9, null) }
        // Kinds 7 and 9 add the prefix and 8 does not; with a throwable, 6 wraps it as Unexpected,
        // 2 uses toString, and null gives no message.
        assertEquals(
            listOf(p + "x", p + "null", p + "x", "x", "video/x",
                "Unable to bind a sample queue to TrackGroup with MIME type video/x.", "a -> b: why", "a",
                "Unexpected IllegalStateException: boom", "$c", null),
            listOf(o(7, "x"), o(7, null), o(9, "x"), o(8, "x"),
                O("video/x", 3), O("video/x", 0),
                O(File("a"), File("b"), "why"), O(File("a"), null, null),
                O(6, c), O(2, c),
                O(2, null)).map { it.message })
    }
}
