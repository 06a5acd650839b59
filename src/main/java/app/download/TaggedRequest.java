/*
 * A PackageRecord copy that also carries an endpoint, a JSON body, a code and a signature, and
 * reports the endpoint as its label.
 */
package app.download;

public class TaggedRequest extends PackageRecord {

    private String endpoint;
    private String body;
    private int code;
    private String signature2;

    /**
     * The record is copied through the superclass constructor, then the four extra values are set.
     */
    public TaggedRequest(PackageRecord r, String endpoint, String json, int code, String signature2) {

        super(r);
        this.body = json;
        this.code = code;
        this.endpoint = endpoint;
        this.signature2 = signature2;

    }

    /**
     * Returns the endpoint instead of a label taken from the package.
     */
    @Override
    public String loadAppLabel() {

        return this.endpoint;
    }

    public String getBody() { return this.body; }

    public int getCode() { return code; }

    public String getSignature2() { return signature2; }

}
