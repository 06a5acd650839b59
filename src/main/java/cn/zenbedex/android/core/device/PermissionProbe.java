package cn.zenbedex.android.core.device;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Singleton that probes a fixed, ordered list of permission names and reports which ones the
 * package manager knows about, by position.
 */
public class PermissionProbe {
    private static final String PERMISSION_01 = decode("4b7b61380c17091b0201232410081b09", 65);
    private static final String PERMISSION_02 = decode("4516264132193606791779", 40);
    private static final String PERMISSION_03 = decode("4b0f614c2a51335d2e41270a780c64", 53);
    private static final String PERMISSION_04 = decode("4b4261013b1c3313301f2106260f351a3d5d6a576953", 120);
    private static final String PERMISSION_05 = decode("40496059701e3d123f51624f7c4a6f5d74527b58794d644b6546694d68", 118);
    private static final String PERMISSION_06 = decode("511272197e5435492c45315938126f04640f680d790d7a", 50);
    private static final String PERMISSION_07 = decode("4b256166226a3a7a326b32", 31);
    private static final String PERMISSION_08 = decode("4b5761142b053107355c35", 109);
    private static final String PERMISSION_09 = decode("4b69612a02060d0f05", 83);
    private static final String PERMISSION_10 = decode("4b056146275b3d4d3156", 63);
    private static final String PERMISSION_11 = decode("4b7661350c1a0916020c35203e21", 76);
    private static final String PERMISSION_12 = decode("4b0e614d2a50335c2e40270b6a006b076448204b2c4320", 52);
    private static final PermissionProbe INSTANCE = new PermissionProbe();
    /**
     * Order matters: toJsonIndexes reports positions in this list, so inserting or reordering
     * entries changes the meaning of every emitted index.
     */
    private List<String> permissions = null;

    private PermissionProbe() {
        this.permissions = new ArrayList<>();
        this.permissions.add(PERMISSION_01);
        this.permissions.add(PERMISSION_02);
        this.permissions.add(PERMISSION_03);
        this.permissions.add(PERMISSION_04);
        this.permissions.add(PERMISSION_05);
        this.permissions.add(PERMISSION_06);
        this.permissions.add(PERMISSION_07);
        this.permissions.add(PERMISSION_08);
        this.permissions.add(PERMISSION_09);
        this.permissions.add(PERMISSION_10);
        this.permissions.add(PERMISSION_11);
        this.permissions.add(PERMISSION_12);
    }

    /**
     * The instance is built eagerly at class load, so the list is filled once and shared by all
     * callers.
     */
    public static PermissionProbe getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a JSON array of list positions whose permission info lookup is non-null, e.g.
     * "[0,3,7]"; returns "[]" when none match.
     */
    public String toJsonIndexes(PackageManager pm) {
        final JSONArray arr = new JSONArray();
        if (this.permissions != null) {
            for (int i = 0, len = this.permissions.size(); i < len; i++) {
                if (PackageUtils.getPermissionInfo(pm, this.permissions.get(i)) != null) {
                    arr.put(i);
                }
            }
        }
        return arr.toString();
    }

    // Decodes a hex-encoded, XOR-chained string with the given key.
    public static String decode(String exv, int ex) {
        String rs = "";
        try {
            int len = exv.length() / 2;
            char[] chars = exv.toCharArray();
            byte[] data = new byte[len];
            String srcRaw = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                data[i] = (byte) ((((srcRaw.indexOf(chars[pos]) << 4) | srcRaw.indexOf(chars[pos + 1]))) & 255);
            }
            byte exByte = (byte) (54 ^ ex);
            data[0] = (byte) (data[0] ^ 40);
            byte prev = data[0];
            for (int i2 = 1; i2 < len; i2++) {
                byte next = data[i2];
                data[i2] = (byte) ((prev ^ data[i2]) ^ exByte);
                // The chain uses the encoded byte, not the decoded one, so each output byte
                // depends only on two adjacent input bytes.
                prev = next;
            }
            rs = new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }
}
