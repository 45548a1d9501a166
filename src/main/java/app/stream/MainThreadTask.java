/*
 * Runnable that packs many unrelated callbacks into one class. In run, kind selects a case, which
 * casts target and argument to that case's types and performs one step. Those steps include
 * applying a batched playback state update to a player, delivering a player message, acquiring a
 * DRM session, loading or refreshing HLS playlists, installing a seek index on a progressive
 * source, and forwarding analytics events. Others settle work, foreground and job futures, or feed
 * deferred and lazy providers. Kinds 2, 3 and 14 have no case of their own and fall to the default
 * LazySet case, and a mismatched target or argument type throws ClassCastException.
 */
package app.stream;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.analytics.AnalyticsCollector;
import app.analytics.ErrorEvent;
import app.analytics.EventTime;
import app.analytics.StringEvent;

import app.common.FontTarget;

import app.concurrent.CancelledState;
import app.concurrent.PendingFuture;

import app.constraint.ConstraintTracker;

import app.control.OperationController;

import app.defer.DeferredHandler;

import app.drm.SessionManager;
import app.drm.SessionReference;

import app.extractor.SeekIndex;
import app.extractor.UnseekableIndex;

import app.foreground.ForegroundRunner;

import app.future.ObservableFuture;

import app.hls.ChunkInfo;
import app.hls.HlsLoader;
import app.hls.PlaylistClient;

import app.inject.DeferredProvider;
import app.inject.LazySet;

import app.io.ProgressiveSource;

import app.iter.SafeIterator;

import app.lang.Checks;

import app.layout.LayoutInfo;

import app.listen.ValueListener;

import app.media.MediaFormat;
import app.media.MediaTimeline;
import app.media.PeriodInfo;
import app.media.VideoSize;

import app.observe.ConstraintListener;

import app.operation.OperationHost;

import app.outcome.RetryOutcome;

import app.player.ComponentListener;
import app.player.EventInvoker;
import app.player.ListTimeline;
import app.player.PlaybackFailure;
import app.player.PlaybackState;
import app.player.PlayerCore;
import app.player.PlayerInternal;
import app.player.PlayerMessage;
import app.player.SourceHolder;
import app.player.StateUpdate;

import app.playlist.PlaylistBundle;
import app.playlist.PlaylistTracker;

import app.provide.ValueProvider;

import app.relay.ListenerBridge;

import app.room.ObserverEntry;
import app.room.TableObserver;
import app.room.TableTracker;

import app.rtsp.MessageListener;
import app.rtsp.TrackerOwner;

import app.schedule.WorkScheduler;

import app.startup.HandlerFactory;
import app.startup.StartupTask;

import app.strict.PolicyViolation;

import app.task.Operation;

import app.util.Logger;
import app.util.ValueSource;

import app.verify.Require;

import app.video.VideoListener;

import app.window.LayoutRelay;

import app.work.WorkProcessor;
import app.work.WorkRunner;
import app.work.WorkToken;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.d5_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;

