/*
 * Mutable holder of an int and two objects, reused for several unrelated roles that give the
 * fields their own meanings. In the sample role, first is a SparseArray ordered by key, second is
 * a Sink, and index is a cursor for appending and looking up values. In the seeking role, first is
 * a StreamInfo, index is a 16-bit sync code, and second is a LongHolder; findSyncPosition and
 * getSeekPoints scan a PeekableInput for frames. In the RTSP role, second is the RtspClient, index
 * is the next CSeq, and first is the last sent request, so buildRequest, sendRequest and
 * resendRequest must share one instance. parseResponse uses second as a DataRecord and first as a
 * CheckContext.
 */
package app.stream;

import android.net.Uri;
import android.util.SparseArray;

import app.collect.FrozenArrayList;
import app.collect.FrozenHashMap;
import app.collect.FrozenList;
import app.collect.FrozenListMultimap;
import app.collect.FrozenSet;
import app.collect.IndexedIterator;
import app.collect.ReadOnlyIterator;

import app.common.CheckContext;
import app.common.DataRecord;

import app.extractor.PeekableInput;
import app.extractor.SeekResult;
import app.extractor.StreamInfo;
import app.extractor.TimestampSeeker;

import app.frame.FrameHeader;

import app.header.HeaderBuilder;

import app.io.SampleMetadata;

import app.lang.Checks;

import app.license.CheckDetails;
import app.license.CheckDispatcher;
import app.license.CheckException;
import app.license.CheckListener;
import app.license.CheckStore;
import app.license.StoreAction;

import app.media.ParseFailure;

import app.result.CheckOutcome;
import app.result.StoreTask;

import app.rtsp.HeaderSet;
import app.rtsp.LongHolder;
import app.rtsp.MessageWriter;
import app.rtsp.RtspClient;
import app.rtsp.RtspEntry;
import app.rtsp.RtspFailure;
import app.rtsp.RtspRequest;

import app.util.ByteScanner;
import app.util.Sink;

