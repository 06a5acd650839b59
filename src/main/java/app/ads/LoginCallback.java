package app.ads;

/**
 * Answer of a sign-in or user request. Only onSuccess must be written.
 */
public interface LoginCallback<T> {
    void onSuccess(T result);

    default void onError(LoginError error) {
    }

    default void onFailure(String openId) {
    }

    default void onCancel(String message) {
    }

    default void setToken(String token) {
    }

    default void setResult(Boolean result) {
    }
}
