package app.callbacks;

import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.ClassicResultFragment;
import dev.evtavo.type_racer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/* Out of the build: imports of the library code kept in comments below.
import android.util.Log;
import base.BaseFragment;
import core.KotlinUnit;
import fragmenthost.FragmentHost;
import navigation.NavEntry;
import navigation.TransitionTracker;
import platform.PlatformLog;
import kotlin.jvm.internal.Intrinsics;
import runtime.Holder;
import streams.SessionReader;
import streams.SessionSettings;
import streams.SessionStream;
import streams.StreamErrorCode;
import streams.StreamSession;
import tasks.TaskQueues;
import java.io.IOException;
import java.util.Iterator;
*/

public final class ResultTask implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        // Kind picks both the action and how target and argument are cast; a caller must pair them
        // as each case expects.
        switch (this.kind) {
            default: {
                ClassicResultFragment classicResultFragment = (ClassicResultFragment) this.target;
                Ref.ObjectRef directionsHolder = (Ref.ObjectRef) this.argument;
                NavDestination destination = NavHostFragment.findNavController(classicResultFragment).getCurrentDestination();
                // Navigates only while the current destination is still the result screen, so a
                // repeated or late call does not navigate twice or from elsewhere.
                if (destination != null && destination.getId() == R.id.resultFragment) {
                    NavOptions navigationOptions = new NavOptions(false, false, R.id.resultFragment, true, false, -1, -1, -1, -1);
                    NavHostFragment.findNavController(classicResultFragment).navigate((NavDirections) directionsHolder.element, navigationOptions);
                }
                return Unit.INSTANCE;
            }
/* Out of the build: library kinds (HTTP/2 session callbacks and the fragment-navigator transition tracker) that nothing in this app constructs; their types are not in this project.
            case 1: {
                StreamSession streamSession = (StreamSession) this.target;
                SessionStream stream = (SessionStream) this.argument;
                try {
                    // keeps the checked IOException catchable
                    if (false) {
                        throw (IOException) null;
                    }
                    streamSession.listener.onStream(stream);
                } catch (IOException e) {
                    PlatformLog.current.log("Http2Connection.Listener failure for " + streamSession.name, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(StreamErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                SessionReader sessionReader = (SessionReader) this.target;
                SessionSettings settings = (SessionSettings) this.argument;
                Holder mergedHolder = new Holder();
                StreamSession streamSession2 = sessionReader.session;
                long delta;
                SessionStream[] streamsToUpdate;
                // The writer lock is taken before the session lock, and held while writing the
                // settings, so no frame goes out under stale settings; other code locking both
                // must use the same order.
                synchronized (streamSession2.writer) {
                    synchronized (streamSession2) {
                        SessionSettings previous = streamSession2.peerSettings;
                        SessionSettings merged = new SessionSettings();
                        merged.merge(previous);
                        merged.merge(settings);
                        mergedHolder.value = merged;
                        long newWindow = merged.windowSize();
                        // Delta is the change in initial window size; for a previous 65535 and a
                        // new 131070 each open stream gains 65535 of write limit.
                        delta = newWindow - previous.windowSize();
                        // Streams are copied under the lock so the window update can run after
                        // both locks are released.
                        streamsToUpdate = (delta == 0 || streamSession2.streams.isEmpty()) ? null : (SessionStream[]) streamSession2.streams.values().toArray(new SessionStream[0]);
                        SessionSettings newSettings = (SessionSettings) mergedHolder.value;
                        Intrinsics.checkNotNullParameter(newSettings, "<set-?>");
                        streamSession2.peerSettings = newSettings;
                        // The listener is told of the merged settings on the task queue, not on
                        // this thread.
                        TaskQueues.schedule(streamSession2.taskQueue, streamSession2.name + " onSettings", new ResultTask(streamSession2, 3, mergedHolder));
                    }
                    try {
                        streamSession2.writer.applySettings((SessionSettings) mergedHolder.value);
                    } catch (IOException e2) {
                        StreamErrorCode streamErrorCode = StreamErrorCode.PROTOCOL_ERROR;
                        streamSession2.close(streamErrorCode, streamErrorCode, e2);
                    }
                }
                if (streamsToUpdate != null) {
                    for (SessionStream sessionStream : streamsToUpdate) {
                        // Waiting writers are woken only when the window grew; a shrink can leave
                        // the limit negative until more credit arrives.
                        synchronized (sessionStream) {
                            sessionStream.writeLimit += delta;
                            if (delta > 0) {
                                sessionStream.notifyAll();
                            }
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                StreamSession streamSession3 = (StreamSession) this.target;
                streamSession3.listener.onSettings(streamSession3, (SessionSettings) ((Holder) this.argument).value);
                return KotlinUnit.INSTANCE;
            }
            default: {
                TransitionTracker tracker = (TransitionTracker) this.target;
                BaseFragment baseFragment = (BaseFragment) this.argument;
                // Every pending transition is marked complete once the fragment's view model is
                // cleared.
                Iterator it = ((Iterable) tracker.navState.transitions.current()).iterator();
                while (it.hasNext()) {
                    NavEntry navEntry = (NavEntry) it.next();
                    if (FragmentHost.isLoggingVerbose()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + navEntry + " due to fragment " + baseFragment + " viewmodel being cleared");
                    }
                    tracker.markComplete(navEntry);
                }
                return KotlinUnit.INSTANCE;
            }
*/
        }
    }

    /**
     * Only the tracker and fragment are kept; the entry and host arguments are not stored.
     */
/* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    public ResultTask(NavEntry navEntry, TransitionTracker tracker, FragmentHost fragmentHost, BaseFragment baseFragment) {
        this.kind = 4;
        this.target = tracker;
        this.argument = baseFragment;
    }
*/
}
