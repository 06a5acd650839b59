package cn.zenbedex.android.collect.payload;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;
import cn.zenbedex.android.collect.metadata.Indexed;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.core.payload.DeviceInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Every slot starts out null until its loader runs. Loaders overwrite without merging, so calling
 * one twice keeps only the latest read.
 */
public class ConfigParser extends DeviceInfo implements Serializable {

    private static final String chars = "0123456789abcdef";

    @Indexed(213)
    public ConfigValue slot213;

    @Indexed(90)
    public ConfigValue slot90;

    @Indexed(87)
    public ConfigValue slot87;

    @Indexed(93)
    public ConfigValue slot93;

    @Indexed(26)
    public ConfigValue slot26;

    @Indexed(76)
    public ConfigValue slot76;

    @Indexed(113)
    public ConfigValue slot113;

    @Indexed(107)
    public ConfigValue slot107;

    @Indexed(72)
    public ConfigValue slot72;

    @Indexed(77)
    public ConfigValue slot77;

    @Indexed(25)
    public ConfigValue slot25;

    @Indexed(103)
    public ConfigValue slot103;

    @Indexed(29)
    public ConfigValue slot29;

    @Indexed(101)
    public ConfigValue slot101;

    @Indexed(50)
    public ConfigValue slot50;

    @Indexed(31)
    public ConfigValue slot31;

    @Indexed(112)
    public ConfigValue slot112;

    @Indexed(84)
    public ConfigValue slot84;

    @Indexed(127)
    public ConfigValue slot127;

    @Indexed(11)
    public ConfigValue slot11;

    @Indexed(64)
    public ConfigValue slot64;

    @Indexed(57)
    public ConfigValue slot57;

    @Indexed(78)
    public ConfigValue slot78;

    @Indexed(63)
    public ConfigValue slot63;

    @Indexed(121)
    public ConfigValue slot121;

    @Indexed(70)
    public ConfigValue slot70;

    @Indexed(206)
    public ConfigValue slot206;

    @Indexed(79)
    public ConfigValue slot79;

    @Indexed(202)
    public ConfigValue slot202;

    @Indexed(83)
    public ConfigValue slot83;

    @Indexed(41)
    public ConfigValue slot41;

    @Indexed(51)
    public ConfigValue slot51;

    @Indexed(129)
    public ConfigValue slot129;

    @Indexed(207)
    public ConfigValue slot207;

    @Indexed(40)
    public ConfigValue slot40;

    @Indexed(19)
    public ConfigValue slot19;

    @Indexed(69)
    public ConfigValue slot69;

    @Indexed(214)
    public ConfigValue slot214;

    @Indexed(108)
    public ConfigValue slot108;

    @Indexed(71)
    public ConfigValue slot71;

    @Indexed(86)
    public ConfigValue slot86;

    @Indexed(7)
    public ConfigValue slot7;

    @Indexed(98)
    public ConfigValue slot98;

    @Indexed(43)
    public ConfigValue slot43;

    @Indexed(106)
    public ConfigValue slot106;

    @Indexed(120)
    public ConfigValue slot120;

    @Indexed(118)
    public ConfigValue slot118;

    @Indexed(114)
    public ConfigValue slot114;

    @Indexed(100)
    public ConfigValue slot100;

    @Indexed(33)
    public ConfigValue slot33;

    @Indexed(6)
    public ConfigValue slot6;

    @Indexed(0)
    public ConfigValue slot0;

    @Indexed(110)
    public ConfigValue slot110;

    @Indexed(211)
    public ConfigValue slot211;

    @Indexed(30)
    public ConfigValue slot30;

    @Indexed(204)
    public ConfigValue slot204;

    @Indexed(67)
    public ConfigValue slot67;

    @Indexed(35)
    public ConfigValue slot35;

    @Indexed(49)
    public ConfigValue slot49;

    @Indexed(128)
    public ConfigValue slot128;

    @Indexed(10)
    public ConfigValue slot10;

    @Indexed(146)
    public ConfigValue slot146;

    @Indexed(20)
    public ConfigValue slot20;

    @Indexed(54)
    public ConfigValue slot54;

    @Indexed(201)
    public ConfigValue slot201;

