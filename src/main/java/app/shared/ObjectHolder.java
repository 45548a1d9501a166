/*
 * Wraps one delegate object chosen by its constructor, tagged with an int kind, and implements
 * many callback and provider interfaces by casting that delegate to the type each method expects.
 * A method therefore works only on an instance built with the matching delegate, for example a
 * constraint-controller list, a consent EnumMap, a ten-byte ID3 header buffer, PDF bytes or a
 * ConcurrentHashMap of font families. Only toString reads kind. The typeface helpers copy font
 * data into a temporary file, build a Typeface from its path, and record each family under the
 * typeface's native handle in the delegate map. The remaining methods forward connection,
 * lifecycle, media, logging and task callbacks to the delegate.
 */
package app.shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.Observer;

import source.SourceException;

import com.google.android.gms.internal.ads.n31;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.wy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import media.Metadata;
import media.MimeTypes;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import support.Host;
import support.Listener;

import audio.AudioRenderer;

import measurement.ConsentType;
import measurement.LogChannel;
import measurement.LogLevelMapping;
import measurement.Measurement;

/**
 * An object holder that provides unified storage and handling for different types of objects.
 * This class implements several interfaces to provide a common api for different object types.
 */
public class ObjectHolder implements Listener, Observer, loading.Loadable, codec.Callback, factory.Factory, provision.Supplier, pdf.DocumentSource, oz, n31, client.ProgressCallbacks, client.BaseConnectionCallbacks, api.RemoteCall {
    /**
     * Assigned exactly once by every constructor. No method checks kind before casting, so calling
     * a method on a holder built with a different delegate type throws ClassCastException.
     */
    public final Object delegate;

