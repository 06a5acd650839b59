// Stand-in: the result of the device-token service (TokenClient): code 0 with the token, or the
// error code.
package app.ads;

public class InitResult {
    public final long code;
    public String token;

    public InitResult(int code) {
        this.code = code;
    }
}
