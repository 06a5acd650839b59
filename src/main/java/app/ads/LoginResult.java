package app.ads;

/** What a sign-in hands back. */
public class LoginResult {
    public final String userId;
    public final String token;

    public LoginResult(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
