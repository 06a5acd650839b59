package app.ads;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/** Orders Wi-Fi scan results by signal, strongest first. */
public class ScanResultComparator implements Comparator<ScanResult> {
    @Override
    public int compare(ScanResult a, ScanResult b) {
        return Integer.compare(b.level, a.level);
    }
}
