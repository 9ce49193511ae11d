/*
 * Blocks the calling thread until a task settles or a time limit passes, then turns the task's
 * state into a return or an exception. A continuation carrying a latch runs on a private
 * single-thread executor rather than on the caller's looper, so blocking the main thread here does
 * not stop that continuation from running.
 */
package app.tasks;

import tasks.Task;

import app.core.LatchCallback;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {

    public static final ExecutorService executor;

    static {
        AtomicLong atomicLong = new AtomicLong(1L);
        NumberedThreadFactory numberedThreadFactory = new NumberedThreadFactory(atomicLong);
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        // One worker with an unbounded queue runs continuations one at a time in arrival order.
        // With that queue, the discard policy drops tasks only after shutdown, and the
        // unconfigurable wrapper keeps callers from reconfiguring the pool.
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), numberedThreadFactory, discardPolicy));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownHook(unconfigurableExecutorService), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        executor = unconfigurableExecutorService;
    }

    public static void await(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.continueWith(executor, new LatchCallback(19, countDownLatch));
        // The main thread gets a shorter wait than background threads.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
        }
        // The boolean result of await is ignored, and the outcome is judged only from the task
        // state. A task that finishes just after the wait ends still counts as a success.
        if (task.isSuccessful()) {
            task.getResult();
            return;
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        // Reached only when, after the wait, the task is neither successful, cancelled nor
        // complete.
        throw new TimeoutException();
    }
}
