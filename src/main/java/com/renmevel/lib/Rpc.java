/*
 * Keeps the callbacks of requests that wait for a reply, under random cids, each with a timeout
 * task on one shared scheduler thread. A reply looks its callback up with remove, which also
 * cancels the timeout. If the timeout fires first, it removes the entry and reports a
 * TimeoutException to the handler. Whichever comes first takes the entry, so each request ends
 * once.
 */
package com.renmevel.lib;

import com.renmevel.lib.exception.TimeoutException;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The callbacks of the requests that wait for a reply, keyed by cid. A request whose reply does
 * not come within its timeout is removed and its handler gets a TimeoutException.
 */
public class Rpc<T extends Callback<?>> {

    /**
     * One daemon thread, shared by all instances, runs every timeout and does not keep the process
     * alive.
     */
    private static final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "rpc-timeout");
        thread.setDaemon(true);
        return thread;
    });

    private final SecureRandom random = new SecureRandom();
    private final Map<String, T> callbacks = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> timeouts = new ConcurrentHashMap<>();

    public String put(T callback, final T handler, long timeout) {
        // 130 random bits in base 32 give a cid of at most 26 characters.
        final String cid = new BigInteger(130, random).toString(32);
        callbacks.put(cid, callback);
        timeouts.put(cid, scheduler.schedule(() -> {
            // A null result means a reply already took the entry, so the timeout does nothing.
            if (remove(cid) != null) {
                handler.onError(new TimeoutException("No reply to " + cid + " in " + timeout + " ms"));
            }
        }, timeout, TimeUnit.MILLISECONDS));
        return cid;
    }

    public T remove(String cid) {
        // ConcurrentHashMap rejects null keys, so a null cid returns null before the maps are
        // read.
        if (cid == null) {
            return null;
        }
        ScheduledFuture<?> future = timeouts.remove(cid);
        if (future != null) {
            // cancel(false) does not interrupt a timeout task that is already running; that task
            // then finds the entry gone.
            future.cancel(false);
        }
        return callbacks.remove(cid);
    }
}