    @Indexed(34)
    public ConfigValue slot34;

    @Indexed(66)
    public ConfigValue slot66;

    @Indexed(42)
    public ConfigValue slot42;

    @Indexed(23)
    public ConfigValue slot23;

    @Indexed(46)
    public ConfigValue slot46;

    @Indexed(134)
    public ConfigValue slot134;

    @Indexed(5)
    public ConfigValue slot5;

    @Indexed(22)
    public ConfigValue slot22;

    @Indexed(58)
    public ConfigValue slot58;

    @Indexed(75)
    public ConfigValue slot75;

    @Indexed(45)
    public ConfigValue slot45;

    @Indexed(85)
    public ConfigValue slot85;

    @Indexed(82)
    public ConfigValue slot82;

    @Indexed(105)
    public ConfigValue slot105;

    @Indexed(39)
    public ConfigValue slot39;

    @Indexed(38)
    public ConfigValue slot38;

    @Indexed(4)
    public ConfigValue slot4;

    @Indexed(144)
    public ConfigValue slot144;

    @Indexed(80)
    public ConfigValue slot80;

    @Indexed(1)
    public ConfigValue slot1;

    @Indexed(48)
    public ConfigValue slot48;

    @Indexed(44)
    public ConfigValue slot44;

    @Indexed(13)
    public ConfigValue slot13;

    @Indexed(55)
    public ConfigValue slot55;

    @Indexed(111)
    public ConfigValue slot111;

    @Indexed(62)
    public ConfigValue slot62;

    @Indexed(60)
    public ConfigValue slot60;

    @Indexed(37)
    public ConfigValue slot37;

    @Indexed(102)
    public ConfigValue slot102;

    @Indexed(96)
    public ConfigValue slot96;

    @Indexed(212)
    public ConfigValue slot212;

    @Indexed(14)
    public ConfigValue slot14;

    @Indexed(47)
    public ConfigValue slot47;

    @Indexed(17)
    public ConfigValue slot17;

    @Indexed(132)
    public ConfigValue slot132;

    @Indexed(138)
    public ConfigValue slot138;

    @Indexed(126)
    public ConfigValue slot126;

    @Indexed(91)
    public ConfigValue slot91;

    @Indexed(88)
    public ConfigValue slot88;

    @Indexed(97)
    public ConfigValue slot97;

    @Indexed(68)
    public ConfigValue slot68;

    @Indexed(104)
    public ConfigValue slot104;

    @Indexed(65)
    public ConfigValue slot65;

    @Indexed(12)
    public ConfigValue slot12;

    @Indexed(28)
    public ConfigValue slot28;

    @Indexed(32)
    public ConfigValue slot32;

    @Indexed(74)
    public ConfigValue slot74;

    @Indexed(9)
    public ConfigValue slot9;

    @Indexed(53)
    public ConfigValue slot53;

    @Indexed(135)
    public ConfigValue slot135;

    @Indexed(123)
    public ConfigValue slot123;

    @Indexed(145)
    public ConfigValue slot145;

    @Indexed(200)
    public ConfigValue slot200;

    @Indexed(92)
    public ConfigValue slot92;

    @Indexed(36)
    public ConfigValue slot36;

    @Indexed(61)
    public ConfigValue slot61;

    @Indexed(73)
    public ConfigValue slot73;

    @Indexed(3)
    public ConfigValue slot3;

    @Indexed(21)
    public ConfigValue slot21;

    @Indexed(52)
    public ConfigValue slot52;

    @Indexed(24)
    public ConfigValue slot24;

    @Indexed(15)
    public ConfigValue slot15;

    @Indexed(8)
    public ConfigValue slot8;

    @Indexed(27)
    public ConfigValue slot27;

