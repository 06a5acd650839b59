package app.ads;

/**
 * Holds a GDT express native ad; a NativeExpressMediaAdapter is made for it.
 */
public class NativeExpressHolder {
}
