/*
 * Robolectric tests for MainThreadTask, which takes a target, an argument and an integer kind and,
 * when run, hands the argument to the target in the way the kind selects. Each test builds real
 * targets, runs one or more kinds and checks state on the target or the values gathered in got
 * through add. The kinds covered include deliveries to fonts, operations, listeners and layouts,
 * and RTSP responses. They also include strict-mode violations, player state and messages,
 * analytics events, DRM sessions and HLS playlists. Progressive sources, profile installation,
 * WorkManager futures, job services and deferred providers complete the set.
 */
package app.stream

import android.content.Intent
import android.graphics.Typeface
import android.os.BatteryManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.analytics.AnalyticsListener
import app.analytics.ErrorEvent
import app.analytics.StringEvent
import app.common.FontTarget
import app.concurrent.PendingFuture
import app.control.OperationController
import app.defer.DeferredHandler
import app.drm.SessionManager
import app.drm.SessionReference
import app.extractor.SeekIndex
import app.extractor.UnseekableIndex
import app.foreground.ForegroundRunner
import app.hls.ChunkInfo
import app.hls.HlsLoader
import app.hls.PlaylistClient
import app.inject.DeferredProvider
import app.inject.LazySet
import app.io.ProgressiveSource
import app.layout.LayoutInfo
import app.listen.ValueListener
import app.media.MediaFormat
import app.media.MediaTimeline
import app.media.VideoSize
import app.observe.ConstraintListener
import app.outcome.RetryOutcome
import app.player.*
import app.playlist.PlaylistBundle
import app.playlist.PlaylistTracker
import app.provide.ValueProvider
import app.relay.ListenerBridge
import app.rtsp.MessageListener
import app.rtsp.RtspClient
import app.schedule.WorkScheduler
import app.strict.PolicyViolation
import app.task.Operation
import app.util.ValueSource
import app.window.LayoutRelay
import app.work.WorkProcessor
import app.work.WorkRunner
import app.work.WorkToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.d5_2
import java.io.ByteArrayOutputStream
import tracking.Trackers
import java.io.File
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainThreadTaskTest {
    private fun run(target: Any?, argument: Any?, kind: Int) = MainThreadTask(target, argument, kind).run()
    /**
     * JUnit creates a new instance for each test method, so got starts empty in every test.
     */
    private val got = mutableListOf<Any?>()
    private fun add(vararg v: Any?) = got.addAll(v)
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag)

    @Test
    fun deliveriesReachTheirTargets() {
        val face = Typeface.DEFAULT_BOLD
        val info = LayoutInfo()
        val context = RuntimeEnvironment.getApplication()
        // The charging broadcast is sent before the tracker is built, so the tracker reports
        // charging from the start, and both constraint listeners receive true.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val tracker = Trackers(context).batteryChargingTracker
        run(FontTarget { add(it) }, face, 0)
        run(OperationController(), Operation { add("op") }, 1)
        run(ValueSource("v"), ValueListener { add(it) }, 5)
        run(LayoutRelay { add(it) }, info, 21)
        // Kind 24 passes the tracker's state to each listener in list order.
        run(listOf(ConstraintListener { add(it) }, ConstraintListener { add("b$it") }), tracker, 24)
        assertEquals(listOf(face, "op", "v", info, true, "btrue"), got)
    }

    @Test
    fun receivedResponseAnswersItsPendingRequest() {
        val client = RtspClient("UA", ByteArrayOutputStream())
        // Two DESCRIBE requests are left pending under CSeq 3 and 4.
        RtspSeekHandler(null, client, 3).sendDescribe(Uri.parse("rtsp://h/s"), null)
        RtspSeekHandler(null, client, 4).sendDescribe(Uri.parse("rtsp://h/s"), null)
        // The lowercase "cseq: 3" header still matches, so only request 3 is removed and 4 stays
        // pending.
        run(MessageListener(client), listOf("RTSP/1.0 200 OK", "cseq: 3", "", ""), 12)
        assertEquals(listOf(1, 4), listOf(client.pendingRequests.size(), client.pendingRequests.keyAt(0)))
    }

    @Test
    fun violationIsLoggedThenThrown() {
        val v = PolicyViolation("bad")
        // With a string target, kind 4 logs the violation under the target's name and then throws
        // that same object.
        assertSame(v, assertThrows(PolicyViolation::class.java) { run("Frag", v, 4) })
        val log = logs("FragmentStrictMode").single()
        assertEquals("Policy violation with PENALTY_DEATH in Frag", log.msg)
        assertSame(v, log.throwable)
    }

    @Test
    fun stateAppliesOnLastUpdateAndReportsComputedPosition() {
        val two = ListTimeline(MediaTimeline("a", 0), MediaTimeline("b", 500_000))
        val old = PlaybackState(two, PeriodId("a", -1), 0, 100)
        // Each core starts from old with one pending update, masked index 3 and masked position 9,
        // and records its player events in got.
        fun core(n: Int) = PlayerCore(old).apply {
            repeat(n) { holders.add(SourceHolder()) }
            pendingUpdates = 1
            maskedIndex = 3
            maskedPositionMs = 9
            events.listeners.add(PlayerListener { e, v -> add(e, v) })
        }
        fun state(ad: Int, at: Long, id: Any = "b", t: MediaTimeline = two) = PlaybackState(t, PeriodId(id, ad), at, 0)
        fun update(p: PlayerCore, s: PlaybackState, reason: Boolean = true) = run(p, StateUpdate(s, 1, reason, 4), 6)
        val s = state(-1, 2_000_000)
        // With two updates pending, the first only counts down: the state stays old and no event
        // fires.
        val p = core(2).apply { pendingUpdates = 2 }
        update(p, s)
        assertSame(old, p.playbackState)
        assertTrue(got.isEmpty())
        // The second update applies s and gives each holder its period's timeline. It also clears
        // the pending count and the pending-reason flag, and still emits the event at the head of
        // the final list.
        update(p, s, false)
        assertSame(s, p.playbackState)
        assertSame(two.timelines[1], p.holders[1].timeline)
        assertEquals(listOf(0, 3, false), listOf(p.pendingUpdates, p.maskedIndex, p.hasPendingReason))
        update(core(2), state(0, 7))
        update(core(2), state(-1, 100, "a"))
        update(core(2), state(-1, 9), false)
        val e = core(0)
        // An empty timeline resets the masked index to -1 and the masked position to 0.
        update(e, state(-1, 5, t = ListTimeline()))
        assertEquals(listOf<Any>(-1, 0L), listOf(e.maskedIndex, e.maskedPositionMs))
        // Every event is 11 with (4, position in microseconds). 2_000_000 on period b comes out as
        // 2_500_000, adding the 500_000 given to b's MediaTimeline; the ad at 7 stays 7, and the
        // empty timeline gives 5. The other updates add no event.
        fun event(us: Long) = listOf(11, listOf<Any>(4, us))
        assertEquals(event(2_500_000) + event(7) + event(5), got)
        // One holder against a two-period timeline is refused, whereas two holders for two
        // periods, or none for none, are accepted.
        assertThrows(IllegalStateException::class.java) { update(core(1), s) }
    }

    @Test
    fun messageIsMarkedProcessedEvenWhenItsHandlerFails() {
        // Kind 7 marks the message processed and calls its handler with its type and payload.
        val m = PlayerMessage({ t, p -> add(t, p) }, 3, "x")
        run(PlayerInternal(), m, 7)
        assertEquals(listOf(true, 3, "x"), listOf(m.processed) + got)
        val f = PlaybackFailure("f")
        val failing = PlayerMessage({ _, _ -> throw f }, 1, null)
        // A PlaybackFailure is logged and rethrown inside a RuntimeException, while an
        // IllegalStateException comes through as itself. Both messages are marked processed
        // regardless.
        assertSame(f, assertThrows(RuntimeException::class.java) { run(PlayerInternal(), failing, 7) }.cause)
        assertSame(f, logs("ExoPlayerImplInternal").single().throwable)
        val broken = PlayerMessage({ _, _ -> throw IllegalStateException() }, 1, null)
        assertThrows(IllegalStateException::class.java) { run(PlayerInternal(), broken, 7) }
        assertTrue(failing.processed && broken.processed)
    }

    @Test
    fun componentEventsReachAnalyticsAndPlayerListeners() {
        val player = PlayerCore(null)
        player.collector.listeners.add(AnalyticsListener { t, id, e ->
            assertEquals(SystemClock.elapsedRealtime(), t.realtimeMs)
            add(id, if (e is StringEvent) e.value + e.kind else (e as ErrorEvent).error)
        })
        player.events.listeners.add(PlayerListener { e, v -> add(e, v) })
        val c = ComponentListener(player)
        val holder = d5_2().apply { J = c }
        val err = Exception()
        val size = VideoSize(4, 3)
        run(ListenerBridge(c), "aud", 8)
        run(holder, err, 15)
        run(holder, "vid", 17)
        run(holder, size, 16)
        // Decoder events arrive as ids 1012 and 1019 with the string followed by kind 0 or 1. The
        // error arrives as 1030, and the size as player event 25, which also sets
        // player.videoSize.
        assertEquals(listOf(1012, "aud0", 1030, err, 1019, "vid1", 25, size), got)
        assertSame(size, player.videoSize)
    }

    @Test
    fun drmSessionIsAcquiredOnlyWhilePreparedAndHeld() {
        val looper = Looper.getMainLooper()
        val m = SessionManager().apply { playbackLooper = looper }
        val format = MediaFormat("video/avc")
        val r = SessionReference(m, null)
        // Kind 9 acquires no session while prepareCount is 0.
        run(r, format, 9)
        assertNull(r.session)
        m.prepareCount = 1
        val released = SessionReference(m, null).apply { this.released = true }
        // Once the manager is prepared, a released reference still gets nothing. r gets a session
        // with the format and playback looper, and only r is registered.
        run(released, format, 9)
        run(r, format, 9)
        assertEquals(listOf(null, format, looper), listOf(released.session, r.session.format, r.session.looper))
        assertEquals(setOf(r), m.references)
    }

    @Test
    fun playlistBundleReadsItsUri() {
        val f = File.createTempFile("list", ".m3u8").apply { deleteOnExit(); writeText("#EXTM3U") }
        val uri = Uri.fromFile(f)
        val b = PlaylistBundle(uri)
        val tracker = PlaylistTracker().apply { bundles[uri] = b }
        // Kind 10 loads the bundle's playlist from the file URI through the tracker.
        run(HlsLoader(android.util.Pair.create(PlaylistClient(tracker), null)), ChunkInfo(uri), 10)
        assertEquals("#EXTM3U", b.playlist)
        f.writeText("#2")
        b.loadPending = true
        // Kind 11 reloads the playlist, picking up the new file text, and clears loadPending.
        run(b, uri, 11)
        assertEquals(listOf("#2", false), listOf(b.playlist, b.loadPending))
    }

    @Test
    fun progressiveSourceTakesItsSeekIndex() {
        // Long.MIN_VALUE + 1, the value the source uses for a duration that is not known.
        val unset = -9223372036854775807L
        val s = ProgressiveSource { d, seekable, live -> add(d, seekable, live) }
        val unknown = UnseekableIndex(unset)
        // The first index prepares the source, is kept as given, marks an unknown duration as live
        // and sets dataType 7. The listener is not called on this first preparation.
        run(s, unknown, 13)
        assertEquals(listOf<Any>(true, unknown, unset, true, 7), listOf(s.prepared, s.seekIndex, s.durationUs, s.isLive, s.dataType))
        assertTrue(got.isEmpty())
        val index = object : SeekIndex {
            override fun durationUs() = 5L
            override fun isSeekable() = true
        }
        s.metadataHeaders = "icy"
        // With metadata headers set, the stored index is replaced by an unseekable one with
        // unknown duration. durationUs still takes the index's 5, dataType becomes 1, and the
        // listener gets 5, seekable and not live.
        run(s, index, 13)
        assertEquals(listOf<Any>(false, unset, 5L, 1), listOf(s.seekIndex.isSeekable, s.seekIndex.durationUs(), s.durationUs, s.dataType))
        s.metadataHeaders = null
        s.lengthKnown = true
        // With a known length, an unknown duration is no longer live: the listener gets unset,
        // false, false, and the given index is kept.
        run(s, unknown, 13)
        assertEquals(listOf<Any>(5L, true, false, unset, false, false), got)
        assertSame(unknown, s.seekIndex)
    }

    @Test
    fun profileInstallRunsFiveToSixSecondsLater() {
        run(ProfileInstallerInitializer(), RuntimeEnvironment.getApplication(), 18)
        val looper = shadowOf(Looper.getMainLooper())
        // Nothing is logged through 4999 ms and one line appears by 5999 ms, so the delayed work
        // falls inside that window.
        looper.idleFor(Duration.ofMillis(4999))
        assertTrue(logs("ProfileInstaller").isEmpty())
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(1, logs("ProfileInstaller").size)
    }

    @Test
    fun stoppedWorkCancelsItsFutures() {
        val runner = WorkRunner()
        val token = WorkToken()
        val processor = WorkProcessor().apply { running[token] = runner }
        val inner = PendingFuture()
        // Kind 22 links inner to a runner that has not been stopped, and inner stays pending.
        run(runner, inner, 22)
        assertFalse(inner.isDone)
        // Kind 23 stops the token's work with reason 3, cancels the runner's future and removes
        // the token, so a second stopWork returns false.
        run(WorkScheduler(processor), token, 23)
        assertEquals(listOf(3, true, false), listOf(runner.stopReason, runner.future.isCancelled, processor.stopWork(token, 3)))
        // Once the runner is stopped, linking inner again cancels it.
        run(runner, inner, 22)
        assertTrue(inner.isCancelled)
    }

    @Test
    fun pendingFuturesFollowWorkerResults() {
        val info = PendingFuture()
        val fg = ForegroundRunner { info }
        val pending = PendingFuture()
        // Kind 25 completes pending with the runner's info result once that result arrives.
        run(fg, pending, 25)
        assertFalse(pending.isDone)
        info.setResult("fg")
        assertEquals("fg", pending.get())
        // After the runner's own future is cancelled, a newly passed future is cancelled.
        fg.future.cancel(true)
        val late = PendingFuture()
        run(fg, late, 25)
        assertTrue(late.isCancelled)
        // Kind 26 with unmet constraints yields a retry outcome without waiting on the inner
        // future.
        val retry = ConstraintTrackingWorker().apply { areConstraintsUnmet = true }
        run(retry, PendingFuture(), 26)
        assertTrue(retry.future.get() is RetryOutcome)
        val worker = ConstraintTrackingWorker()
        val innerFuture = PendingFuture()
        // Otherwise the worker's future completes with the inner future's result, here null.
        run(worker, innerFuture, 26)
        innerFuture.setResult(null)
        assertTrue(worker.future.isDone)
        assertNull(worker.future.get())
    }

    @Test
    fun jobFinishesWithoutReschedule() {
        val service = JobInfoSchedulerService()
        // Kind 27 marks the job finished without asking for a reschedule.
        run(service, null, 27)
        assertEquals(listOf(true, false), listOf(shadowOf(service).isJobFinished, shadowOf(service).isRescheduleNeeded))
    }

    @Test
    fun providersAreSetOnceOrQueuedUntilTheSetResolves() {
        val d = DeferredProvider(object : DeferredHandler {})
        // The provider returns null until kind 28 sets it; the handler is then dropped, and a
        // second set throws IllegalStateException.
        assertNull(d.get())
        run(d, ValueProvider { "v" }, 28)
        assertEquals(listOf("v", null), listOf(d.get(), d.handler))
        assertThrows(IllegalStateException::class.java) { run(d, ValueProvider { "w" }, 28) }
        val set = LazySet()
        // On a set not yet read, kind 2 queues the provider in pending, and get turns the queue
        // into values.
        run(set, ValueProvider { 1 }, 2)
        assertEquals(listOf(1, null), listOf(set.pending.size, set.values))
        assertEquals(setOf(1), set.get())
        // After get has run, kind 14 adds straight into the set and pending stays empty.
        run(set, ValueProvider { 2 }, 14)
        assertEquals(listOf(setOf(1, 2), true), listOf(set.get(), set.pending.isEmpty()))
    }
}
