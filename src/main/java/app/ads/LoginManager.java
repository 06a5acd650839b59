package app.ads;

import android.content.Context;

import com.pelvivel.step.app.StepApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sign-in state of the app. The user service is a stand-in: user info comes from what
 * {@link AccountManager} stored.
 */
public final class LoginManager {

    public enum Type {
        N, Y
    }

    private static final LoginManager instance = new LoginManager();

    private final List<LoginCallback<LoginResult>> loginCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean loggedOut;
    private volatile LoginError loginError;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return StepApplication.getInstance();
    }

    public LoginState getLoginState() {
        if (AccountManager.isLoggedIn()) {
            return LoginState.LOGGED_IN;
        }
        return loggedOut ? LoginState.LOGGED_OUT : LoginState.UNKNOWN;
    }

    /** Wallet type of the account: Y once signed in. */
    public Type getType() {
        return AccountManager.isLoggedIn() ? Type.Y : Type.N;
    }

    /** The last sign-in error, or null. */
    public LoginError getLoginError() {
        return loginError;
    }

    /** The callback hears the next sign-in. */
    public void addLoginCallback(LoginCallback<LoginResult> callback) {
        loginCallbacks.add(callback);
    }

    /**
     * Signs in with a WeChat auth code. The sign-in service is a stand-in: the code is taken as
     * the session token and the account is stored; the callback then gets the user info, and the
     * callbacks added with {@link #addLoginCallback} hear the sign-in once.
     */
    public void loginWithWechat(String code, LoginCallback<UserInfo> callback) {
        if (code == null || code.isEmpty()) {
            loginError = new LoginError(-1, "empty auth code");
            for (LoginCallback<LoginResult> waiting : loginCallbacks) {
                loginCallbacks.remove(waiting);
                waiting.onError(loginError);
            }
            callback.onError(loginError);
            return;
        }
        LoginResult result = new LoginResult(Integer.toHexString(code.hashCode()), code);
        loginError = null;
        loggedOut = false;
        AccountManager.saveUser(result);
        for (LoginCallback<LoginResult> waiting : loginCallbacks) {
            loginCallbacks.remove(waiting);
            waiting.onSuccess(result);
        }
        callback.onSuccess(AccountManager.getUserInfo());
    }

    public void requestUserInfo(LoginCallback<UserInfo> callback) {
        if (AccountManager.isLoggedIn()) {
            callback.onSuccess(AccountManager.getUserInfo());
        } else {
            callback.onError(new LoginError(-1, "not signed in"));
        }
    }

    public void logout() {
        loggedOut = true;
        AccountManager.clear();
    }
}
