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
    private final AppConfig config = new AppConfig();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return StepApplication.getInstance();
    }

    public AppConfig getConfig() {
        return config;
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

    /** A sign-in finished: the account is stored and the waiting callbacks hear it once. */
    public void onLogin(LoginResult result) {
        loginError = null;
        loggedOut = false;
        AccountManager.saveUser(result);
        for (LoginCallback<LoginResult> callback : loginCallbacks) {
            loginCallbacks.remove(callback);
            callback.onSuccess(result);
        }
    }

    public void requestUserInfo(LoginCallback<UserInfo> callback) {
        if (AccountManager.isLoggedIn()) {
            callback.onSuccess(AccountManager.getUserInfo());
        } else {
            loginError = new LoginError(-1, "not signed in");
            callback.onError(loginError);
        }
    }

    public void logout() {
        loggedOut = true;
        AccountManager.clear();
    }
}
