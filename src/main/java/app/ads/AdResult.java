package app.ads;

/**
 * 广告加载/展示失败的结果: a code (0 when none was given) and a message.
 */
public class AdResult {
    public final int code;
    public final String message;

    public AdResult(String message) {
        this(0, message);
    }

    public AdResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdResult{code=" + code + ", message='" + message + "'}";
    }
}
