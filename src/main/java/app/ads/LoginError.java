package app.ads;

/** Why a sign-in or a user request failed. */
public class LoginError {
    public final int code;
    public final String message;

    public LoginError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
