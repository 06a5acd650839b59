/*
 * Runnable that sends a prepared anet Request once, optionally adding stored cookies. It keeps the
 * handle returned by the send call so the request can be cancelled. The request is built from the
 * owner's options at construction. Static accessors let other code read the owner, request, state
 * and attempt count, and update state and attempts.
 */
package app.ads;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.util.StringUtils;

public class RequestTask implements CancelableTask {
    private RequestContext owner;
    private Request request;
    private int attempts = 0;
    private volatile boolean cancelled = false;
    private int state = 0;
    public volatile Cancelable cancelable = null;

    public RequestTask(RequestContext task) {
        this.owner = task;
        this.request = task.options.buildRequest();
    }

    public static int setState(RequestTask task, int state) {
        task.state = state;
        return state;
    }

    public static RequestContext getOwner(RequestTask task) {
        return task.owner;
    }

    /**
     * Post-increment: with attempts at 0 it returns 0 and leaves attempts at 1.
     */
    public static int nextAttempt(RequestTask task) {
        return task.attempts++;
    }

    public static int getAttempts(RequestTask task) {
        return task.attempts;
    }

    public static int getState(RequestTask task) {
        return task.state;
    }

    public static Request getRequest(RequestTask task) {
        return task.request;
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        if (this.cancelable != null) {
            this.cancelable.cancel();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        String cookie;
        if (!this.cancelled) {
            // Cookies are added only when enabled and the store has a non-empty value for the URL.
            // An existing Cookie header is kept and joined, so "a=1" and "b=2" become "a=1; b=2".
            if (this.owner.options.isCookieEnabled() && !TextUtils.isEmpty(cookie = CookieStore.getCookie(this.owner.options.getUrl()))) {
                Request.Builder newBuilder = this.request.newBuilder();
                String str = (String) this.request.getHeaders().get("Cookie");
                if (!TextUtils.isEmpty(str)) {
                    cookie = StringUtils.concatString(str, "; ", cookie);
                }
                newBuilder.addHeader("Cookie", cookie);
                this.request = newBuilder.build();
            }
            this.request.a.degraded = 2;
            Request request = this.request;
            request.a.sendBeforeTime = System.currentTimeMillis() - this.request.a.reqStart;
            this.cancelable = anet.channel.session.b.a(this.request, new RequestCallback(this));
        }
    }
}
