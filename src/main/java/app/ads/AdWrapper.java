package app.ads;

/**
 * A channel ad object wrapped by the SDK; AdTemplateJsonParser reads its template JSON.
 */
public class AdWrapper {
}
