/*
 * Robolectric tests for RtspSeekHandler, whose constructors give it four roles: an ordered sample
 * store, a seeker over raw header bytes, an RTSP request sender and a licence response parser. The
 * static h helper appends a CRC-8 byte to header bytes, and matches runs FrameHeader.matches on
 * them through a ByteScanner. Both use the shared INFO stream description.
 */
package app.stream;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.SparseArray;
import app.common.CheckContext;
import app.common.DataRecord;
import app.extractor.SeekResult;
import app.extractor.StreamInfo;
import app.frame.FrameHeader;
import app.io.SampleMetadata;
import app.license.*;
import app.media.ParseFailure;
import app.result.CheckOutcome;
import app.rtsp.*;
import app.util.ByteScanner;
import app.util.Sink;
import java.io.ByteArrayOutputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.ByteInput;

@RunWith(RobolectricTestRunner.class)
public class RtspSeekHandlerTest {
    static final StreamInfo INFO = new StreamInfo(4096, 10, 44100, 2, 16, 999999);

    @Test
    public void samplesKeepKeyOrderAndLookUp() {
        List<Object> out = new ArrayList<>();
        SampleMetadata[] m = {new SampleMetadata(), new SampleMetadata(), new SampleMetadata(), new SampleMetadata()};
        RtspSeekHandler h = new RtspSeekHandler(new SparseArray<>(), -1, (Sink) out::add);
        // Appending the key that is already last replaces its value, and the replaced m[1] goes to
        // the sink.
        h.appendSample(10, m[0]);
        h.appendSample(20, m[1]);
        h.appendSample(20, m[2]);
        h.appendSample(30, m[3]);
        assertEquals(List.of(m[1]), out);
        // valueAtKey returns the value at the greatest key not above the one asked, or the first
        // value for keys below 10. So 5 and 19 give m[0], 29 gives m[2] and 35 gives m[3].
        assertSame(m[0], h.valueAtKey(5));
        assertSame(m[3], h.valueAtKey(35));
        assertSame(m[2], h.valueAtKey(29));
        assertSame(m[0], h.valueAtKey(19));
        // Keys may repeat but may not go down.
        assertThrows(IllegalArgumentException.class, () -> h.appendSample(29, m[0]));
        SparseArray<Object> full = new SparseArray<>();
        full.put(1, m[0]);
        // Appending to a handler built over a non-empty array throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new RtspSeekHandler(full, -1, (Sink) out::add).appendSample(2, m[0]));
    }

    SeekResult seek(long target) {
        byte[] f = {-1, -8, -55, 24, 0, 0, -1, -8, -55, 24, 5, -39};
        // f is 12 bytes and 14 zeros follow it, so the last group starts at offset 26, the
        // position the third case returns.
        byte[] data = ByteInput.concat(f, new byte[14], new byte[] {-1, -8, -55, 24, 6, -48, 0});
        return new RtspSeekHandler(INFO, 0xFFF8, new LongHolder()).getSeekPoints(new ByteInput(data), target);
    }

    void assertSeek(SeekResult r, int type, long time, long position) {
        assertEquals(List.of(type, time, position), List.of(r.type, r.timestamp, r.position));
    }

    @Test
    public void flacSeekPointsSkipFalseSyncAndFindFramesUpToTheEnd() {
        // Type -1 comes with a timestamp later than the target at position 0. Type 0 is an exact
        // hit at position 6 with the unset timestamp. Type -2 carries the target timestamp at
        // offset 26.
        assertSeek(seek(100), -1, 20480, 0);
        assertSeek(seek(20480), 0, -9223372036854775807L, 6);
        assertSeek(seek(24576), -2, 24576, 26);
    }

    /**
     * Appends a CRC-8 of the bytes with polynomial 0x07, most significant bit first. For h(1),
     * seven shifts take 1 up to 0x80, and the eighth overflows and XORs in 7, giving {1, 7}.
     */
    static byte[] h(int... v) {
        byte[] r = new byte[v.length + 1];
        int c = 0;
        for (int i = 0; i < v.length; i++) {
            r[i] = (byte) v[i];
            c ^= v[i];
            for (int k = 0; k < 8; k++) c = (c & 128) == 0 ? c << 1 : (c << 1 ^ 7) & 255;
        }
        r[v.length] = (byte) c;
        return r;
    }

    /**
     * The scanner is 16 bytes long, and limit sets how many of them the match may read.
     */
    static boolean matches(int sync, byte[] header, int limit, LongHolder holder) {
        ByteScanner s = new ByteScanner(16);
        System.arraycopy(header, 0, s.data, 0, header.length);
        s.setLimit(limit);
        return FrameHeader.matches(s, INFO, sync, holder);
    }

