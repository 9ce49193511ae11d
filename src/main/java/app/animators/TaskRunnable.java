/*
 * Bundles many small deferred jobs into one Runnable: the integer kind picks a branch of run, and
 * target is cast to the type that branch expects. The branches cover widget upkeep, sample queue
 * teardown, shortcut syncing, measurement backgrounding and setup, billing callbacks and fragment
 * tasks. Kind 17 delegates to drainQueue, which takes tasks from a runner under the runner's lock
 * and runs them on the current thread until none remain. The two typed constructors fix kinds 8
 * and 12, so those callers pass no number.
 */
package app.animators;

import F0.U_2;
import F0.Y_2;
import F0.b0_2;

import R.N_2;

import U3.D1_2;
import U3.K0_2;
import U3.N1_2;
import U3.R1_2;
import U3.T1_2;
import U3.W0_2;
import U3.X_2;
import U3.a0_2;
import U3.c0_2;
import U3.e0_2;
import U3.g0_2;
import U3.i0_2;
import U3.l1_2;
import U3.m0_2;
import U3.o1_2;
import U3.p1_2;
import U3.q0_2;
import U3.q1_2;
import U3.s1_2;
import U3.v1;
import U3.w1_2;
import U3.x1_2;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import j0.L;

import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import o.s0_2;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own branch in run; any other value falls through to the Toolbar
     * default.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs tasks from the runner one after another on the calling thread. The thread takes each
     * task's name while that task runs, and its original name is restored however the loop ends.
     * The counter g is raised under the runner's lock before the first pick. After each task
     * finishes, it goes to X6.d_2.a with the delay it returned and true, and the next task is
     * fetched in the same synchronized block, so rescheduling and selection happen together under
     * the lock.
     */
    private final void drainQueue() {
        X6.d_2 runner = (X6.d_2) target;
        X6.a_2 task;
        synchronized (runner) {
            runner.g++;
            task = runner.b();
        }
        // Nothing is queued, so the method returns without ever renaming the thread.
        if (task == null) {
            return;
        }
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        Throwable failure;
        while (true) {
            X6.a_2 nextTask;
            try {
                currentThread.setName(task.a);
                Logger logger = ((X6.d_2) target).b;
                X6.c_2 queue = task.c;
                A6.j_2.b(queue);
                // Timing is taken only when FINE logging is on; otherwise nanoTime stays -1 and is
                // read only inside the logging branches.
                boolean isLoggable = logger.isLoggable(Level.FINE);
                long nanoTime;
                if (isLoggable) {
                    nanoTime = System.nanoTime();

                    f2_2.a(logger, task, queue, "starting");
                } else {
                    nanoTime = -1L;
                }
                long delayNanos;
                try {
                    delayNanos = task.a();
                } catch (Throwable runFailure) {
                    if (isLoggable) {
                        f2_2.a(logger, task, queue, "failed a run in " + f2_2.i(System.nanoTime() - nanoTime));
                    }
                    // Rethrowing after logging sends the failure to the outer catch, which records
                    // it and leaves the loop.
                    throw runFailure;
                }
                if (isLoggable) {
                    f2_2.a(logger, task, queue, "finished run in " + f2_2.i(System.nanoTime() - nanoTime));
                }
                X6.d_2 finishedRunner = (X6.d_2) target;
                synchronized (finishedRunner) {
                    X6.d_2.a(finishedRunner, task, delayNanos, true);
                    nextTask = finishedRunner.b();
                }
            } catch (Throwable th) {
                failure = th;
                break;
            }
            // No further task: the thread name is restored and the method returns normally.
            if (nextTask == null) {
                currentThread.setName(name);
                return;
            }
            task = nextTask;
        }
        // The failed task is finished without rescheduling before the failure propagates.
        try {
            synchronized (runner) {
                X6.d_2.a(runner, task, -1L, false);
            }
            // sneakyThrow rethrows the original throwable unchanged, checked or not, and the
            // finally block still restores the thread name.
            throw sneakyThrow(failure);
        } finally {
            currentThread.setName(name);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Clicks the end icon view in code, then jumps its drawables to their current
                // state so no state-change transition plays.
                View endIconView = ((TextInputLayout) target).s.w;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                break;
            case 1:
                H1.x_2 fastScroller = (H1.x_2) target;
                ValueAnimator hideAnimator = fastScroller.z;
                // State 1 cancels the running animator first, state 2 reuses it as it is, and any
                // other state leaves the animator alone and exits the branch.
                int animationState = fastScroller.A;
                if (animationState != 1) {
                    if (animationState != 2) {
                        break;
                    }
                } else {
                    hideAnimator.cancel();
                }
                // Sets state 3 and animates from the current animated value down to 0 over 500 ms,
                // so a fade that is already partway continues from where it is.
                fastScroller.A = 3;
                hideAnimator.setFloatValues(((Float) hideAnimator.getAnimatedValue()).floatValue(), 0.0f);
                hideAnimator.setDuration(500L);
                hideAnimator.start();
                break;
            case 2:
                ((StaggeredGridLayoutManager) target).C0();
                break;
            case 3:
                U_2 mediaPeriod = (U_2) target;
                // Each sample queue is reset with p(true). When its h is non-null, N is called
                // with its e and then both h and g are cleared, so a second pass finds nothing to
                // call N on.
                for (b0_2 sampleQueue : mediaPeriod.J) {
                    sampleQueue.p(true);
                    e2.d_2 session = sampleQueue.h;
                    if (session != null) {
                        session.N(sampleQueue.e);
                        sampleQueue.h = null;
                        sampleQueue.g = null;
                    }
                }
                A0.H_2 extractorHolder = mediaPeriod.C;
                M0.o_2 extractor = (M0.o_2) extractorHolder.s;
                // The extractor in s is released through a() and dropped only when present; t is
                // cleared in either case.
                if (extractor != null) {
                    extractor.a();
                    extractorHolder.s = null;
                }
                extractorHolder.t = null;
                break;
            case 4:
                J3.c_2 shortcutUpdater = (J3.c_2) target;
                Q3.A_2 executor = Q3.A_2.INSTANCE;
                Context context = shortcutUpdater.i;
                // getSystemService may return null, and then this branch does nothing.
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                if (shortcutManager != null) {
                    J3.i gamesInfo = com.bumptech.glide.d_2.s(context);
                    Q3.y_2 dynamicShortcuts = J3.c_2.V(shortcutManager.getDynamicShortcuts());
                    Q3.y_2 pinnedShortcuts = J3.c_2.V(shortcutManager.getPinnedShortcuts());
                    X3.q_2 shortcutsTask;
                    // When the games info exists with a positive s, shortcuts come from a client
                    // call built with these settings plus the current dynamic and pinned lists.
                    // Otherwise J1_2.l wraps the ID lists of the current shortcuts, with empty
                    // lists in the other two slots.
                    if (gamesInfo != null && gamesInfo.s > 0) {
                        h1.i clientOptions = J3.h_2.i;
                        J3.h_2 client = new J3.h_2(context, null, clientOptions, u3.b_2.a, u3.e_2.b);
                        e4.c_2 builder = e4.c_2.b();
                        builder.c = 6744;
                        builder.e = new t3.d_2[]{G3.e_2.a};
                        builder.b = false;
                        builder.d = new A0.H_2(client, gamesInfo, dynamicShortcuts, pinnedShortcuts);
                        shortcutsTask = client.b(0, builder.a()).i(executor, new g0.a_2(dynamicShortcuts, 11, pinnedShortcuts));
                    } else {
                        Q3.y_2 dynamicIds = J3.c_2.U(dynamicShortcuts);
                        Q3.v_2 unused = Q3.x_2.r;
                        Q3.y_2 emptyList = Q3.y_2.u;
                        Q3.y_2 pinnedIds = J3.c_2.U(pinnedShortcuts);
                        shortcutsTask = J1_2.l(new J3.d_2(dynamicIds, emptyList, pinnedIds, emptyList));
                    }
                    // Both paths end in the same callback, which runs on the Q3.A_2 executor and
                    // holds the ShortcutManager.
                    shortcutsTask.c(executor, new e2.d_2(11, shortcutManager));
                    break;
                }
                break;
            case 5:
                PlayGamesAppShortcutsActivity playGamesAppShortcutsActivity = (PlayGamesAppShortcutsActivity) target;
                // Starts the stored intent q for a result, finishes the activity, then ends the
                // process with System.exit(0), so the break after it is never reached.
                playGamesAppShortcutsActivity.startActivityForResult(playGamesAppShortcutsActivity.q, 1005000001);
                playGamesAppShortcutsActivity.finish();
                System.exit(0);
                break;
            case 6:
                d6.z_2 updater = (d6.z_2) target;
                // k is cleared before l() runs, so l() already sees the flag reset.
                updater.k = false;
                updater.l();
                break;
            case 7:
                U.d_2 autoScrollHelper = (U.d_2) target;
                s0_2 listView = autoScrollHelper.s;
                U.a_2 clampedScroller = autoScrollHelper.q;
                // Runs only while E is set. On the first run after C is set, the ramp is reset:
                // start time e and last-update time f become now, stop time g becomes -1 and h
                // becomes 0.5.
                if (autoScrollHelper.E) {
                    if (autoScrollHelper.C) {
                        autoScrollHelper.C = false;
                        clampedScroller.e = AnimationUtils.currentAnimationTimeMillis();
                        clampedScroller.g = -1L;
                        clampedScroller.f = clampedScroller.e;
                        clampedScroller.h = 0.5f;
                    }
                    // Scrolling continues while e() returns true and either no stop time is set (g
                    // <= 0) or the window i after g has not yet passed. Otherwise E is cleared and
                    // the runnable is not posted again.
                    if ((clampedScroller.g <= 0
                            || AnimationUtils.currentAnimationTimeMillis() <= clampedScroller.g + clampedScroller.i)
                            && autoScrollHelper.e()) {
                        // On the first scrolling frame with D set, a synthesized ACTION_CANCEL
                        // (action 3) is sent to the list so it ends the touch gesture in progress.
                        if (autoScrollHelper.D) {
                            autoScrollHelper.D = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (clampedScroller.f != 0) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float rampValue = clampedScroller.a(currentTime);
                            long elapsed = currentTime - clampedScroller.f;
                            clampedScroller.f = currentTime;
                            // The delta is elapsed ms times (4r - 4r²) times d. For r = 0.5 the
                            // factor is 2 - 1 = 1, so 16 ms with d = 10 scrolls 160 pixels.
                            int scrollDelta = (int) (elapsed * (rampValue * 4.0f + -4.0f * rampValue * rampValue) * clampedScroller.d);
                            autoScrollHelper.G.scrollListBy(scrollDelta);
                            WeakHashMap weakHashMap = N_2.a;
                            // Posting itself again on the next animation frame keeps the loop
                            // going until the stop check above fails.
                            listView.postOnAnimation(this);
                            break;
                        } else {
                            // An f of 0 means the ramp was never started, and this path rejects
                            // that with an exception.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                    } else {
                        autoScrollHelper.E = false;
                        break;
                    }
                }
                break;
            case 8:
                ((N1_2) ((c0_2) target).d).L();
                break;
            case 9:
                q1_2 serviceClient = ((p1_2) target).c;
                Context measurementContext = ((U3.s0_2) serviceClient.r).q;
                // Passes W a component for the measurement service class in the client's own
                // context.
                serviceClient.W(new ComponentName(measurementContext, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            case 10:
                q1_2 reconnectClient = ((p1_2) ((H4.b_2) target).s).c;
                q0_2 worker = ((U3.s0_2) reconnectClient.r).w;
                U3.s0_2.l(worker);
                worker.U(new o1_2(reconnectClient, 0));
                break;
            case 11:
                v1 backgroundEvent = (v1) target;
                x1_2 sessionTracker = (x1_2) backgroundEvent.s.s;
                sessionTracker.L();
                U3.s0_2 scion = (U3.s0_2) sessionTracker.r;
                X_2 scionLog = scion.v;
                Context appContext = scion.q;
                U3.s0_2.l(scionLog);
                // Logs the move to the background, sets the J flag in the persisted config to true
                // and marks u on the tracker before the optional steps below.
                scionLog.D.a("Application going to the background");
                g0_2 persistedConfig = scion.u;
                U3.s0_2.j(persistedConfig);
                persistedConfig.J.b(true);
                sessionTracker.L();
                sessionTracker.u = true;
                U3.g_2 scionConfig = scion.t;
                // Engagement time from the event's r is recorded only when Z() is false.
                if (!scionConfig.Z()) {
                    long elapsedTime = backgroundEvent.r;
                    Y_2 engagementTracker = sessionTracker.w;
                    engagementTracker.a(false, false, elapsedTime);
                    ((w1_2) engagementTracker.s).c();
                }
                long backgroundTimestamp = backgroundEvent.q;
                U3.s0_2.l(scionLog);
                scionLog.C.b(backgroundTimestamp, "Application backgrounded at: timestamp_millis");
                W0_2 measurementApi = scion.C;
                U3.s0_2.k(measurementApi);
                measurementApi.L();
                U3.s0_2 apiScion = (U3.s0_2) measurementApi.r;
                measurementApi.M();
                q1_2 measurementService = apiScion.o();
                measurementService.L();
                measurementService.M();
                boolean sendBackgrounded = true;
                // If S() is true, the l1_2 job below is queued only when s0() returns at least
                // 242600; if S() is false it is always queued.
                if (measurementService.S()) {
                    R1_2 serviceUtils = ((U3.s0_2) measurementService.r).y;
                    U3.s0_2.j(serviceUtils);
                    sendBackgrounded = serviceUtils.s0() >= 242600;
                }
                if (sendBackgrounded) {
                    q1_2 backgroundService = apiScion.o();
                    backgroundService.L();
                    backgroundService.M();
                    T1_2 appInfo = backgroundService.b0(true);
                    backgroundService.Z(new l1_2(backgroundService, appInfo, 2));
                }
                if (scionConfig.V(null, U3.G_2.O0)) {
                    R1_2 scionUtils = scion.y;
                    U3.s0_2.j(scionUtils);
                    long uploadLatency;
                    // The batch upload latency is 1000 ms when m0 accepts the package, otherwise
                    // the configured value for this package from E. Either way the number is
                    // logged and passed to K.P, but only when O0 is enabled.
                    if (scionUtils.m0(appContext.getPackageName(), scionConfig.t)) {
                        uploadLatency = 1000L;
                    } else {
                        uploadLatency = scionConfig.S(appContext.getPackageName(), U3.G_2.E);
                    }
                    U3.s0_2.l(scionLog);
                    scionLog.E.b(uploadLatency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    U3.s0_2.i(scion.K);
                    scion.K.P(uploadLatency);
                }
                break;
            case 12:
                N1_2 uploadController = (N1_2) target;
                uploadController.b().L();
                uploadController.A = new i0_2(uploadController);
                U3.n_2 storage = new U3.n_2(uploadController);
                storage.N();
                uploadController.s = storage;
                m0_2 serviceInfo = uploadController.q;
                U3.g_2 uploadConfig = uploadController.d0();
                x3.z_2.g(serviceInfo);
                uploadConfig.u = serviceInfo;
                s1_2 settings = new s1_2(uploadController);
                settings.N();
                uploadController.y = settings;
                U3.c_2 uploadHelper = new U3.c_2(uploadController);
                uploadHelper.N();
                uploadController.v = uploadHelper;
                a0_2 uploadComponent = new a0_2(uploadController, 1);
                uploadComponent.N();
                uploadController.x = uploadComponent;
                D1_2 uploadComponent2 = new D1_2(uploadController);
                uploadComponent2.N();
                uploadController.u = uploadComponent2;
                uploadController.t = new c0_2(uploadController);
                if (uploadController.H != uploadController.I) {
                    uploadController.a().w.c(uploadController.H, uploadController.I, "Not all upload components initialized");
                }
                uploadController.C.set(true);
                uploadController.a().E.a("UploadController is now fully initialized");
                uploadController.b().L();
                U3.n_2 initializedStorage = uploadController.s;
                N1_2.S(initializedStorage);
                initializedStorage.V();
                U3.n_2 triggerStore = uploadController.s;
                N1_2.S(triggerStore);
                triggerStore.L();
                triggerStore.M();
                if (triggerStore.w0()) {
                    U3.F_2 triggerTtl = U3.G_2.w0;
                    // A zero TTL from w0 turns this cleanup off. Otherwise rows whose timestamp is
                    // more than the TTL away from now, in either direction, are deleted: with TTL
                    // 1000 and now 5000, a row at 3999 is deleted and one at 4000 is kept.
                    if (((Long) triggerTtl.a(null)).longValue() != 0) {
                        SQLiteDatabase database = triggerStore.C0();
                        U3.s0_2 storeScion = (U3.s0_2) triggerStore.r;
                        storeScion.A.getClass();
                        int deletedRows = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(triggerTtl.a(null))});
                        if (deletedRows > 0) {
                            X_2 storeLog = storeScion.v;
                            U3.s0_2.l(storeLog);
                            storeLog.E.b(deletedRows, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored first-open value of 0 counts as unset and is replaced with the current
                // time.
                if (uploadController.y.y.g() == 0) {
                    e0_2 firstOpenTime = uploadController.y.y;
                    uploadController.d().getClass();
                    firstOpenTime.h(System.currentTimeMillis());
                }
                uploadController.L();
                break;
            case 13:
                U3.s0_2 jobScion = (U3.s0_2) ((A0.i) target).b;
                U3.s0_2.i(jobScion.K);
                // Schedules K with the value read from G_2.D.
                jobScion.K.P((Long) U3.G_2.D.a(null));
                break;
            case 14:
                U3.s0_2 triggerScion = (U3.s0_2) target;
                R1_2 triggerUtils = triggerScion.y;
                W0_2 triggerApi = triggerScion.C;
                U3.s0_2.j(triggerUtils);
                triggerUtils.L();
                // Only when h0() returns 1 is c() called on any pending trigger and a K0_2 job
                // started on a new thread; otherwise a message is logged through z.
                if (triggerUtils.h0() == 1) {
                    U3.s0_2.k(triggerApi);
                    triggerApi.L();
                    U3.o_2 pendingTrigger = triggerApi.C;
                    if (pendingTrigger != null) {
                        pendingTrigger.c();
                    }
                    U3.s0_2.k(triggerApi);
                    K0_2 registerTask = new K0_2(triggerApi, 3);
                    new Thread(registerTask).start();
                } else {
                    X_2 triggerLog = triggerScion.v;
                    U3.s0_2.l(triggerLog);
                    triggerLog.z.a("registerTrigger called but app not eligible");
                }
                break;
            case 15:
                ((X.d_2) target).n(0);
                break;
            case 16:
                X3.m_2 listenerHolder = (X3.m_2) target;
                // The null check and the f() call both happen while the lock on s is held.
                synchronized (listenerHolder.s) {
                    X3.b_2 listener = (X3.b_2) listenerHolder.t;
                    if (listener != null) {
                        listener.f();
                    }
                }
                break;
            case 17:
                drainQueue();
                break;
            case 18:
                // Only an IllegalStateException or NullPointerException whose message matches one
                // of these exact strings is swallowed. Any other exception, or these types with a
                // different message, is rethrown.
                try {
                    c.k_2.e((c.k_2) target);
                } catch (IllegalStateException illegalStateException) {
                    if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                } catch (NullPointerException nullPointerException) {
                    if (!TextUtils.equals(nullPointerException.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullPointerException;
                    }
                }
                break;
            case 19:
                com.bumptech.glide.m_2 requestManager = (com.bumptech.glide.m_2) target;
                requestManager.s.u(requestManager);
                break;
            case 20:
                e4.c_2 settleRunnable = (e4.c_2) target;
                // Clears b first. If the drag helper is missing or f() is false, C moves the sheet
                // to the stored state c only when its state L is 2; otherwise settleRunnable.c is
                // called again with that same state.
                settleRunnable.b = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.e;
                X.d_2 dragHelper = bottomSheetBehavior.M;
                if (dragHelper == null || !dragHelper.f()) {
                    int sheetState = bottomSheetBehavior.L;
                    if (sheetState == 2) {
                        bottomSheetBehavior.C(settleRunnable.c);
                    }
                } else {
                    settleRunnable.c(settleRunnable.c);
                }
                break;
            case 21:
                j.e_2 animatedDrawable = (j.e_2) target;
                animatedDrawable.a(true);
                animatedDrawable.invalidateSelf();
                break;
            case 22:
                j0.m_2 dialogFragment = (j0.m_2) target;
                dialogFragment.q0.onDismiss(dialogFragment.y0);
                break;
            case 23:
                j0.u_2 fragment = (j0.u_2) target;
                if (fragment.Y != null) {
                    fragment.m().getClass();
                }
                break;
            case 24:
                L fragmentManager = (L) target;
                fragmentManager.x(true);
                break;
            case 25:
                j0.B_2 connection = (j0.B_2) target;
                // Any throwable from the disconnect callback is logged under the BillingClient tag
                // and not rethrown, so this branch always completes.
                try {
                    ((j2.c_2) connection.s_3).y.u();
                    break;
                } catch (Throwable th) {
                    com.google.android.gms.internal.play_billing.u_2.i("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
                    break;
                }
            case 26:
                j2.n_2 billingTask = (j2.n_2) target;
                j2.c_2 billingClient = billingTask.e;
                // Calls l(0) first, then reports the shared result s_2.h through k with code 24
                // and the task's d, and finally hands it to the task through c.
                billingClient.l(0);
                j2.f_2 billingResult = j2.s_2.h;
                billingClient.k(24, billingTask.d, billingResult);
                billingTask.c(billingResult);
                break;
            case 27:
                s0_2 dropDownListView = (s0_2) target;
                // Clearing B before drawableStateChanged makes the list recompute its drawable
                // state without it.
                dropDownListView.B = null;
                dropDownListView.drawableStateChanged();
                break;
            case 28:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
                // The keyboard is requested only while v is set, and v is then cleared so the
                // request happens once.
                if (searchAutoComplete.v) {
                    InputMethodManager inputMethodManager = (InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method");
                    inputMethodManager.showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.v = false;
                }
                break;
            default:
                // Every kind not matched above, including values over 28, calls l() on the menu
                // presenter, but only when both the menu view and its presenter exist.
                Toolbar toolbar = (Toolbar) target;
                ActionMenuView actionMenuView = toolbar.q;
                if (actionMenuView != null) {
                    o.j_2 menuPresenter = actionMenuView.J;
                    if (menuPresenter != null) {
                        menuPresenter.l();
                        break;
                    }
                }
                break;
        }
        return;
    }

    /**
     * Fixes kind 8; the boolean only selects this overload and is not stored.
     */
    public TaskRunnable(c0_2 uploadScheduler, boolean ignored) {
        this.kind = 8;
        this.target = uploadScheduler;
    }

    /**
     * Fixes kind 12; the C3.b_2 argument only selects this overload and is not stored.
     */
    public TaskRunnable(N1_2 uploadController, C3.b_2 ignored) {
        this.kind = 12;
        this.target = uploadController;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
