package app.ads;

/** One header of a RawHttpResponse: a() its name, b() its value. */
public final class RawHttpHeader {
    private final String name;
    private final String value;

    public RawHttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }
}
