/*
 * Robolectric tests that wrap a different delegate in an ObjectHolder in each test and check what
 * the wrapped object returns, which callbacks it fires and what it logs. Small helpers at the top
 * build ID3 byte layouts, a Resources subclass and readable ShadowLog lines, so each test
 * assembles its input inline. Platform.sdkInt is a global field, and the image-support test
 * changes it. Every other test sets up its own holder and delegate.
 */
package app.shared

import android.content.*
import android.content.res.Resources
import android.net.*
import android.os.*
import android.os.BatteryManager.*
import android.view.View
import api.ConnectionCallbacks
import appset.*
import audio.AudioRenderer
import chunks.ChunkStream
import client.*
import com.google.android.gms.internal.ads.wy
import com.shockwave.pdfium.PdfiumCore
import common.ConnectionResult
import decoding.DecoderFactory
import dialog.DialogHost
import fontinfo.FontInfo
import fontres.*
import id3.TextFrame
import inject.Provider
import loading.Loadable
import measurement.*
import measurement.ConsentSource.*
import measurement.ConsentType.*
import media.Format
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import overlay.AdOverlay
import signals.SignalGenerator
import source.SourceException
import testing.ByteInput
import tasks.TaskSource
import tracking.Trackers
import typefaces.TypefaceFactory
import util.Platform
import java.io.*
import java.nio.charset.Charset
import java.util.EnumMap
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ObjectHolderTest {
    val ctx = RuntimeEnvironment.getApplication()
    fun h(d: Any) = ObjectHolder(0, d)
    /**
     * Each entry becomes "<priority> <message>", where priority is the android.util.Log level
     * number, so "6 Audio sink error" is an error-level line.
     */
    fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { "${it.type} ${it.msg}" }
    /**
     * Each Int is cut to its low byte, so b(0xff) gives -1 and b(256) gives 0.
     */
    fun b(vararg i: Int) = ByteArray(i.size) { i[it].toByte() }
    /**
     * Splits n into four 7-bit groups, high group first, for sizes below 2^28; for example,
     * ss(130) gives 0, 0, 1, 2 because 130 = 1·128 + 2.
     */
    fun ss(n: Int) = b(n shr 21, n shr 14 and 127, n shr 7 and 127, n and 127)
    /**
     * The header is always 10 bytes: "ID3", the version byte, a zero, the flags byte and the body
     * size in 7-bit groups.
     */
    fun tag(v: Int, flags: Int, body: ByteArray) = "ID3".toByteArray() + b(v, 0, flags) + ss(body.size) + body
    /**
     * Version 2 frames have a 3-byte plain size and no flag bytes. Version 3 frames have a 4-byte
     * plain size and two flag bytes. Version 4 frames have a 7-bit-group size and two flag bytes.
     */
    fun fr(v: Int, id: String, d: ByteArray, flags: Int = 0) = id.toByteArray() + when (v) {
        2 -> b(d.size shr 16, d.size shr 8, d.size)
        3 -> b(d.size shr 24, d.size shr 16, d.size shr 8, d.size)
        else -> ss(d.size)
    } + (if (v == 2) b() else b(0, flags)) + d
    /**
     * One encoding byte comes first, followed by the string in the given charset; by default the
     * encoding byte is 3 and the charset is UTF-8.
     */
    fun t(s: String, enc: Int = 3, cs: Charset = Charsets.UTF_8) = b(enc) + s.toByteArray(cs)
    /**
     * Returns null when readId3Tag finds no tag, otherwise each entry as "id=text"; a
     * non-TextFrame entry would fail the cast.
     */
    fun id3(input: ByteInput) =
        ObjectHolder(15).readId3Tag(input, DecoderFactory(12))?.entries?.map { (it as TextFrame).id + "=" + it.text }
    /**
     * Resources subclass: openRawResource yields one byte, or throws NotFoundException when bad is
     * true. Every id reports package "p", which appears in the typeface cache key below.
     */
    fun res(bad: Boolean = false) = object : Resources(ctx.assets, ctx.resources.displayMetrics, ctx.resources.configuration) {
        override fun openRawResource(id: Int): InputStream = if (bad) throw Resources.NotFoundException() else ByteArrayInputStream(b(1))
        override fun getResourcePackageName(id: Int) = "p"
    }

    @Test
    fun audioSinkErrorGoesThroughHandlerOnly() {
        val got = mutableListOf<Exception>()
        val e = Exception()
        // The first dispatcher posts to the main looper, so its listener runs only after idle()
        // drains the queue. The second has no handler, and its listener never receives the error.
        // That is why got holds e once while the error is logged twice.
        ObjectHolder(AudioRenderer(EventDispatcher(Handler(Looper.getMainLooper())) { got += it })).onAudioSinkError(e)
        ObjectHolder(AudioRenderer(EventDispatcher(null) { got += it })).onAudioSinkError(e)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(e), got)
        assertEquals(listOf("6 Audio sink error", "6 Audio sink error"), logs("MediaCodecAudioRenderer"))
    }

    @Test
    fun connectionCallbacksReachCaller() {
        val got = mutableListOf<Any>()
        val holder = h(object : ConnectionCallbacks {
            override fun onConnected() { got += "c" }
            override fun onConnectionSuspended(reason: Int) { got += reason }
        })
        // Both calls are forwarded in order, and the reason 3 arrives unchanged.
        holder.onConnected()
        holder.onConnectionSuspended(3)
        assertEquals(listOf("c", 3), got)
    }

    @Test
    fun imageSupportByTypeAndSdk() {
        fun s(vararg m: String?) = m.map { h(0).getImageSupport(Format(it)) }
        // The result changes with Platform.sdkInt between calls. At 25, webp, jpeg, png and bmp
        // get 4; heif, avif and gif get 1; video/mp4 and a null type get 0.
        Platform.sdkInt = 25
        assertEquals(listOf(4, 4, 4, 4, 1, 1, 1, 0, 0), s("image/webp", "image/jpeg", "image/png", "image/bmp", "image/heif", "image/avif", "image/gif", "video/mp4", null))
        // At 33, heif and heic rise to 4 while avif stays at 1 until 34.
        Platform.sdkInt = 33
        assertEquals(listOf(4, 4, 1), s("image/heif", "image/heic", "image/avif"))
        Platform.sdkInt = 34
        assertEquals(listOf(4), s("image/avif"))
        // Platform.sdkInt is a global, so it is set to 35 here rather than left at 34 for later
        // tests.
        Platform.sdkInt = 35
    }

    @Test
    fun measurementLogPicksChannelByTypeAndFlags() {
        val m = h(Measurement())
        // Arguments are type, name, params as a list, isTag and admob.
        fun log(type: Int, isTag: Boolean, admob: Boolean, vararg p: Int) = m.logEvent(type, "e", p.toList(), isTag, admob)
        // Types 5 and 4 route by flags: isTag picks "Measurement.monitored", otherwise admob picks
        // "Measurement", otherwise "Measurement.local". Type 5 logs at priority 6 with params
        // joined by ", ", and type 4 logs at priority 5 without params.
        log(5, true, true, 1)
        log(5, false, true, 1, 2)
        log(5, false, false, 1, 2, 3)
        log(4, true, false)
        log(4, false, true, 1, 2, 3, 4)
        log(4, false, false)
        // Types 1 to 3 go to "Measurement" whatever the flags, at priority type + 1, which gives
        // the 2, 3 and 4 lines.
        log(1, false, false)
        log(2, true, true)
        log(3, true, true)
        assertEquals(listOf("6 e: 1", "5 e"), logs("Measurement.monitored"))
        assertEquals(listOf("6 e: 1, 2", "5 e", "2 e", "3 e", "4 e"), logs("Measurement"))
        assertEquals(listOf("6 e: 1, 2, 3", "5 e"), logs("Measurement.local"))
        // Type 0 throws a NullPointerException instead of logging.
        assertThrows(NullPointerException::class.java) { log(0, false, false) }
    }

    @Test
    fun consentCodesAndCopiedMap() {
        val c = ObjectHolder(28)
        // A fresh holder prints "10000". As the later assertions show, index 1 follows AD_STORAGE,
        // index 2 ANALYTICS_STORAGE and index 4 AD_PERSONALIZATION.
        assertEquals("10000", c.toString())
        // Codes -30, -20, -10, 0, 30 and 7 set AD_STORAGE's digit to 4, 3, 1, 3, 2 and 0 in turn.
        // The last call leaves it at 0, which is why the next string is "10004".
        assertEquals("431320", listOf(-30, -20, -10, 0, 30, 7).map { c.setConsentFromCode(AD_STORAGE, it); c.toString()[1] }.joinToString(""))
        c.setConsent(AD_PERSONALIZATION, TCF)
        assertEquals("10004", c.toString())
        val map = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        map[ANALYTICS_STORAGE] = API
        // The holder copies the map: setting ANALYTICS_STORAGE to MANIFEST changes the copy's
        // digit to 1 while map still holds API.
        val copy = ObjectHolder(map)
        copy.setConsent(ANALYTICS_STORAGE, MANIFEST)
        assertEquals(API, map[ANALYTICS_STORAGE])
        assertEquals("10100", copy.toString())
    }

    @Test
    fun id3DecodesFirstTagAndSkipsLaterOnes() {
        // The first tag holds two version-3 text frames; a version-4 tag and the bytes 1, 2 follow
        // it.
        val first = tag(3, 0, fr(3, "TIT2", t("Song")) + fr(3, "TPE1", t("Band")))
        val input = ByteInput(ByteInput.concat(first, tag(4, 0, fr(4, "TALB", t("X"))), b(1, 2)))
        // Only the first tag's frames are returned, but peeking moves past the second tag too. Its
        // body is one TALB frame of 4 + 4 + 2 + 2 = 12 bytes, which with its 10-byte header gives
        // first.size + 22, stopping before the trailing 1, 2.
        assertEquals(listOf("TIT2=Song", "TPE1=Band"), id3(input))
        assertEquals(first.size + 22L, input.peekPosition)
        // Input that does not start with "ID3", whether short or all zeros, yields null and leaves
        // the peek position at 0.
        for (none in listOf(b(1, 2), ByteArray(12))) {
            val i = ByteInput(none)
            assertNull(id3(i))
            assertEquals(0L, i.peekPosition)
        }
    }

    @Test
    fun id3FramesByVersionEncodingAndFlags() {
        val long = "L".repeat(130)
        assertEquals(listOf("TT2=a", "TP1=ü", "TAL=b", "TCO=c"), id3(ByteInput(tag(2, 0,
            fr(2, "TT2", t("a\u0000z", 0)) + fr(2, "TP1", t("ü", 1, Charsets.UTF_16)) + fr(2, "TAL", t("b", 2, Charsets.UTF_16BE))
                + fr(2, "COM", t("n")) + fr(2, "TCO", t("c"))))))
        // Flag 0x40 makes the reader skip a leading block whose 7-bit size, 6, covers its four
        // size bytes plus the two after them. The 131-byte title frame has size bytes 0, 0, 1, 3,
        // which read as 131, not the 259 a plain read would give. TXXX and the TPE1 frame with
        // flag 4 give no entry, and no entry follows the zero bytes before TALB.
        assertEquals(listOf("TIT2=$long"), id3(ByteInput(tag(4, 0x40, ss(6) + b(1, 0) + fr(4, "TIT2", t(long))
            + fr(4, "TXXX", t("d\u0000v")) + fr(4, "TPE1", t("z"), 4) + b(0, 0, 0, 0) + fr(4, "TALB", t("p"))))))
        assertEquals(listOf("TIT2=\u00ff"), id3(ByteInput(tag(3, 0x80, fr(3, "TIT2", b(0, 0xff)) + b(0)))))
        // The 14-byte frame is cut to 12, so its header promises 4 data bytes when 2 remain; the
        // tag is still found but yields an empty list, not null.
        assertEquals(listOf<String>(), id3(ByteInput(tag(3, 0, fr(3, "TIT2", t("xyz")).copyOf(12)))))
        // A version-5 tag is refused and gives null.
        assertNull(id3(ByteInput(tag(5, 0, fr(4, "TIT2", t("x"))))))
    }

    @Test
    fun pdfOpensBytesThroughPdfium() {
        val bytes = b(1)
        // The document keeps the very array passed in, not a copy, as assertSame checks.
        assertSame(bytes, h(bytes).createDocument(ctx, PdfiumCore(), "pw").data)
    }

    @Test
    fun typefacesFromStreamResourcesAndFonts() {
        val holder = h(0)
        // A readable stream or raw resource gives a Typeface; a stream throwing IOException or a
        // resource throwing NotFoundException gives null instead of an exception.
        assertNotNull(holder.createTypefaceFromStream(ctx, ByteArrayInputStream(b(1))))
        assertNull(holder.createTypefaceFromStream(ctx, object : InputStream() { override fun read(): Int = throw IOException() }))
        assertNotNull(holder.createTypefaceFromResources(ctx, res(), 1, "f", 0))
        assertNull(holder.createTypefaceFromResources(ctx, res(true), 1, "f", 0))
        val uri = Uri.parse("content://fonts/bold")
        // Only the 700-weight font's URI has a stream. Style 1 chooses that font and succeeds,
        // while style 0 chooses the 400-weight font, whose URI has no stream, and gets null.
        shadowOf(ctx.contentResolver).registerInputStream(uri, ByteArrayInputStream(b(1)))
        val fonts = arrayOf(FontInfo(Uri.parse("content://fonts/regular"), 400, false), FontInfo(uri, 700, false))
        assertNotNull(holder.createTypefaceFromFonts(ctx, fonts, 1))
        assertNull(holder.createTypefaceFromFonts(ctx, fonts, 0))
        assertNull(holder.createTypefaceFromFonts(ctx, arrayOf(), 0))
        // The cache directory is empty after all these calls, whether they succeeded or failed.
        assertEquals(0, ctx.cacheDir.list()!!.size)
    }

    @Test
    fun selectBestMatchByWeightThenItalic() {
        val fonts = arrayOf(FontInfo(null, 400, false), FontInfo(null, 700, false), FontInfo(null, 600, true), FontInfo(null, 700, true), FontInfo(null, 700, true))
        // Styles 0 to 3 land on indices 0, 1, 0 and 3: style 1 wants weight 700, style 2 italic,
        // and style 3 both. Weight is matched before italic, so style 2 keeps the 400 upright font
        // over the 600 italic one.
        assertEquals(listOf(0, 1, 0, 3), (0..3).map { fonts.indexOf(h(0).findBestFont(it, fonts)) })
        // Without the 700 italic entries, style 3 takes the upright 700 font over the 600 italic
        // one, again putting weight first.
        assertSame(fonts[1], h(0).findBestFont(3, fonts.copyOf(3)))
        // An empty candidate array gives null.
        assertNull(ObjectHolder.selectBestMatch(arrayOf<Any>(), 0, null))
    }

    @Test
    fun typefaceFromFamilyIsCachedAndMapped() {
        val family = FontFamily(Font(1, "r.ttf", 400, false), Font(2, "b.ttf", 700, true))
        val holder = ObjectHolder(0)
        val resources = res()
        // Style 3 picks the 700 italic b.ttf. The typeface is cached under a key built from
        // package "p", the file name, a 0, the font's resource id 2 and the style.
        val typeface = holder.createTypefaceFromFamily(ctx, family, resources, 3)
        assertSame(typeface, TypefaceFactory.cache["p-b.ttf-0-2-3"])
        // Read as a Map, the holder's delegate holds this family as its single value.
        assertSame(family, (holder.delegate as Map<*, *>).values.single())
        // A family with no fonts yields null.
        assertNull(holder.createTypefaceFromFamily(ctx, FontFamily(), resources, 0))
    }

    @Test
    fun chunkErrorLoaderFirstThenFatal() {
        val s = ChunkStream()
        val holder = h(s)
        // With a loader that does not throw and no fatal error set, nothing is thrown.
        s.loader = Loadable { }
        holder.maybeThrowError()
        val fatal = SourceException("f")
        s.fatalError = fatal
        // With only the fatal error set, that same object is rethrown.
        assertSame(fatal, assertThrows(SourceException::class.java) { holder.maybeThrowError() })
        val error = IOException()
        // Once the loader throws as well, its IOException wins over the stored fatal error, so the
        // loader is checked first.
        s.loader = Loadable { throw error }
        assertSame(error, assertThrows(IOException::class.java) { holder.maybeThrowError() })
    }

    @Test
    fun appSetSendsRequestToRemoteService() {
        val task = TaskSource()
        val got = mutableListOf<Any>()
        var fail = false
        val remote = object : Binder() {
            override fun onTransact(code: Int, d: Parcel, r: Parcel?, flags: Int): Boolean {
                // The binder accepts only calls carrying the service's interface token, then
                // records the code, three ints and the callback binder together with its task.
                d.enforceInterface("com.google.android.gms.appset.internal.IAppSetService")
                got.addAll(listOf(code, d.readInt(), d.readInt(), d.readInt(), (d.readStrongBinder() as AppSetCallback).taskSource))
                if (fail) r!!.writeException(IllegalStateException()) else r!!.writeNoException()
                return true
            }
        }
        val client = AppSetClient(AppSetService(remote))
        h(0).accept(client, task)
        assertEquals(listOf(1, 1, 0xFFFF4F45.toInt(), 0, task), got)
        fail = true
        // An exception written into the reply reaches the caller as that same exception type.
        assertThrows(IllegalStateException::class.java) { h(0).accept(client, task) }
    }

    @Test
    fun adsLogReportPingAndWebView() {
        // The executor runs each task inline, so every log line exists by the time of the
        // assertion.
        val holder = h(SignalGenerator(ctx, Executor { it.run() }))
        holder.f(null)
        holder.v(RuntimeException("boom"))
        assertEquals(listOf("4 Initialized webview successfully for SDKCore.",
            "6 Reported exception at SignalGeneratorImpl.initializeWebViewForSignalCollection",
            "4 Ping sgf [Pair{sgf_reason boom}]", "6 Failed to initialize webview for loading SDKCore. "), logs("Ads"))
        var shown = 0
        val overlay = AdOverlay()
        h(overlay).b(true)
        // shown counts runs of the lambda given to wy; across both calls it runs once.
        overlay.webView = wy { shown++ }
        h(overlay).b(false)
        assertEquals(1, shown)
    }

    @Test
    fun serviceBindingFetchesServiceOrTellsFailure() {
        val got = mutableListOf<Any?>()
        val client = object : BaseClient() {
            override fun getRemoteService(accessor: Any?, scopes: Set<String>?) { got.add(listOf(accessor, scopes)) }
            override fun getScopes() = setOf("s")
        }
        val bad = ConnectionResult(7)
        // Code 0 asks the client for its remote service with a null accessor and the client's
        // scopes.
        h(client).onReportServiceBinding(ConnectionResult(0))
        // Code 7 with no failure listener is dropped without error; once a listener is set, it
        // receives the same ConnectionResult.
        h(client).onReportServiceBinding(bad)
        client.failedListener = ConnectionFailedListener { got += it }
        h(client).onReportServiceBinding(bad)
        assertEquals(listOf(listOf(null, setOf("s")), bad), got)
    }

    @Test
    fun packageNameFromProvidedContext() {
        // get returns the provided context's package name and throws NullPointerException when
        // that name is null.
        assertEquals(ctx.packageName, h(Provider { ctx }).get())
        val nameless = object : ContextWrapper(ctx) { override fun getPackageName(): String? = null }
        assertThrows(NullPointerException::class.java) { h(Provider { nameless }).get() }
    }

    @Test
    fun workConstraintsFollowDeviceState() {
        val holder = ObjectHolder(Trackers(ctx))
        fun met(net: Int = 0, c: Boolean = false, l: Boolean = false, s: Boolean = false) = holder.areAllConstraintsMet(
            WorkSpec("w").apply { requiredNetworkType = net; requiresCharging = c; requiresBatteryNotLow = l; requiresStorageNotLow = s })
        fun battery(status: Int, level: Int) = ctx.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(EXTRA_STATUS, status).putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, 100))
        // Before any battery broadcast, the charging and battery-not-low constraints are unmet
        // while storage-not-low holds.
        assertEquals(listOf(true, false, false, true), listOf(met(), met(c = true), met(l = true), met(s = true)))
        // Charging at 10 of 100 meets the charging constraint but counts as low.
        battery(BATTERY_STATUS_CHARGING, 10)
        assertEquals(listOf(true, false), listOf(met(c = true), met(l = true)))
        // A discharging battery fails the charging constraint, and 16 of 100 is not low.
        battery(BATTERY_STATUS_DISCHARGING, 16)
        assertEquals(listOf(false, true), listOf(met(c = true), met(l = true)))
        // Full status counts as charging, and 15 is still low, so the low boundary lies between 15
        // and 16.
        battery(BATTERY_STATUS_FULL, 15)
        assertEquals(listOf(true, false), listOf(met(c = true), met(l = true)))
        // With unknown status, even a level of 1 passes the battery-not-low check.
        battery(BATTERY_STATUS_UNKNOWN, 1)
        assertTrue(met(l = true))
        // A sticky storage-low broadcast makes the storage constraint fail.
        ctx.sendStickyBroadcast(Intent(Intent.ACTION_DEVICE_STORAGE_LOW))
        assertFalse(met(s = true))
        val cm = shadowOf(ctx.getSystemService(ConnectivityManager::class.java))
        fun net(type: Int, state: NetworkInfo.State = NetworkInfo.State.CONNECTED) =
            ShadowNetworkInfo.newInstance(null, type, 0, true, state).also { cm.setActiveNetworkInfo(it) }
        // Network types 0 to 4 are checked against the active network: a connected Wi-Fi network
        // meets 0 to 3 but not 4.
        net(ConnectivityManager.TYPE_WIFI)
        assertEquals(listOf(true, true, true, true, false), (0..4).map { met(it) })
        // A roaming mobile network meets types 0, 1 and 4 and fails 2 and 3.
        net(ConnectivityManager.TYPE_MOBILE).setRoaming(true)
        assertEquals(listOf(true, true, false, false, true), (0..4).map { met(it) })
        // A disconnected network meets only type 0.
        net(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)
        assertEquals(listOf(true, false, false, false, false), (0..4).map { met(it) })
        // An unmet check logs at debug priority 3, naming the work id and NetworkStatusController.
        assertEquals("3 Work w constrained by NetworkStatusController", logs("WorkConstraintsTracker").last())
    }

    @Test
    fun dialogHostObserverAttachesViewToDialog() {
        val d = DialogHost()
        d.showsDialog = true
        // These two calls run before view and dialog are set, and they pass because a null value,
        // or showsDialog being false, leaves both untouched.
        h(d).onChanged(null)
        d.showsDialog = false
        h(d).onChanged(1)
        d.showsDialog = true
        d.view = View(ctx)
        d.dialog = android.app.Dialog(ctx)
        // With showsDialog true, a non-null value and both view and dialog set, the dialog gives
        // the view a parent.
        h(d).onChanged(1)
        assertNotNull(d.view.parent)
    }
}
