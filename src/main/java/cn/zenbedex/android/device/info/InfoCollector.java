package cn.zenbedex.android.device.info;

import android.content.Context;

/**
 * The SDK's second collector facade (missing from the tree), with the members its adapters call.
 * No member's name says what it reads, so every one is a plain stand-in answering null.
 */
public class InfoCollector {

    public static Object collectContextInfo(Context context) {
        return null;
    }

    public static Object collectContextInfoAlt(Context context) {
        return null;
    }

    public static Object collectContextInfoB(Context context) {
        return null;
    }

    public static Object collectContextInfoC(Context context) {
        return null;
    }

    public static Boolean queryFlag(Context context) {
        return null;
    }

    public static Object collectStaticInfoA() {
        return null;
    }

    public static Object collectStaticInfoB() {
        return null;
    }

    public static Object collectStaticInfoC() {
        return null;
    }

    public static Object collectStaticInfoD() {
        return null;
    }

    public static Object collectStaticInfoE() {
        return null;
    }

    public static Object collectStaticInfoF() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        return null;
    }

    public static Object collectStaticInfoG() {
        return null;
    }

    public static Object collectStaticInfoH() {
        return null;
    }
}
