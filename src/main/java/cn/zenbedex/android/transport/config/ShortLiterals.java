/*
 * Holds five short string constants, each computed once at class load by passing a hex string and
 * an int key to StringDecoder.decode.
 */
package cn.zenbedex.android.transport.config;

public class ShortLiterals {


    /**
     * Two hex characters give one decoded byte and four give two.
     */
    public static final String LITERAL_1 = StringDecoder.decode("3e", 119);

    public static final String LITERAL_2 = StringDecoder.decode("2762", 34);

    public static final String LITERAL_3 = StringDecoder.decode("3c", 11);

    public static final String LITERAL_4 = StringDecoder.decode("2c", 52);

    public static final String LITERAL_5 = StringDecoder.decode("2b67", 44);


}