    @Test
    public void flacHeaderRulesRejectFrames() {
        LongHolder holder = new LongHolder();
        byte[] good = h(255, 249, 0x6D, 0x18, 0xC4, 0xA3, 0xFF, 0xAC, 0x44);
        // A header that fits INFO and the given sync value is accepted and writes 291 into holder.
        assertTrue(matches(0xFFF9, good, 16, holder));
        assertEquals(291, holder.value);
        // The same bytes are rejected under a different sync value, when the limit cuts off the
        // final checksum byte, or when that byte is flipped.
        assertFalse(matches(0xFFF8, good, 16, holder));
        assertFalse(matches(0xFFF9, good, 9, holder));
        good[9] ^= 1;
        assertFalse(matches(0xFFF9, good, 16, holder));
        assertFalse(matches(0xFFFA, h(255, 250, 0xC9, 0x18, 0), 16, holder));
        // Every row differs from an accepted header in one field. Because h appends a correct
        // checksum to each, the checksum is not what rejects them.
        int[][] bad = {{0x09, 0x18, 0}, {0x79, 0x18, 0, 0x10, 0}, {0xCA, 0x18, 0}, {0xCF, 0x18, 0},
            {0xC9, 0x08, 0}, {0xC9, 0xB8, 0}, {0xC9, 0x1C, 0}, {0xC9, 0x16, 0}, {0xC9, 0x19, 0},
            {0xC9, 0x18, 0x80}, {0xC9, 0x18, 0xC4, 0x23}, {0xC9, 0x18, 0xFE, 128, 128, 128, 128, 128, 128}};
        for (int[] b : bad) {
            int[] v = new int[b.length + 2];
            v[0] = 255;
            v[1] = 248;
            System.arraycopy(b, 0, v, 2, b.length);
            assertFalse(Arrays.toString(b), matches(0xFFF8, h(v), 16, holder));
        }
        // Rejected headers leave holder.value at 291.
        assertEquals(291, holder.value);
    }

    @Test
    public void rtspRequestsAreSentAsTextAndResent() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        RtspClient c = new RtspClient("UA", out);
        c.authenticator = new Authenticator("Basic realm=\"r\"");
        c.credentials = "u:p";
        Uri uri = Uri.parse("rtsp://h/s");
        RtspSeekHandler h = new RtspSeekHandler(null, c, 5);
        h.sendDescribe(uri, "S");
        // Requests are CRLF-terminated text with CSeq, User-Agent, Session when given and Basic
        // authorization carrying "u:p" in base64; a blank line ends them.
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 5\r\nUser-Agent: UA\r\nSession: S\r\n"
                + "Authorization: Basic dTpw\r\n\r\n", out.toString());
        assertNotNull(c.pendingRequests.get(5));
        // A second request under a CSeq that is still pending is refused.
        assertThrows(IllegalStateException.class, () -> new RtspSeekHandler(null, c, 5).sendDescribe(uri, null));
        // This OPTIONS request takes the next CSeq, 6.
        h.sendRequest(h.buildRequest(4, null, Map.of("Accept", "x"), uri));
        c.authenticator = new Authenticator("Digest realm=\"r\"");
        c.sessionId = "T";
        out.reset();
        // Resending repeats the last request with CSeq 7 and the current session T. Under the
        // Digest challenge no Authorization line is written and c.error holds a ParseFailure
        // cause, while all three requests stay pending.
        h.resendRequest();
        assertEquals("OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: 7\r\nUser-Agent: UA\r\nSession: T\r\nAccept: x\r\n\r\n", out.toString());
        assertTrue(c.error.getCause() instanceof ParseFailure);
        assertEquals(3, c.pendingRequests.size());
    }

    @Test
    public void licenceResponseMapsCodesAndQueuesStoreTasks() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("c", 0);
        p.edit().putBoolean("k2", true).putStringSet("stored_info", Set.of("old")).commit();
        // The dispatcher runs store tasks inline and commit() writes synchronously, so the
        // preferences can be checked right after parseResponse.
        CheckContext ctx = new CheckContext(new CheckStore(p), new CheckDispatcher(Runnable::run));
        DataRecord r = new DataRecord();
        r.code = 5;
        r.text = "sig";
        r.payload = "data";
        r.items = List.of("a", "b");
        r.entries = List.of(new StoreAction(2, "k1"), new StoreAction(3, "k2"), new StoreAction(4, "k3"));
        // Code 5 gives outcome 2 with payload and signature. The items replace stored_info, k1 is
        // set to true, k2 is removed, and k3 leaves no key.
        CheckOutcome o = new RtspSeekHandler(ctx, r, 0).parseResponse();
        assertEquals(List.of(2, "data", "sig"), List.of(o.code, o.details.payload, o.details.signature));
        assertEquals(Set.of("a", "b"), p.getStringSet("stored_info", null));
        assertEquals(Map.of("k1", true, "stored_info", Set.of("a", "b")), p.getAll());
        r.entries = List.of();
        // Codes 2, 3 and 4 map to 3, and code 6 maps to 1.
        int[][] codes = {{2, 3}, {3, 3}, {4, 3}, {6, 1}};
        for (int[] c : codes) {
            r.code = c[0];
            assertEquals(c[1], new RtspSeekHandler(ctx, r, 0).parseResponse().code);
        }
        r.message = "m";
        // Codes 7 and 8 throw with the message appended, while code 1 throws without it even
        // though message is set.
        Object[][] errors = {{7, 1, "Invalid response from server: m"}, {8, 3, "Publisher misconfiguration: m"},
            {1, 1, "Invalid response from server."}};
        for (Object[] e : errors) {
            r.code = (int) e[0];
            CheckException x = assertThrows(CheckException.class, () -> new RtspSeekHandler(ctx, r, 0).parseResponse());
            assertEquals(List.of(e[1], e[2]), List.of(x.code, x.getMessage()));
        }
        r.code = 0;
        // Code 0 ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> new RtspSeekHandler(ctx, r, 0).parseResponse());
    }
}
