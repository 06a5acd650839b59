/*
 * Bridges ReportRequest callbacks to a LoginCallback. Success stores the token's string form and
 * then sets the result to TRUE, and errors are forwarded unchanged.
 */
package app.ads;

import androidx.annotation.NonNull;

public class ResultCallbackAdapter implements ReportRequest.Callback {
    public final LoginCallback delegate;

    public ResultCallbackAdapter(LoginCallback cb) {
        this.delegate = cb;
    }

    @Override
    public void onSuccess(@NonNull Object token) {
        this.delegate.setToken(token.toString());
        this.delegate.setResult(Boolean.TRUE);
    }

    @Override
    public void onError(LoginError error) {
        this.delegate.onError(error);
    }
}
