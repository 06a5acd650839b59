/*
 * Gathers one task's answer. The task state goes to 1 when the status arrives. Every data chunk is
 * appended in memory. On finish the state goes to 2 and the status and all the collected bytes go
 * to the owner's listener.
 */
package app.ads;

import anet.channel.RequestCb;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/** Collects a RequestTask's answer from the session and hands it to the task's owner. */
public class RequestCallback implements RequestCb {
    private final RequestTask task;
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public RequestCallback(RequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        RequestTask.setState(task, 1);
    }

    @Override
    public void onDataReceive(byte[] data, boolean finished) {
        // Chunks are appended in arrival order, and nothing is delivered until onFinish.
        body.write(data, 0, data.length);
    }

    @Override
    public void onFinish(int code, String message) {
        RequestTask.setState(task, 2);
        // The buffer is never reset, so one instance serves exactly one request.
        RequestTask.getOwner(task).listener.onFinished(code, body.toByteArray());
    }
}