    /**
     * The fetch runs inside this call. Any Throwable, including Errors, is turned into a failed
     * value instead of escaping to the loader methods.
     */
    private ConfigValue readValue(ReflectionProbe lazy) {

        ConfigValue backTrace = new ConfigValue();

        try {
            backTrace.object = lazy.fetch();
            backTrace.ok = true;
            // The typeId follows the runtime type: 1 for Boolean, 3 for Integer, 4 for Long, and 2
            // for anything else, including a null result.
            if (backTrace.object instanceof Boolean) backTrace.typeId = 1;
            else if (backTrace.object instanceof Integer) backTrace.typeId = 3;
            else if (backTrace.object instanceof Long) backTrace.typeId = 4;
            else backTrace.typeId = 2;

        } catch (Throwable th) {

            // On failure, object stays at whatever the new ConfigValue holds by default and typeId
            // keeps its default too. Only ok and errorMsg are set.
            backTrace.ok = false;
            backTrace.errorMsg = CollectorError.catchErr(th).toString();

        }

        return backTrace;
    }

    /**
     * This returns a new value and leaves the input untouched. ok and errorMsg are copied from the
     * input, so ok can be true even when parsing failed and the object is -1.
     */
    private ConfigValue toInteger(ConfigValue in) {

        ConfigValue conv = new ConfigValue();
        conv.errorMsg = in.errorMsg;
        conv.ok = in.ok;
        conv.typeId = 3;

        try {
            // A failed batch entry carries a null object, which makes parseInt throw. That entry
            // ends up as -1 with ok=false.
            conv.object = Integer.parseInt((String) in.object);

        } catch (Throwable th) {

            // -1 is the sentinel for both unparsable text and a missing value, so a genuine "-1"
            // reading cannot be told apart from a failure.
            conv.object = -1;
        }


        return conv;
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by k.
    public static String decode(String s, int k) {
        try {
            // Two hex digits make one byte. An odd trailing character is ignored, so for example
            // "abc" yields one byte.
            int len = s.length() / 2;

            char[] array = s.toCharArray();
            byte[] buf = new byte[len];
            for (int i = 0; i < len; i++) {
                // Only lowercase hex is accepted. Any other character gives indexOf of -1, which
                // corrupts the byte silently instead of throwing. For example, "2f" gives
                // (2<<4)|15 = 47.
                buf[i] = (byte) (((chars.indexOf(array[i * 2])) << 4) | chars.indexOf(array[i * 2 + 1]));

            }
            // The key depends only on the low byte of k ^ 10. For example, k=0 gives key 10.
            byte key = (byte) (k ^ 10);
            // For an empty input, len is 0 and this index throws. The catch then returns "".
            buf[0] ^= 47;
            byte prev = buf[0];
            for (int i2 = 1; i2 < len; i2++) {
                // The encoded byte is saved before it is overwritten, because each byte is chained
                // to the previous encoded byte, not the decoded one.
                byte current = buf[i2];
                // Decoding byte i needs encoded byte i-1, so this loop must run in ascending order
                // and cannot be parallelised or reversed.
                buf[i2] = (byte) (prev ^ buf[i2] ^ key);
                prev = current;
            }
            // Any failure, including an invalid charset or out-of-range index, is printed and
            // yields "". Callers therefore cannot tell a decode error from an empty result.
            return new String(buf, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    // Splits one probed string into count values; on a count mismatch or error all entries stay failed.
    private Map<Integer, ConfigValue> readBatch(ReflectionProbe lazy, int count) {

        Map<Integer, ConfigValue> map = new HashMap<>();

        for (int i = 0; i < count; i++) {
            ConfigValue backTrace = new ConfigValue();
            backTrace.ok = false;
            backTrace.typeId = 2;
            map.put(i, backTrace);
        }

        try {

            // A null result from fetch makes split throw, and a non-String result makes the cast
            // throw. Both land in the catch below, which marks every entry failed.
            String batchInfo = (String) lazy.fetch();
            // The negative limit keeps trailing empty fields. For example, "a,," splits into three
            // entries rather than one, so empty trailing values still count toward count.
            String[] strings = batchInfo.split(decode("73305e32", 56), -2);
            // On a length mismatch, every entry stays failed with a null object and no errorMsg.
            // That is how callers can tell a wrong field count from a thrown error.
            if (strings.length != count) return map;

            for (int i = 0; i < count; i++) {

                // The entry is updated in place. Putting it back under the same key leaves the map
                // unchanged.
                ConfigValue backTrace = map.get(i);
                backTrace.object = strings[i];
                backTrace.ok = true;
                map.put(i, backTrace);
            }

        } catch (Throwable th) {

            // This also resets entries the loop above had already filled, so a batch either
            // succeeds as a whole or fails as a whole. Filled objects are not cleared, though.
            for (int i = 0; i < count; i++) {

                ConfigValue backTrace = map.get(i);
                backTrace.ok = false;
                backTrace.errorMsg = CollectorError.catchErr(th).toString();
                map.put(i, backTrace);
            }
        }

        return map;
    }

    /**
     * This mirrors toInteger for long values: typeId 4, the input's ok and errorMsg are kept, and
     * the sentinel on any failure is -1L.
     */
    private ConfigValue toLong(ConfigValue in) {

        ConfigValue conv = new ConfigValue();
        conv.errorMsg = in.errorMsg;
        conv.ok = in.ok;
        conv.typeId = 4;

        try {
            conv.object = Long.parseLong((String) in.object);

        } catch (Throwable th) {

            // The cast keeps the boxed object a Long rather than an Integer, consistent with
            // typeId 4.
            conv.object = (long) -1;
        }


        return conv;
    }

    /**
     * The batch must contain exactly three fields even though position 1 is not stored. If a field
     * is removed upstream, every slot in this group fails.
     */
    public void loadSlotGroup57(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 3);

        slot57 = map.get(0);

        // Position 1 of this batch is skipped on purpose and goes to no slot.
        slot58 = map.get(2);
    }

    public void loadSlot207(ReflectionProbe lazy) {

        slot207 = readValue(lazy);
    }

    public void loadSlot127(ReflectionProbe lazy) {

        slot127 = readValue(lazy);
    }

    /**
     * slot144 is also written by loadSlot144. Whichever loader runs last decides its value.
     */
    public void loadSlotGroup211(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot211 = map.get(0);

        slot144 = map.get(1);
    }

    public void loadSlot53(ReflectionProbe lazy) {

        slot53 = readValue(lazy);
    }

    public void loadSlotGroup65(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 3);

        slot65 = toInteger(map.get(0));

        slot64 = map.get(1);

        slot66 = toInteger(map.get(2));
    }

    public void loadSlot101(ReflectionProbe lazy) {

        slot101 = readValue(lazy);
    }

    public void loadSlotGroup72(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 3);

        slot72 = toLong(map.get(0));

        slot73 = map.get(1);

        slot74 = map.get(2);
    }

    public void loadSlotGroup40(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot40 = map.get(0);

        slot41 = map.get(1);
    }

    public void loadSlot134(ReflectionProbe lazy) {

        slot134 = readValue(lazy);
    }

    public void loadSlot107(ReflectionProbe lazy) {

        slot107 = readValue(lazy);
    }

    public void loadSlot144(ReflectionProbe lazy) {

        slot144 = readValue(lazy);
    }

    public void loadSlotGroup201(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot201 = map.get(0);

        slot202 = map.get(1);
    }

    public void loadSlot123(ReflectionProbe lazy) {

        slot123 = readValue(lazy);
    }

    public void loadSlot212(ReflectionProbe lazy) {

        slot212 = readValue(lazy);
    }

    public void loadSlot214(ReflectionProbe lazy) {

        slot214 = readValue(lazy);
    }

    /**
     * This always returns 0, whatever the fetch did. Check slot90.ok for the outcome.
     */
    public int loadSlot90(ReflectionProbe lazy) {

        slot90 = readValue(lazy);
        return 0;
    }

    public void loadSlot102(ReflectionProbe lazy) {

        slot102 = readValue(lazy);
    }

    /**
     * This always returns 0, whatever the fetch did. Check slot200.ok for the outcome.
     */
    public int loadSlot200(ReflectionProbe lazy) {

        slot200 = readValue(lazy);
        return 0;
    }

    public void loadSlot50(ReflectionProbe lazy) {

        slot50 = readValue(lazy);
    }

    public void loadSlotGroup120(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot120 = map.get(0);

        slot121 = map.get(1);
    }

    public void loadSlot126(ReflectionProbe lazy) {

        slot126 = readValue(lazy);
    }

    public void loadSlot35(ReflectionProbe lazy) {

        slot35 = readValue(lazy);
    }

    public void loadSlot91(ReflectionProbe lazy) {

        slot91 = readValue(lazy);
    }

    public void loadSlotGroup77(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot77 = toLong(map.get(0));

        slot78 = toLong(map.get(1));
    }

    public void loadSlot34(ReflectionProbe lazy) {

        slot34 = readValue(lazy);
    }

    /**
     * This always returns 0. Failure shows only through the ok flags of slot0 and slot1.
     */
    public int loadSlotGroup0(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot0 = map.get(0);

        slot1 = map.get(1);
        return 0;
    }

    /**
     * The seven fields map to slots 67 through 71, followed by 79 and 80. The batch order, not the
     * slot numbers, decides which value lands where.
     */
    public void loadSlotGroup67(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 7);

        slot67 = map.get(0);

        slot68 = map.get(1);

        slot69 = map.get(2);

        slot70 = map.get(3);

        slot71 = map.get(4);

        slot79 = map.get(5);

        slot80 = map.get(6);
    }

