package app.ads;

/** A request's credentials were refused. */
public class HttpAuthException extends Exception {
}
