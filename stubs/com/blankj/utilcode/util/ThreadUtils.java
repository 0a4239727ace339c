/*
 * Stand-in for the called part of Blankj AndroidUtilCode's ThreadUtils: tasks whose work runs on a
 * pool thread and whose result comes back on the main thread. Delays and periods are kept by the
 * main looper's clock.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();
    private static final ExecutorService SINGLE_POOL = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static <T> void executeByIo(Task<T> task) {
        IO_POOL.execute(task);
    }

    /**
     * The priority argument is ignored here and every such task shares one single-thread pool,
     * whereas AndroidUtilCode picks a single-thread pool by priority.
     */
    public static <T> void executeBySingleWithDelay(final Task<T> task, long delay, TimeUnit unit, int priority) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                SINGLE_POOL.execute(task);
            }
        }, unit.toMillis(delay));
    }

    public static <T> void executeBySingleAtFixRate(final Task<T> task, long initialDelay, final long period, final TimeUnit unit) {
        task.isSchedule = true;
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (task.cancelled) {
                    return;
                }
                SINGLE_POOL.execute(task);
                HANDLER.postDelayed(this, unit.toMillis(period));
            }
        }, unit.toMillis(initialDelay));
    }

    public abstract static class Task<T> implements Runnable {

        private volatile boolean isSchedule;
        private volatile boolean cancelled;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            try {
                final T result = doInBackground();
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            onSuccess(result);
                        }
                    }
                });
            } catch (final Throwable t) {
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onFail(t);
                    }
                });
            }
        }

        /**
         * Each call here posts onCancel again and never interrupts the running thread;
         * AndroidUtilCode cancels only a task not yet finished and may interrupt it.
         */
        public void cancel() {
            cancelled = true;
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }

        public boolean isCanceled() {
            return cancelled;
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(Throwable t) {
        }
    }
}