    public void loadSlot118(ReflectionProbe lazy) {

        slot118 = readValue(lazy);
    }

    public void loadSlot48(ReflectionProbe lazy) {

        slot48 = readValue(lazy);
    }

    public void loadSlot100(ReflectionProbe lazy) {

        slot100 = readValue(lazy);
    }

    public void loadSlot39(ReflectionProbe lazy) {

        slot39 = readValue(lazy);
    }

    /**
     * The native export call runs after the slot is filled, and it runs even when the read failed,
     * because readValue never throws.
     */
    public void loadSlot51(ReflectionProbe lazy) {

        slot51 = readValue(lazy);
        HelperJNI.exprot(11, new Object[]{-1});
    }

    public void loadSlot105(ReflectionProbe lazy) {

        slot105 = readValue(lazy);
    }

    public void loadSlot82(ReflectionProbe lazy) {

        slot82 = readValue(lazy);
    }

    public void loadSlot146(ReflectionProbe lazy) {

        slot146 = readValue(lazy);
    }

    public void loadSlot92(ReflectionProbe lazy) {

        slot92 = readValue(lazy);
    }

    public void loadSlot52(ReflectionProbe lazy) {

        slot52 = readValue(lazy);
    }

    public void loadSlot97(ReflectionProbe lazy) {

        slot97 = readValue(lazy);
    }

