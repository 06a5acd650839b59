package app.ads;

/** A parsed answer to an HttpRequest (LoadCallback). */
public class AdResult2<T> {
}
