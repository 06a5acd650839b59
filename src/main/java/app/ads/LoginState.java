/*
 * The three sign-in states. UNKNOWN means not signed in and no logout recorded.
 */
package app.ads;

public enum LoginState {
    UNKNOWN, LOGGED_IN, LOGGED_OUT
}