    /**
     * The last two of the six fields are parsed as integers. If the batch reports a different
     * field count, every slot in the group fails, and those two get -1.
     */
    public void loadSlotGroup28(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 6);

        slot28 = map.get(0);

        slot29 = map.get(1);

        slot30 = map.get(2);

        slot31 = map.get(3);

        slot32 = toInteger(map.get(4));

        slot33 = toInteger(map.get(5));
    }

    public void loadSlot55(ReflectionProbe lazy) {

        slot55 = readValue(lazy);
    }

    public void loadSlot108(ReflectionProbe lazy) {

        slot108 = readValue(lazy);
    }

    public void loadSlot135(ReflectionProbe lazy) {

        slot135 = readValue(lazy);
    }

    public void loadSlot96(ReflectionProbe lazy) {

        slot96 = readValue(lazy);
    }

    public void loadSlot145(ReflectionProbe lazy) {

        slot145 = readValue(lazy);
    }

    /**
     * This always returns 0, whatever the fetch did. Check slot87.ok for the outcome.
     */
    public int loadSlot87(ReflectionProbe lazy) {

        slot87 = readValue(lazy);
        return 0;
    }

    public void loadSlot86(ReflectionProbe lazy) {

        slot86 = readValue(lazy);
    }

    public void loadSlotGroup15(ReflectionProbe lazy) {

        // Thirteen fields are required, but positions 1 and 3 are not assigned to any slot. The
        // count has to keep them so the remaining indices line up.
        Map<Integer, ConfigValue> map = readBatch(lazy, 13);

        slot15 = map.get(0);

        slot17 = map.get(2);

        slot19 = map.get(4);

        slot20 = map.get(5);

        slot21 = map.get(6);

        slot22 = map.get(7);

        slot23 = map.get(8);

        slot24 = map.get(9);

        slot25 = map.get(10);

        slot26 = map.get(11);

        slot27 = map.get(12);
    }

    public void loadSlot213(ReflectionProbe lazy) {

        slot213 = readValue(lazy);
    }

    /**
     * This always returns 0, whether the batch succeeded or not. Check the slots' ok flags to
     * learn the outcome.
     */
    public int loadSlotGroup3(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 3);

        slot3 = map.get(0);

        slot83 = toInteger(map.get(1));

        slot128 = map.get(2);
        return 0;
    }

    public void loadSlot204(ReflectionProbe lazy) {

        slot204 = readValue(lazy);
    }

    public void loadSlot93(ReflectionProbe lazy) {

        slot93 = readValue(lazy);
    }

    public void loadSlot45(ReflectionProbe lazy) {

        slot45 = readValue(lazy);
    }

    public void loadSlot106(ReflectionProbe lazy) {

        slot106 = readValue(lazy);
    }

    public void loadSlotGroup112(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot112 = map.get(0);

        slot113 = map.get(1);
    }

    public void loadSlot111(ReflectionProbe lazy) {

        slot111 = readValue(lazy);
    }

    public void loadSlot85(ReflectionProbe lazy) {

        slot85 = readValue(lazy);
    }

    public void loadSlot46(ReflectionProbe lazy) {

        slot46 = readValue(lazy);
    }

    public void loadSlot98(ReflectionProbe lazy) {

        slot98 = readValue(lazy);
    }

    public void loadSlot49(ReflectionProbe lazy) {

        slot49 = readValue(lazy);
    }

    public void loadSlot206(ReflectionProbe lazy) {

        slot206 = readValue(lazy);
    }

    public void loadSlot114(ReflectionProbe lazy) {

        slot114 = readValue(lazy);
    }

    /**
     * All three fields become longs. If the batch fails, each one gets -1L and ok=false.
     */
    public void loadSlotGroup42(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 3);

        slot42 = toLong(map.get(0));

        slot43 = toLong(map.get(1));

        slot44 = toLong(map.get(2));
    }

    public void loadSlotGroup61(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 3);

        slot61 = map.get(0);

        slot62 = map.get(1);

        slot63 = toInteger(map.get(2));
    }

    public void loadSlotGroup75(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot75 = toLong(map.get(0));

        slot76 = toLong(map.get(1));
    }

    public void loadSlot132(ReflectionProbe lazy) {

        slot132 = readValue(lazy);
    }

    public void loadSlotGroup37(ReflectionProbe lazy) {

        Map<Integer, ConfigValue> map = readBatch(lazy, 2);

        slot37 = map.get(0);

        slot38 = map.get(1);
    }

    public void loadSlot104(ReflectionProbe lazy) {

        slot104 = readValue(lazy);
    }

    public void loadSlot84(ReflectionProbe lazy) {

        slot84 = readValue(lazy);
    }

    public void loadSlot138(ReflectionProbe lazy) {

        slot138 = readValue(lazy);
    }

    public void loadSlot129(ReflectionProbe lazy) {

        slot129 = readValue(lazy);
    }

    public void loadSlotGroup4(ReflectionProbe lazy) {

        // Twelve fields are expected. Only the first is parsed as an integer, and the rest stay as
        // raw strings with typeId 2.
        Map<Integer, ConfigValue> map = readBatch(lazy, 12);

        slot4 = toInteger(map.get(0));

        slot5 = map.get(1);

        slot6 = map.get(2);

        slot7 = map.get(3);

        slot8 = map.get(4);

        slot9 = map.get(5);

        slot10 = map.get(6);

        slot11 = map.get(7);

        slot12 = map.get(8);

        slot13 = map.get(9);

        slot14 = map.get(10);

        slot110 = map.get(11);
    }

    public void loadSlot54(ReflectionProbe lazy) {

        slot54 = readValue(lazy);
    }

    public void loadSlot103(ReflectionProbe lazy) {

        slot103 = readValue(lazy);
    }

    public void loadSlot88(ReflectionProbe lazy) {

        slot88 = readValue(lazy);
    }

    public void loadSlot47(ReflectionProbe lazy) {

        slot47 = readValue(lazy);
    }

    public void loadSlot36(ReflectionProbe lazy) {

        slot36 = readValue(lazy);
    }

    public void loadSlot60(ReflectionProbe lazy) {

        slot60 = readValue(lazy);
    }

}