import unnamed.Unchecked;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MainThreadTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // positionUs stays -9223372036854775807L unless case 6 computes a new position for a state
        // with a pending reason whose period or position differs.
        long positionUs = -9223372036854775807L;
        // changed starts true. Case 6 clears it when no reason is pending, or when the new state
        // keeps the same period and position.
        boolean changed = true;
        switch (this.kind) {
            case 0:
                ((FontTarget) this.target).setTypeface((Typeface) this.argument);
                return;
            case 1:
                OperationHost host = (OperationController) this.target;
                Operation operation = (Operation) this.argument;
                // Both values must be non-null before the host runs the operation.
                Checks.checkParameter(host, "this$0");
                Checks.checkParameter(operation, "$operation");
                host.run(operation);
                return;
            case 4:
                String fragmentName = (String) this.target;
                PolicyViolation violation = (PolicyViolation) this.argument;
                Checks.checkParameter(violation, "$violation");
                // The violation is logged and then rethrown, so it propagates out of run to
                // whatever thread executes this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 5:
                ValueSource source = (ValueSource) this.target;
                ((ValueListener) this.argument).onValue(source.value());
                return;
            case 6:
                PlayerCore player = (PlayerCore) this.target;
                StateUpdate update = (StateUpdate) this.argument;
                // Subtracts this update's count from the outstanding count, and the state is
                // applied only when the count reaches zero. For example, with 3 pending and a
                // count of 2, 1 remains and nothing is applied yet.
                int pending = player.pendingUpdates - update.count;
                player.pendingUpdates = pending;
                // A reason carried by any update in the batch is remembered until the batch
                // completes.
                if (update.hasReason) {
                    player.pendingReason = update.reason;
                    player.hasPendingReason = true;
                }
                if (pending == 0) {
                    MediaTimeline timeline = ((PlaybackState) update.newState).timeline;
                    // When the timeline goes from non-empty to empty, the masked index and
                    // position are reset to -1 and 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskedIndex = -1;
                        player.maskedPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((ListTimeline) timeline).timelines);
                        // The new ListTimeline must hold exactly one child timeline per source
                        // holder; children are assigned to holders by position.
                        Require.state(timelines.size() == player.holders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((SourceHolder) player.holders.get(i)).timeline = (MediaTimeline) timelines.get(i);
                        }
                    }
                    if (player.hasPendingReason) {
                        // A state that keeps the same period id, and whose requested position
                        // equals the current position, is reported as unchanged.
                        if (((PlaybackState) update.newState).periodId.equals(player.playbackState.periodId) && ((PlaybackState) update.newState).requestedPositionUs == player.playbackState.positionUs) {
                            changed = false;
                        }
                        if (changed) {
                            // For an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise the period's offsetUs is added; for example, a
                            // requested 2000000 with offset 500000 gives 2500000.
                            if (timeline.isEmpty() || ((PlaybackState) update.newState).periodId.isAd()) {
                                positionUs = ((PlaybackState) update.newState).requestedPositionUs;
                            } else {
                                PlaybackState playbackState = (PlaybackState) update.newState;
                                PeriodInfo period = player.scratchPeriod;
                                timeline.getPeriod(playbackState.periodId.uid, period);
                                positionUs = playbackState.requestedPositionUs + period.offsetUs;
                            }
                        }
                    } else {
                        changed = false;
                    }
                    // The pending-reason flag is cleared before applyState, so the next batch
                    // starts without one.
                    player.hasPendingReason = false;
                    player.applyState((PlaybackState) update.newState, 1, changed, player.pendingReason, positionUs, -1, false);
                    return;
                }
                return;
            case 7:
                PlayerInternal internal = (PlayerInternal) this.target;
                PlayerMessage message = (PlayerMessage) this.argument;
                internal.getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        // The message is marked processed in the finally block even if its target
                        // throws. A PlaybackFailure is logged and rethrown wrapped in a
                        // RuntimeException.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (PlaybackFailure e) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 8:
                ListenerBridge bridge = (ListenerBridge) this.target;
                String str2 = (String) this.argument;
                ComponentListener listener = (ComponentListener) bridge.listener;
                AnalyticsCollector collector = (AnalyticsCollector) listener.player.collector;
                // The string is sent to the analytics collector as a StringEvent stamped with the
                // collector's current event time.
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1012, new StringEvent(eventTime, str2, 0));
                return;
            case 9:
                SessionReference reference = (SessionReference) this.target;
                MediaFormat format = (MediaFormat) this.argument;
                SessionManager manager = reference.manager;
                // A session is acquired only while the manager's prepare count is nonzero and the
                // reference is not released; otherwise the task does nothing. A newly acquired
                // reference is added to the manager's references.
                if (manager.prepareCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    // getClass throws NullPointerException if the manager has no playback looper.
                    looper.getClass();
                    reference.session = manager.acquire(looper, reference.eventDispatcher, format, false);
                    manager.references.add(reference);
                    return;
                }
                return;
            case 10:
                HlsLoader loader = (HlsLoader) this.target;
                ChunkInfo chunk = (ChunkInfo) this.argument;
                PlaylistClient client = (PlaylistClient) loader.callbacks.first;
                Uri uri = chunk.playlistUri;
                // The bundle is looked up by the chunk's playlist URI in the tracker of the
                // loader's first callback, then refreshed.
                PlaylistBundle bundle = (PlaylistBundle) ((PlaylistTracker) client.tracker).bundles.get(uri);
                bundle.refresh(true);
                return;
            case 11:
                PlaylistBundle bundle2 = (PlaylistBundle) this.target;
                Uri uri2 = (Uri) this.argument;
                // loadPending is cleared before load runs, so the bundle no longer shows a pending
                // load while loading.
                bundle2.loadPending = false;
                bundle2.load(uri2);
                return;
            case 12:
                MessageListener.deliver((MessageListener) this.target, (List) this.argument);
                return;
            case 13:
                ProgressiveSource progressiveSource = (ProgressiveSource) this.target;
                SeekIndex seekIndex = (SeekIndex) this.argument;
                // When metadataHeaders is present, the given index is replaced by an
                // UnseekableIndex with duration -9223372036854775807L, but durationUs still comes
                // from the given index.
                progressiveSource.seekIndex = progressiveSource.metadataHeaders == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                progressiveSource.durationUs = seekIndex.durationUs();
                // isLive can be true only when the length is not known and the index duration
                // equals -9223372036854775807L. dataType is then 7 for live and 1 otherwise.
                progressiveSource.isLive = progressiveSource.lengthKnown ? false : seekIndex.durationUs() == -9223372036854775807L;
                progressiveSource.dataType = progressiveSource.isLive ? 7 : 1;
                // An already prepared source reports the refreshed duration, seekability and live
                // flag to its listener; otherwise preparation is finished instead.
                if (progressiveSource.prepared) {
                    progressiveSource.listener.onSourceInfoRefreshed(progressiveSource.durationUs, seekIndex.isSeekable(), progressiveSource.isLive);
                    return;
                } else {
                    progressiveSource.finishPrepare();
                    return;
                }
            case 15:
                d5_2 errorHolder = (d5_2) this.target;
                Exception exc = (Exception) this.argument;
                // The holder's value is cast to VideoListener and must be a ComponentListener. The
                // exception is sent to its player's analytics collector as an ErrorEvent.
                VideoListener videoListener = (VideoListener) errorHolder.J;
                AnalyticsCollector collector2 = (AnalyticsCollector) ((ComponentListener) videoListener).player.collector;
                EventTime eventTime2 = collector2.currentEventTime();
                collector2.sendEvent(eventTime2, 1030, new ErrorEvent(eventTime2, exc, 0));
                return;
            case 16:
                d5_2 sizeHolder = (d5_2) this.target;
                VideoSize videoSize = (VideoSize) this.argument;
                VideoListener videoListener2 = (VideoListener) sizeHolder.J;
                PlayerCore player2 = ((ComponentListener) videoListener2).player;
                // The size is stored on the player before event 25 is sent, so listeners reading
                // the player see the new size.
                player2.videoSize = videoSize;
                player2.events.send(25, new EventInvoker(8, videoSize));
                return;
            case 17:
                d5_2 nameHolder = (d5_2) this.target;
                String str3 = (String) this.argument;
                VideoListener videoListener3 = (VideoListener) nameHolder.J;
                AnalyticsCollector collector3 = (AnalyticsCollector) ((ComponentListener) videoListener3).player.collector;
                EventTime eventTime3 = collector3.currentEventTime();
                // Like case 8, but the StringEvent is built with 1 instead of 0 and sent as event
                // 1019.
                collector3.sendEvent(eventTime3, 1019, new StringEvent(eventTime3, str3, 1));
                return;
            case 18:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
                // Posts a StartupTask on the main looper after a random delay of 5000 to 5999 ms,
                // since nextInt(1000) returns 0 to 999.
                handler.postDelayed(new StartupTask(context, 0), new Random().nextInt(1000) + 5000);
                return;
            case 19:
                TrackerOwner owner = (TrackerOwner) this.target;
                String[] tables = (String[]) this.argument;
                Checks.checkParameter(owner, "this$0");
                Checks.checkParameter(tables, "$tables");
                TableTracker tracker = (TableTracker) owner.tracker;
                // The table names are copied to a new array before being checked and handed on.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Checks.checkParameter(tablesCopy, "tables");
                // Observers are walked while holding the lock on the tracker's observer
                // collection. Each entry must be non-null, and the loop returns once the iterator
                // has no more entries.
                synchronized (tracker.observers) {
                    Iterator it = tracker.observers.iterator();
                    while (true) {
                        SafeIterator safeIterator = (SafeIterator) it;
                        if (!safeIterator.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) safeIterator.next();
                        Checks.checkValue(entry, "(observer, wrapper)");
                        TableObserver observer = (TableObserver) entry.getKey();
                        ObserverEntry wrapper = (ObserverEntry) entry.getValue();
                        observer.getClass();
                    }
                }
            case 20:
                Runnable command = (Runnable) this.target;
                Unchecked.requireType(this.argument);
                Checks.checkParameter(command, "$command");
                Checks.checkParameter(null, "this$0");
                try {
                    command.run();
                } catch (Throwable e) {
                    throw null;
                }
                throw null;
            case 21:
                LayoutRelay relay = (LayoutRelay) this.target;
                LayoutInfo layoutInfo = (LayoutInfo) this.argument;
                Checks.checkParameter(relay, "this$0");
                Checks.checkParameter(layoutInfo, "$newLayoutInfo");
                // The new layout info is passed directly to the relay's consumer.
                relay.consumer.accept(layoutInfo);
                return;
            case 22:
                WorkRunner runner = (WorkRunner) this.target;
                Future future = (ObservableFuture) this.argument;
                // If the runner's own future has been cancelled, the given future is cancelled
                // with interruption; otherwise nothing happens.
                if (runner.future.value instanceof CancelledState) {
                    future.cancel(true);
                    return;
                }
                return;
            case 23:
                WorkScheduler scheduler = (WorkScheduler) this.target;
                WorkToken token = (WorkToken) this.argument;
                Checks.checkParameter(scheduler, "this$0");
                Checks.checkParameter(token, "$token");
                ((WorkProcessor) scheduler.processor).stopWork(token, 3);
                return;
            case 24:
                List list = (List) this.target;
                ConstraintTracker constraintTracker = (ConstraintTracker) this.argument;
                Checks.checkParameter(list, "$listenersList");
                Checks.checkParameter(constraintTracker, "this$0");
                Iterator it2 = list.iterator();
                // Every listener in the list receives the tracker's current state, which is read
                // again for each listener.
                while (it2.hasNext()) {
                    ((ConstraintListener) it2.next()).onConstraintChanged(constraintTracker.currentState);
                }
                return;
            case 25:
                ForegroundRunner foregroundRunner = (ForegroundRunner) this.target;
                PendingFuture pendingFuture = (PendingFuture) this.argument;
                // Unless the runner's future was cancelled, the pending future is set to follow
                // the worker's foreground-info future. Otherwise the pending future is cancelled.
                if (!(foregroundRunner.future.value instanceof CancelledState)) {
                    pendingFuture.setFuture(foregroundRunner.worker.getForegroundInfoAsync());
                    return;
                }
                pendingFuture.cancel(true);
                return;
            case 26:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                ObservableFuture innerFuture = (ObservableFuture) this.argument;
                Checks.checkParameter(constraintTrackingWorker, "this$0");
                Checks.checkParameter(innerFuture, "$innerFuture");
                // Under the worker's lock, unmet constraints complete the worker's future with a
                // RetryOutcome; otherwise that future is set to follow the inner future.
                synchronized (constraintTrackingWorker.lock) {
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        PendingFuture workerFuture = constraintTrackingWorker.future;
                        Checks.checkValue(workerFuture, "future");
                        workerFuture.setResult(new RetryOutcome());
                    } else {
                        constraintTrackingWorker.future.setFuture(innerFuture);
                    }
                }
                return;
            case 27:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Tells JobService that the job is done, with wantsReschedule false.
                jobService.jobFinished(jobParameters, false);
                return;
            case 28:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                // A provider may be set only once: it is accepted only while delegate is still
                // DeferredProvider.EMPTY, and any later call throws IllegalStateException.
                if (deferredProvider.delegate == DeferredProvider.EMPTY) {
                    DeferredHandler deferredHandler;
                    // The handler is taken out and the delegate installed under the provider's
                    // lock. The handler must be non-null afterwards, or getClass throws
                    // NullPointerException.
                    synchronized (deferredProvider) {
                        deferredHandler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = provider;
                    }
                    deferredHandler.getClass();
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            default:
                LazySet lazySet = (LazySet) this.target;
                ValueProvider provider2 = (ValueProvider) this.argument;
                // Under the set's lock, a provider is queued in pending until values exists. After
                // that, its value is fetched at once with get and added to values.
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider2);
                    } else {
                        lazySet.values.add(provider2.get());
                    }
                }
                return;
        }
    }
}
