/*
 * Set the method, optionally set the handlers, then call run, which starts a new thread each time
 * it is called. If no handlers are set, exceptions are printed and results are dropped. Either
 * handler runs on the main looper, never on the worker thread.
 */
package com.drabevo.vsuite.android.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Runs a method on a background thread and hands its result, or what it threw, to a callback on
 * the main thread.
 */
public class AsyncRunner {

    private Callable<?> method;
    private Consumer<Throwable> onException = Throwable::printStackTrace;
    private Consumer<Object> onResult = result -> { };

    public static AsyncRunner builder() {
        return new AsyncRunner();
    }

    public AsyncRunner method(Callable<?> method) {
        this.method = method;
        return this;
    }

    public AsyncRunner onException(Consumer<Throwable> onException) {
        this.onException = onException;
        return this;
    }

    public AsyncRunner onResult(Consumer<Object> onResult) {
        this.onResult = onResult;
        return this;
    }

    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // If method was never set, the NullPointerException from this call is caught below
                // and delivered to onException like any other failure.
                Object result = method.call();
                main.post(() -> onResult.accept(result));
            } catch (Throwable t) {
                main.post(() -> onException.accept(t));
            }
        }).start();
    }
}
