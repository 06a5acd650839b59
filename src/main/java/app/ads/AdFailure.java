package app.ads;

/** Why an HttpRequest failed (LoadCallback). */
public class AdFailure extends Exception {
}