import app.verify.Require;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class RtspSeekHandler implements TimestampSeeker {
    public int index;
    public Object first;
    public Object second;

    public RtspSeekHandler(int index, Object first, String second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public RtspSeekHandler(Object first, int index, Object second) {
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public RtspSeekHandler(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    public RtspSeekHandler(int index, RtspEntry entry, FrozenArrayList lines) {
        this.index = index;
        this.first = entry;
        this.second = FrozenList.copyOf(lines);
    }

    public final void appendSample(int key, SampleMetadata value) {
        // index -1 marks an unused cursor; it becomes 0 here, and the array must then be empty.
        if (this.index == -1) {
            Require.state(((SparseArray) this.first).size() == 0);
            this.index = 0;
        }
        // Keys must arrive in non-decreasing order. When a key equals the last key, the old value
        // goes to the sink before append replaces it; for example, keys 0, 5, 5 hand the first
        // value at 5 to the sink.
        if (((SparseArray) this.first).size() > 0) {
            SparseArray sparseArray = (SparseArray) this.first;
            int keyAt = sparseArray.keyAt(sparseArray.size() - 1);
            Require.argument(key >= keyAt);
            if (keyAt == key) {
                ((Sink) this.second).accept(sparseArray.valueAt(sparseArray.size() - 1));
            }
        }
        ((SparseArray) this.first).append(key, value);
    }

    public final long findSyncPosition(PeekableInput input) {
        // Moves forward one byte at a time while more than 6 bytes remain before the input length,
        // looking for a frame that starts with the sync code.
        while (input.getPeekPosition() < input.getLength() - 6) {
            StreamInfo streamInfo = (StreamInfo) this.first;
            int syncCode = this.index;
            LongHolder holder = (LongHolder) this.second;
            long peekPosition = input.getPeekPosition();
            byte[] header = new byte[2];
            int read = 0;
            input.peekFully(header, 0, 2);
            // The two peeked bytes are combined big-endian; for example, 0x12 and 0x34 give
            // 0x1234, which is compared with the sync code.
            if (((header[1] & 255) | ((header[0] & 255) << 8)) == syncCode) {
                ByteScanner scanner = new ByteScanner(16);
                System.arraycopy(header, 0, scanner.data, 0, 2);
                byte[] data = scanner.data;
                // Up to 14 more bytes are peeked after the sync bytes, stopping early at end of
                // input, so the scanner holds at most 16 bytes.
                while (read < 14) {
                    int count = input.peek(data, 2 + read, 14 - read);
                    if (count == -1) {
                        break;
                    }
                    read += count;
                }
                // The scanner holds the two sync bytes and the read bytes after them.
                scanner.setLimit(read + 2);
                // The peek position is rewound to the candidate's start. A match then leaves it at
                // the frame start, and a miss moves it one byte further on.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (peekPosition - input.getPosition()));
                if (FrameHeader.matches(scanner, streamInfo, syncCode, holder)) {
                    break;
                }
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (peekPosition - input.getPosition()));
            }
            input.advancePeekPosition(1);
        }
        // Getting within 6 bytes of the end moves the peek position to the end and returns the
        // stream's totalSamples. Otherwise the holder's value is returned.
        if (input.getPeekPosition() >= input.getLength() - 6) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return ((StreamInfo) this.first).totalSamples;
        }
        return ((LongHolder) this.second).value;
    }

    public final Object valueAtKey(int key) {
        if (this.index == -1) {
            this.index = 0;
        }
        // Moves the cursor back while the key is below the current entry's key, then forward while
        // the next entry's key is not above it. The result is the entry with the largest key not
        // above the given key, or entry 0 if the key is below all keys. For example, with keys 0,
        // 10 and 20, key 15 gives the value at 10.
        while (true) {
            int current = this.index;
            if (current <= 0 || key >= ((SparseArray) this.first).keyAt(current)) {
                break;
            }
            this.index--;
        }
        while (this.index < ((SparseArray) this.first).size() - 1 && key >= ((SparseArray) this.first).keyAt(this.index + 1)) {
            this.index++;
        }
        return ((SparseArray) this.first).valueAt(this.index);
    }

    public final RtspRequest buildRequest(int method, String sessionId, Map<String, String> map, Uri uri) {
        String userAgent = ((RtspClient) this.second).userAgent;
        // index is the next CSeq and is incremented on every build, so successive requests get 5,
        // then 6, and so on.
        int sequence = this.index;
        this.index = sequence + 1;
        HeaderBuilder builder = new HeaderBuilder(sequence, userAgent, sessionId);
        RtspClient client = (RtspClient) this.second;
        // When an authenticator is set, credentials must be present. A ParseFailure while
        // authorizing is reported to the client as an RtspFailure, and the request is still built
        // without an Authorization header.
        if (client.authenticator != null) {
            Require.notNull(client.credentials);
            try {
                builder.add("Authorization", client.authenticator.authorize(client.credentials, uri, method));
            } catch (ParseFailure e) {
                RtspClient.reportError(client, new RtspFailure(e));
            }
        }
        // Caller headers are added after the sequence, user agent and session headers that the
        // builder starts with.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return new RtspRequest(uri, method, new HeaderSet(builder), "");
    }

    @Override // app.extractor.TimestampSeeker
    public final SeekResult getSeekPoints(PeekableInput input, long targetTimestamp) {
        // Finds the frame at or after the current peek position, and the next frame at least
        // max(6, minFrameSize) bytes further on. With values 1000 and 2000, a target of 1500 gives
        // 0 at the left frame's position, 500 gives -1 with the input's position, and 2500 gives
        // -2 with the right frame's peek position.
        long position = input.getPosition();
        long leftTimestamp = findSyncPosition(input);
        long leftPeekPosition = input.getPeekPosition();
        input.advancePeekPosition(Math.max(6, ((StreamInfo) this.first).minFrameSize));
        long rightTimestamp = findSyncPosition(input);
        long rightPeekPosition = input.getPeekPosition();
        return (leftTimestamp > targetTimestamp || rightTimestamp <= targetTimestamp) ? rightTimestamp <= targetTimestamp ? new SeekResult(-2, rightTimestamp, rightPeekPosition) : new SeekResult(-1, leftTimestamp, position) : new SeekResult(0, -9223372036854775807L, leftPeekPosition);
    }

    public final void resendRequest() {
        // A request must have been sent first, since sendRequest stores it in first.
        Require.notNull((RtspRequest) this.first);
        FrozenListMultimap headerValues = ((RtspRequest) this.first).headers.values;
        HashMap hashMap = new HashMap();
        ReadOnlyIterator iterator = ((FrozenSet) headerValues.map.keySet()).frozenIterator();
        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) iterator;
            if (!indexedIterator.hasNext()) {
                break;
            }
            String name = (String) indexedIterator.next();
            // Every header of the last request is copied, keeping the last value of each, except
            // CSeq, User-Agent, Session and Authorization. buildRequest supplies those anew, with
            // the next sequence number and the client's current session id.
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                hashMap.put(name, (String) Checks.lastOf(headerValues.get(name)));
            }
        }
        RtspRequest request = (RtspRequest) this.first;
        sendRequest(buildRequest(request.method, ((RtspClient) this.second).sessionId, hashMap, request.uri));
    }

    public final void sendDescribe(Uri uri, String sessionId) {
        // Builds a request for method 2 with no extra headers.
        sendRequest(buildRequest(2, sessionId, FrozenHashMap.EMPTY, uri));
    }

    public final void sendRequest(RtspRequest request) {
        String sequenceHeader = request.headers.get("CSeq");
        // getClass throws NullPointerException when the request has no CSeq header.
        sequenceHeader.getClass();
        // CSeq must parse as an int and must not already be pending. The request is registered
        // under it before it is written, then kept in first so resendRequest can repeat it.
        int sequence = Integer.parseInt(sequenceHeader);
        Require.state(((RtspClient) this.second).pendingRequests.get(sequence) == null);
        ((RtspClient) this.second).pendingRequests.append(sequence, request);
        FrozenArrayList lines = MessageWriter.toLines(request);
        RtspClient.logMessage((RtspClient) this.second, lines);
        ((RtspClient) this.second).writer.send(lines);
        this.first = request;
    }

    public final CheckOutcome parseResponse() {
        try {
            DataRecord record = (DataRecord) this.second;
            int code = record.code;
            // Maps record.code to the outcome kept in index. Ordinals 1 to 3 give 3, 4 gives 2 and
            // 5 gives 1, so code 5 gives 2. Ordinal 6 throws CheckException 1 with the server
            // message, 7 throws CheckException 3, and any other ordinal throws CheckException 1.
            int ordinal = code - 1;
            if (code == 0) {
                throw null;
            }
            if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                this.index = 3;
            } else if (ordinal == 4) {
                this.index = 2;
            } else if (ordinal == 5) {
                this.index = 1;
            } else if (ordinal == 6) {
                StringBuilder message = new StringBuilder("Invalid response from server: ");
                String detail = String.valueOf((String) record.message);
                message.append(detail.length() != 0 ? "".concat(detail) : new String(""));
                throw new CheckException(1, message.toString());
            } else if (ordinal != 7) {
                throw new CheckException(1, "Invalid response from server.");
            } else {
                StringBuilder message = new StringBuilder("Publisher misconfiguration: ");
                String detail = String.valueOf((String) record.message);
                message.append(detail.length() != 0 ? "".concat(detail) : new String(""));
                throw new CheckException(3, message.toString());
            }
            String signature = (String) record.text;
            // Details exist only when record.text is non-null; they pair record.payload with that
            // text.
            CheckDetails details = signature == null ? null : new CheckDetails((String) record.payload, signature);
            CheckStore store = (CheckStore) ((CheckContext) this.first).store;
            HashSet storedInfo = new HashSet((List) record.items);
            // stored_info is replaced with the record's items as a set, so duplicates are dropped;
            // apply writes the preferences asynchronously.
            store.preferences.edit().putStringSet("stored_info", storedInfo).apply();
            for (StoreAction action : (List<StoreAction>) record.entries) {
                int kind = action.kind;
                int actionOrdinal = kind - 1;
                if (kind == 0) {
                    throw null;
                }
                // Action ordinal 1 maps to "write" and 2 to "clear"; ordinal 0 and any other give
                // null and are skipped. Each named action runs on the dispatcher's executor as a
                // StoreTask for the context's listener.
                String actionName = actionOrdinal != 0 ? actionOrdinal != 1 ? actionOrdinal != 2 ? null : "clear" : "write" : null;
                if (actionName != null) {
                    CheckContext context = (CheckContext) this.first;
                    CheckDispatcher dispatcher = (CheckDispatcher) context.dispatcher;
                    dispatcher.executor.execute(new StoreTask(actionName, action.key, new CheckListener[]{(CheckContext) context.listener}, 9, 0));
                }
            }
            return new CheckOutcome(this.index, details);
        } catch (Throwable thrown) {
            // Any throwable from the steps above, checked or not, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public RtspSeekHandler() {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