    /**
     * Creates a new ObjectHolder with the specified kind and delegate.
     *
     * @param kind the type of delegation to use
     * @param delegate the object to delegate operations to
     */
    public ObjectHolder(int kind, Object delegate) {
        // The caller supplies both values, and nothing checks that kind agrees with the delegate's
        // runtime type.
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Creates an ObjectHolder for storing classloaders.
     *
     * @param classloader the classloader to store
     */
    public ObjectHolder(ClassLoader classloader) {
        kind = 17;
        this.delegate = classloader;
    }

    /**
     * Creates an ObjectHolder for storing a host.
     *
     * @param host the host to store
     */
    public ObjectHolder(Host host) {
        kind = 2;
        this.delegate = host;
    }

    /**
     * Creates an ObjectHolder for storing a list of constraint controllers.
     *
     * @param list the list of constraint controllers to store
     */
    public ObjectHolder(List list) {
        kind = 18;
        this.delegate = list;
    }

    /**
     * Creates an ObjectHolder for storing an audio renderer.
     *
     * @param audioRenderer the audio renderer to store
     */
    public ObjectHolder(AudioRenderer audioRenderer) {
        // Routes through the general constructor with kind 9. onAudioSinkError casts the delegate
        // back to AudioRenderer.
        this(9, audioRenderer);
    }

    /**
     * Creates a default ObjectHolder with a limited cache of size 5.
     */
    public ObjectHolder() {
        // The delegate is a LimitedCache with capacity 5, under kind 11.
        kind = 11;
        this.delegate = new cache.LimitedCache(5);
    }

    /**
     * Creates a new ObjectHolder with additional configuration based on the kind parameter.
     *
     * @param kind the type of delegation to use
     */
    public ObjectHolder(int kind) {
        this.kind = kind;

        // Each case returns straight after its assignment because the final delegate must be
        // assigned exactly once on every path. Any other kind, including 0, gets an empty
        // ConcurrentHashMap, which is the map createTypefaceFromFamily writes to.
        switch (kind) {
            case 8:
                this.delegate = new attributes.AttributesBuilder(8);
                return;

            case 28:
                this.delegate = new EnumMap(ConsentType.class);
                return;

            case 12:
                this.delegate = new decoding.DecoderFactory(12);
                return;

            case 14:
                this.delegate = new boxes.ValueBox(0);
                return;

            case 15:
                // Ten bytes hold exactly one ID3 header, which readId3Tag peeks into and parses on
                // each pass.
                this.delegate = new util.ParsableByteArray(10);
                return;

            default:
                this.delegate = new ConcurrentHashMap<>();
        }
    }

    /**
     * Creates an ObjectHolder for storing the constraint controllers built from the given trackers.
     *
     * @param trackers the trackers to build the controllers from
     */
    public ObjectHolder(tracking.Trackers trackers) {
        // Builds seven controllers, and four of them share the network state tracker.
        // areAllConstraintsMet walks this list in this order. The list constructor already sets
        // kind to 18, so the later assignment repeats that value.
        this(lists.Lists.listOf(new controllers.ConstraintController[]{
            new controllers.TrackerController(trackers.batteryChargingTracker, 0),
            new controllers.TrackerController(trackers.batteryNotLowTracker),
            new controllers.TrackerController(trackers.storageNotLowTracker, 4),
            new controllers.TrackerController(trackers.networkStateTracker, 2),
            new controllers.TrackerController(trackers.networkStateTracker, 3),
            new controllers.NetworkController(trackers.networkStateTracker),
            new controllers.NetworkStatusController(trackers.networkStateTracker)
        }));
        kind = 18;
    }

    /**
     * Creates an ObjectHolder for storing a copy of an EnumMap.
     *
     * @param enumMap the EnumMap to store a copy of
     */
    public ObjectHolder(EnumMap<ConsentType, measurement.ConsentSource> enumMap) {
        // Copies the entries into a fresh map, so later setConsent calls leave the caller's map
        // untouched. Consent types missing from the source stay absent, and toString prints them
        // as UNSET.
        kind = 28;
        this.delegate = new EnumMap(ConsentType.class);
        ((EnumMap) this.delegate).putAll(enumMap);
    }

    /**
     * Picks the candidate whose weight and italic style are closest to the requested style.
     */
    public static Object selectBestMatch(Object[] candidates, int style, typefaces.StyleExtractor extractor) {
        // Bit 0 of style selects a target weight of 700 instead of 400, and bit 1 requests italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // The weight gap is doubled, so any nonzero gap costs at least 2, more than the 1
            // charged for a slant mismatch. For a target of 700 upright, a 700 italic candidate
            // scores 1 while a 600 upright one scores 200.
            int score = Math.abs(extractor.getWeight(candidate) - targetWeight) * 2 + (extractor.isItalic(candidate) == italic ? 0 : 1);
            // The strict comparison keeps the earliest candidate on a tie. An empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * The error is always logged. It reaches the dispatcher's listeners only when the dispatcher
     * has a handler to post to.
     */
    public final void onAudioSinkError(Exception ex) {
        util.Logging.error("MediaCodecAudioRenderer", "Audio sink error", ex);
        model.EventDispatcher eventDispatcher = ((AudioRenderer) delegate).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;

        if (handler != null) {
            handler.post(new audio.AudioEventRunnable(eventDispatcher, ex, 1));
        }
    }

    @Override
    public final void onConnectionSuspended(int reason) {
        ((api.ConnectionCallbacks) delegate).onConnectionSuspended(reason);
    }

    @Override
    public final void onConnected() {
        ((api.ConnectionCallbacks) delegate).onConnected();
    }

    public final int getImageSupport(media.Format format) {
        String sampleMimeType = format.sampleMimeType;
        // A null or non-image MIME type gets a capability built with 0 as its first argument.
        // Listed image formats get 4, and every other image type falls through to 1.
        if (sampleMimeType == null || !MimeTypes.isImage(sampleMimeType)) {
            return renderer.Capabilities.create(0, 0, 0, 0);
        }

        int deviceSdk = util.Platform.sdkInt;
        switch (format.sampleMimeType) {
            case "image/webp":
            case "image/jpeg":
            case "image/png":
            case "image/bmp":
                return renderer.Capabilities.create(4, 0, 0, 0);

            case "image/heif":
            case "image/heic":
                // HEIF and HEIC are accepted only from API 26 (O) upward. Older devices break out
                // to the fallback at the end.
                if (deviceSdk >= Build.VERSION_CODES.O) {
                    return renderer.Capabilities.create(4, 0, 0, 0);
                }
                break;

            case "image/avif":
                // AVIF needs API 34 (UPSIDE_DOWN_CAKE) or later.
                if (deviceSdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return renderer.Capabilities.create(4, 0, 0, 0);
                }
                break;
        }

        return renderer.Capabilities.create(1, 0, 0, 0);
    }

    public final void logEvent(int eventType, String eventName, List params, boolean isTag, boolean isAdmob) {
        LogChannel logger;

        if (eventType == 0) {
            throw null;
        }
        // eventType is a 1-based index into LogLevelMapping.values, and mapped values outside 1–4
        // log at info. For errors and warnings, isTag takes precedence over isAdmob when choosing
        // the channel.
        switch (LogLevelMapping.values[eventType - 1]) {
            case 1:
                logger = ((Measurement) delegate).log().debug;
                break;

            case 2:
                if (isTag) {
                    logger = ((Measurement) delegate).log().errorMonitored;
                } else if (isAdmob) {
                    logger = ((Measurement) delegate).log().error;
                } else {
                    logger = ((Measurement) delegate).log().errorNotMonitored;
                }
                break;

            case 3:
                if (isTag) {
                    logger = ((Measurement) delegate).log().warnMonitored;
                } else if (isAdmob) {
                    logger = ((Measurement) delegate).log().warn;
                } else {
                    logger = ((Measurement) delegate).log().warnNotMonitored;
                }
                break;

            case 4:
                logger = ((Measurement) delegate).log().verbose;
                break;

            default:
                logger = ((Measurement) delegate).log().info;
                break;
        }

        // Lists with one to three entries use the logger method of matching arity. An empty list,
        // or one with more than three entries, logs only the event name and drops the parameters.
        switch (params.size()) {
            case 1:
                logger.logOneArg(params.get(0), eventName);
                break;

            case 2:
                logger.logTwoArgs(params.get(0), params.get(1), eventName);
                break;

            case 3:
                logger.logThreeArgs(params.get(0), params.get(1), params.get(2), eventName);
                break;

            default:
                logger.log(eventName);
        }
    }

    /**
     * Reads the run of consecutive ID3 tags at the start of the input. Only the first tag is
     * decoded; the rest are skipped. Input that does not begin with a tag returns null and leaves
     * the peek position at the start.
     */
    public final Metadata readId3Tag(extract.ExtractorInput input, decoding.DecoderFactory metadataDecoderFactory) {
        int totalRead = 0;
        Metadata metadata = null;

        do {
            try {
                // peekFully signals the end of the input with an EOFException
                if (false) {
                    throw (EOFException) null;
                }
                // Peeks the ten-byte header into the delegate buffer. Running out of input ends
                // the loop without counting a partial header.
                input.peekFully(((util.ParsableByteArray) delegate).data, 0, 10);

            } catch (EOFException exp) {
                break;
            }

            ((util.ParsableByteArray) delegate).setPosition(0);
            // 4801587 is "ID3" read as a 24-bit integer
            if (((util.ParsableByteArray) delegate).readUnsignedInt24() != 4801587) {
                break;
            }

            ((util.ParsableByteArray) delegate).skipBytes(3);
            int tagSize = ((util.ParsableByteArray) delegate).readSynchSafeInt();
            // The size field excludes the ten-byte header, so a size of 1000 gives a full tag of
            // 1010 bytes.
            int fullTagSize = tagSize + 10;

            if (metadata == null) {
                // The header is already in the buffer, so it is copied across and only the body is
                // peeked after it, giving the decoder one contiguous tag.
                byte[] data = new byte[fullTagSize];
                System.arraycopy(((util.ParsableByteArray) delegate).data, 0, data, 0, 10);
                input.peekFully(data, 10, tagSize);
                metadata = new id3.Id3Decoder(metadataDecoderFactory).decode(fullTagSize, data);

            } else {
                // Tags after the first are stepped over without reading their bodies.
                input.advancePeekPosition(tagSize);
            }

            totalRead += fullTagSize;
        } while (true);

        // Rewinds and then advances past the total, so the peek position ends just after all the
        // tags. For example, tags of 1010 and 510 bytes leave it at 1520.
        input.resetPeekPosition();
        input.advancePeekPosition(totalRead);
        return metadata;
    }

    @Override
    public final PdfDocument createDocument(Context context, PdfiumCore pdfiumCore, String password) {
        // The delegate must hold the whole PDF as a byte array. The password is passed through to
        // pdfium.
        return pdfiumCore.newDocument((byte[]) delegate, password);
    }

    public Typeface createTypefaceFromStream(Context context, InputStream genericStream) {
        // Typeface.createFromFile needs a path, so the stream is first copied into a temporary
        // file. The method returns null if the file cannot be created, the copy fails or typeface
        // creation throws a RuntimeException.
        File file = files.FileHelper.createTempFile(context);

        if (file == null) {
            return null;

        } else {
            try {
                if (files.FileHelper.copyStreamToFile(file, genericStream)) {
                    return Typeface.createFromFile(file.getPath());
                }

            } catch (RuntimeException exp) {
                return null;

            } finally {
                // Runs on every path once the file exists, including after a successful
                // createFromFile, so no temporary file outlives the call.
                file.delete();
            }

            return null;
        }
    }

    public Typeface createTypefaceFromResources(Context context, Resources resources, int resourceId, String family, int style) {
        // Follows the same temporary-file pattern as createTypefaceFromStream, with the font data
        // taken from the resource instead of a stream.
        File file = files.FileHelper.createTempFile(context);

        if (file == null) {
            return null;

        } else {
            try {
                if (files.FileHelper.copyResourceToFile(file, resources, resourceId)) {
                    return Typeface.createFromFile(file.getPath());
                }

            } catch (RuntimeException exp) {
                return null;

            } finally {
                file.delete();
            }

            return null;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so checked throwables escape from methods that do not
     * declare them. The RuntimeException return type lets callers write throw sneakyThrow(...), so
     * the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final void maybeThrowError() {
        // Loader errors are surfaced first and the stored fatal error second. Both are rethrown
        // unchanged, even when checked.
        try {
            ((chunks.ChunkStream) delegate).loader.maybeThrowError();
            SourceException fatalError = ((chunks.ChunkStream) delegate).fatalError;
            if (fatalError != null) {
                throw fatalError;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void accept(client.Client apiClient, Object result) {
        try {
            appset.AppSetClient appSetClient = (appset.AppSetClient) apiClient;
            tasks.TaskSource taskSource = (tasks.TaskSource) result;
            appset.AppSetService service = (appset.AppSetService) appSetClient.getService();
            appset.AppSetCallback callback = new appset.AppSetCallback(taskSource);
            // The request parcel holds the interface token, a 1 marking that a request object
            // follows, an empty request body bracketed by the header helpers, and the callback
            // binder that completes the task source.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            int header = helpers.CommonUtils.beginHeader(data, 20293);
            helpers.CommonUtils.finishHeader(data, header);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a synchronous call. readException rethrows
                // any exception the remote side reported, and the finally block recycles both
                // parcels whatever the outcome.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            // Any failure, including a RemoteException from the binder call, reaches the caller
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public Typeface createTypefaceFromFonts(Context context, fontinfo.FontInfo[] fontInfos, int style) {
        InputStream inputStream = null;
        // An empty array returns null before any font is chosen, because findBestFont would get no
        // candidate.
        if (fontInfos.length < 1) {
            return null;
        }

        fontinfo.FontInfo font = findBestFont(style, fontInfos);
        try {
            // Opens the chosen font's URI through the content resolver. An IOException yields
            // null, and the stream is closed in the finally block on every path.
            inputStream = context.getContentResolver().openInputStream(font.uri);
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            files.FileHelper.closeQuietly(inputStream);
        }
    }

    /**
     * Finds the font in the given array closest to the requested weight and slant.
     */
    public fontinfo.FontInfo findBestFont(int style, fontinfo.FontInfo[] fontInfos) {
        // The extractor supplies each FontInfo's weight and italic flag to the shared scoring in
        // selectBestMatch.
        return (fontinfo.FontInfo) selectBestMatch(fontInfos, style, new support.FontInfoStyleExtractor(this));
    }

    @Override
    public void c(int value) {
    }

    @Override
    public void d(int value) {
    }

    public Typeface createTypefaceFromFamily(Context context, fontres.FontFamily fontFamily, Resources resources, int style) {
        styles.StyleLookup styleLookup = new styles.StyleLookup(4, this);

        // A family with no entries gives a null match and therefore a null result.
        fontres.Font font = (fontres.Font) selectBestMatch(fontFamily.entries, style, styleLookup);

        if (font == null) {
            return null;
        }

        int resourceId = font.resourceId;
        String fileName = font.fileName;

        Typeface typeface = typefaces.TypefaceFactory.impl.createTypefaceFromResources(context, resources, resourceId, fileName, style);

        if (typeface != null) {
            // Only successfully created typefaces are cached, under a key built from the resource
            // id, file name and style.
            String key = typefaces.TypefaceFactory.createResourceUid(resources, resourceId, fileName, 0, style);
            typefaces.TypefaceFactory.cache.put(key, typeface);
        }

        long nativeInstance;
        if (typeface != null) {
            try {
                // The native handle lives in a private field that is read by reflection. If the
                // field is missing or cannot be read, the error is logged and the handle is
                // treated as 0.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                nativeInstance = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }

        // A zero handle is skipped, so the delegate map holds only families whose typeface exposed
        // a readable handle. The delegate must be a ConcurrentHashMap, as in the default
        // single-int constructor.
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) delegate).put(Long.valueOf(nativeInstance), fontFamily);
        }

        return typeface;
    }

    @Override
    public final void f(Object result) {
        uv.b("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final void v(Throwable throwable) {
        // Reports the failure and sends a ping tagged "sgf" that carries the throwable's message
        // as its reason.
        runtime.Services.INSTANCE.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        signals.SignalGenerator generator = (signals.SignalGenerator) delegate;
        helpers.CommonUtils.reportPing(generator.pingContext, generator.pingExecutor, "sgf", new Pair<>("sgf_reason", throwable.getMessage()));
        uv.e("Failed to initialize webview for loading SDKCore. ", throwable);
    }

    @Override
    public final void b(boolean visible) {
        wy webView = ((overlay.AdOverlay) delegate).webView;
        // Acts only when the overlay currently holds a web view.
        if (webView != null) {
            webView.h0();
        }
    }

    @Override
    public final void onChanged(Object owner) {
        // A null value is ignored. Otherwise, if the host shows a dialog and the dialog exists,
        // the host's view becomes the dialog's content.
        if (owner != null) {
            dialog.DialogHost dialogHost = (dialog.DialogHost) delegate;
            if (dialogHost.showsDialog) {
                android.view.View view = dialogHost.requireView();
                if (dialogHost.dialog != null) {
                    dialogHost.dialog.setContentView(view);
                }
            }
        }
    }

    @Override
    public final void onReportServiceBinding(common.ConnectionResult result) {
        // An error code of 0 means the binding succeeded, so the client requests its remote
        // service with no account and its own scopes. Any other code goes to the failure listener,
        // if one is set.
        if (result.errorCode == 0) {
            client.BaseClient baseClient = (client.BaseClient) delegate;
            baseClient.getRemoteService(null, baseClient.getScopes());
            return;
        }

        client.ConnectionFailedListener failedListener = ((client.BaseClient) delegate).failedListener;
        if (failedListener != null) {
            failedListener.onConnectionFailed(result);
        }
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((inject.Provider) delegate).get()).getPackageName();
        if (packageName == null) {
            // A null package name is rejected rather than handed to callers that expect a value.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public final boolean areAllConstraintsMet(model.WorkSpec workSpec) {
        ArrayList constrained = new ArrayList();
        // A controller counts as blocking only when it applies to this work spec and the tracker's
        // current state constrains it.
        for (Object next : (List) delegate) {
            controllers.ConstraintController controller = (controllers.ConstraintController) next;
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readSystemState())) {
                constrained.add(next);
            }
        }

        if (!constrained.isEmpty()) {
            work.WorkLogger.get().debug(constraint.WorkConstraintsTracker.TAG, "Work " + workSpec.id + " constrained by " + text.Joining.joinToString(constrained, null, null, null, constraint.ControllerName.INSTANCE, 31));
        }

        // Returns true only when no controller blocks, which includes the case of an empty
        // controller list. Blocking controllers are logged by name before returning.
        return constrained.isEmpty();
    }

    @Override
    public final String toString() {
        // Only kind 28 has a custom form: "1" followed by one code per ConsentType in enum order.
        // Its length is always one more than the number of consent types, with unset entries
        // written using UNSET's code.
        switch (kind) {
            case 28: {
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    measurement.ConsentSource consentStatus = (measurement.ConsentSource) ((EnumMap) delegate).get(consentType);
                    if (consentStatus == null) {
                        consentStatus = measurement.ConsentSource.UNSET;
                    }
                    sb.append(consentStatus.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    public final void setConsentFromCode(ConsentType consentType, int code) {
        measurement.ConsentSource consentSource = measurement.ConsentSource.UNSET;

        // Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other
        // code, such as 5, stores UNSET.
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    consentSource = measurement.ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        consentSource = measurement.ConsentSource.INITIALIZATION;
                    }
                } else {
                    consentSource = measurement.ConsentSource.API;
                }
            } else {
                consentSource = measurement.ConsentSource.API;
            }
        } else {
            consentSource = measurement.ConsentSource.TCF;
        }

        ((EnumMap) delegate).put(consentType, consentSource);
    }

    public final void setConsent(ConsentType consentType, measurement.ConsentSource consentSource) {
        ((EnumMap) delegate).put(consentType, consentSource);
    }

    /**
     * Public and mutable. Every constructor sets it, but within this class only toString reads it.
     */
    public int kind;
}
