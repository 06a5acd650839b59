package cn.zenbedex.android.device.info;

import text.PathBuilder;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.zenbedex.android.collect.payload.ReportCollector;
import cn.zenbedex.android.transport.config.ConfigValues;
import cn.zenbedex.android.core.device.PermissionUtils;
import cn.zenbedex.android.policy.DeviceState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimCellInfoCollector {

    public static final String[] STRINGS = {decode("075576714e764f7d6951734a69", 63), decode("070e7629503e412e50355b324c0961", 100), decode("074b767353745820271b3f143803", 33), decode("07007630572348294e0563", 106), decode("071376314f3745316d1d651847235f2c583b", 121), decode("0749766e4c6a725c65476d4a4f71577e5069", 35), decode("072276185d095e1143086b24713f6b3960095a15", 72), decode("077b76415d505e484351676e7279616c7a71465e4a56", 17), decode("0711762b5d3a5e22433b6704721361067a1b", 123), decode("072176064c026e3d7b2a683f73224f0d4305", 75), decode("071d76394e3e4f357e18770d", 119), decode("0764765e5d4f5e57434e7c637576", 14), decode("0709763e50375017731b710e6c086d", 99), decode("0705763f5d33533c5931442a432367056e054b22432b", 111), decode("074e767b5b7b745d7d5d587a5073", 36)};

    private static final String PRIMARY_CLASS_NAME = decode("03056146224e23432b563a587f026e0b671e7f197e0e2974187d1168096f08783c54335b3559226e1f", 97);
    private static final String SERVICE_CLASS_NAME = decode("01586b4e76487b022113281a3d023a032d544e4a744e4d7f4476516e566f415b6d5462526045", 63);

    private static String join(String first, String second) {
        if (first == null || first.equals("")) {
            first = decode("4d", 86);
        }
        if (second == null || second.equals("")) {
            second = decode("4d", 45);
        }
        return PathBuilder.of(first).append(decode("4c", 7)).append(second).toString();
    }

    private static Object invokeNoArg(Object instance, Class cls, String methodName) {
        try {
            return cls.getDeclaredMethod(methodName).invoke(instance);
        } catch (Throwable exception) {
            return null;
        }
    }

    private static Object invokeObject(Object instance, Class cls, String methodName, Class[] paramTypes, Object... args) {
        try {
            return cls.getDeclaredMethod(methodName, paramTypes).invoke(instance, args);
        } catch (Throwable exception) {
            return null;
        }
    }

    private static String invokeString(Object instance, Class cls, String methodName, Class[] paramTypes, Object... args) {
        try {
            Object result = cls.getDeclaredMethod(methodName, paramTypes).invoke(instance, args);
            if (result == null) {
                return decode("4d", 79);
            }
            return result.toString().isEmpty() ? "" : result.toString();
        } catch (Throwable exception) {
            return decode("4d", 22);
        }
    }

    public static DeviceIdRecord queryRecord(int slotIndex, Context context) {
        Uri uri = Uri.parse(decode("030d6217731c69527c5227432e4a3b523c532b05771f731b74137d", 105));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{decode("3f6152", 63), decode("13437771417c", 49), decode("0902693e5f33", 96), decode("031570156b197c344d3b4133", 127), decode("0d3b6d", 93), decode("0d2960", 66)}, decode("13307702410f0512180d", 66), new String[]{String.valueOf(slotIndex)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int recordSub = cursor.getInt(cursor.getColumnIndex(decode("3f1e52", 64)));
                String iccId = cursor.getString(cursor.getColumnIndex(decode("095a69665f6b", 56)));
                String operatorName = cursor.getString(cursor.getColumnIndex(decode("035a705a6b567c7b4d74417c", 48)));
                int mcc = 0;
                int mnc = 0;
                DeviceState state = DeviceStateHolder.get(context).getState();
                if (state == null || state.allowsOperator()) {
                    mcc = cursor.getInt(cursor.getColumnIndex(decode("0d556d", 51)));
                    mnc = cursor.getInt(cursor.getColumnIndex(decode("0d0560", 110)));
                }
                String operatorCode = mcc + String.format(Locale.getDefault(), decode("45762720", 11), mnc);
                if (recordSub > 0) {
                    return new DeviceIdRecord(recordSub, iccId, operatorName, operatorCode);
                }
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static Map collect(Context context, TelephonyManager telephonyManager) {
        boolean collected = false;
        Map result = new HashMap();
        try {
            Class factoryClass = Class.forName(PRIMARY_CLASS_NAME);
            Object factory = factoryClass.getConstructor(new Class[]{Context.class}).newInstance(context);
            result = collectReflective(context, telephonyManager, factory, factoryClass);
            if (result.size() > 0) {
                collected = true;
            }
        } catch (Exception ignored) {
        }
        if (!collected && PermissionUtils.isApiAtLeast(23) && telephonyManager.getPhoneCount() == 2) {
            result = collectReflective(context, telephonyManager, telephonyManager, telephonyManager.getClass());
            if (result.size() > 0) {
                collected = true;
            }
        }
        if (!collected) {
            try {
                Class serviceClass = Class.forName(SERVICE_CLASS_NAME);
                Object service = context.getSystemService(decode("105f775e7c644e7a547e", 47));
                if (service == null) {
                    service = invokeNoArg(null, serviceClass, decode("073f760f570c50184900", 85));
                }
                result = collectReflective(context, telephonyManager, service, serviceClass);
                if (result.size() > 0) {
                    collected = true;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        return collected ? result : collectFallback(context, telephonyManager);
    }

    public static String collectSerial(Context context, TelephonyManager telephonyManager) {
        String simSerial = "";
        Class managerClass = telephonyManager.getClass();
        if (!PermissionUtils.isApiAtLeast(23)) {
            return simSerial;
        }
        try {
            if (managerClass.getName().equals(PRIMARY_CLASS_NAME) && PermissionUtils.isApiAtLeast(23)) {
                managerClass = telephonyManager.getClass();
            }
            DeviceIdRecord primary = queryRecord(0, context);
            DeviceIdRecord secondary = queryRecord(1, context);
            int subscriptionId = primary != null ? primary.getSubId() : 0;
            if (secondary != null) {
                secondary.getSubId();
            }
            String value0 = decode("4d", 86);
            if (primary != null) {
                value0 = primary.getSimSerial();
            } else {
                value0 = invokeString(telephonyManager, managerClass, STRINGS[5], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
            }
            String value1 = decode("4d", 73);
            if (secondary != null) {
                value1 = secondary.getSimSerial();
            }
            if (decode("4d", 105).equals(value0) && decode("4d", 38).equals(value1)) {
                value0 = telephonyManager.getSimSerialNumber();
            }
            return join(value0, value1);
        } catch (Throwable ignored) {
            return simSerial;
        }
    }

    public static Map collectReflective(Context context, TelephonyManager telephonyManager, Object service, Class serviceClass) {
        Map result = new HashMap();
        DeviceState state = DeviceStateHolder.get(context).getState();
        Class managerClass = serviceClass;
        Object managerInstance = service;
        if (serviceClass.getName().equals(PRIMARY_CLASS_NAME) && PermissionUtils.isApiAtLeast(23)) {
            managerClass = telephonyManager.getClass();
            managerInstance = telephonyManager;
        }
        DeviceIdRecord primary = queryRecord(0, context);
        DeviceIdRecord secondary = queryRecord(1, context);
        int subscriptionId = primary != null ? primary.getSubId() : 0;
        int secondarySubscriptionId = secondary != null ? secondary.getSubId() : 1;
        if (PermissionUtils.hasPhoneStatePermission(context)) {
            try {
                String imsi0 = "";
                String imsi1 = "";
                if (state == null || state.allowsImsi()) {
                    imsi0 = invokeString(managerInstance, managerClass, STRINGS[1], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
                    imsi1 = invokeString(managerInstance, managerClass, STRINGS[1], new Class[]{Integer.TYPE}, Integer.valueOf(secondarySubscriptionId));
                    if (decode("4d", 107).equals(imsi0) && decode("4d", 53).equals(imsi1)) {
                        imsi0 = telephonyManager.getSubscriberId();
                    }
                }
                result.put(STRINGS[1], join(imsi0, imsi1));
            } catch (Exception ignored) {
            }
            try {
                if (ConfigValues.DEVICE_ID_ENABLED) {
                    String imei0 = "";
                    String imei1 = "";
                    if (state == null || state.allowsImei()) {
                        imei0 = invokeString(managerInstance, managerClass, STRINGS[3], new Class[]{Integer.TYPE}, new Object[]{0});
                        imei1 = invokeString(managerInstance, managerClass, STRINGS[3], new Class[]{Integer.TYPE}, new Object[]{1});
                        if (decode("4d", 103).equals(imei0) && decode("4d", 6).equals(imei1)) {
                            imei0 = telephonyManager.getDeviceId();
                        }
                    }
                    result.put(STRINGS[3], join(imei0, imei1));
                } else {
                    result.put(STRINGS[3], "");
                }
            } catch (Exception ignored) {
            }
            try {
                String iccid0 = decode("4d", 86);
                String iccid1 = decode("4d", 121);
                if (state == null || state.allowsIccid()) {
                    if (primary != null) {
                        iccid0 = primary.getSimSerial();
                    } else {
                        iccid0 = invokeString(managerInstance, managerClass, STRINGS[5], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
                    }
                    if (secondary != null) {
                        iccid1 = secondary.getSimSerial();
                    }
                    if (decode("4d", 17).equals(iccid0) && decode("4d", 83).equals(iccid1)) {
                        iccid0 = telephonyManager.getSimSerialNumber();
                    }
                }
                result.put(STRINGS[5], join(iccid0, iccid1));
            } catch (Exception ignored) {
            }
        }
        String iso0 = invokeString(service, serviceClass, STRINGS[6], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
        if (decode("4d", 10).equals(iso0)) {
            iso0 = telephonyManager.getNetworkCountryIso();
        }
        String iso1 = invokeString(service, serviceClass, STRINGS[6], new Class[]{Integer.TYPE}, Integer.valueOf(secondarySubscriptionId));
        result.put(STRINGS[6], join(iso0, iso1));
        String name0 = decode("4d", 95);
        String name1 = "";
        if (primary != null) {
            name0 = primary.getOperatorName();
        } else {
            name0 = invokeString(service, serviceClass, STRINGS[7], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
        }
        if (decode("4d", 79).equals(name0)) {
            name0 = telephonyManager.getNetworkOperatorName();
        }
        if (secondary != null) {
            name1 = secondary.getOperatorName();
        }
        result.put(STRINGS[7], join(name0, name1));
        String code0 = decode("4d", 51);
        String code1 = "";
        if (primary != null) {
            code0 = primary.getOperatorCode();
        } else if (state == null || state.allowsOperator()) {
            code0 = invokeString(service, serviceClass, STRINGS[8], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
        }
        if (decode("4d", 74).equals(code0) && (state == null || state.allowsOperator())) {
            code0 = telephonyManager.getNetworkOperator();
        }
        if (secondary != null) {
            code1 = secondary.getOperatorCode();
        }
        result.put(STRINGS[8], join(code0, code1));
        String simOperator0 = "";
        String simOperator1 = "";
        if (state == null || state.allowsSimOperator()) {
            simOperator0 = invokeString(service, serviceClass, STRINGS[9], new Class[]{Integer.TYPE}, new Object[]{0});
            if (decode("4d", 97).equals(simOperator0)) {
                simOperator0 = telephonyManager.getSimOperatorName();
            }
            simOperator1 = invokeString(service, serviceClass, STRINGS[9], new Class[]{Integer.TYPE}, new Object[]{1});
        }
        result.put(STRINGS[9], join(simOperator0, simOperator1));
        String type0 = invokeString(service, serviceClass, STRINGS[10], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
        if (decode("4d", 27).equals(type0)) {
            type0 = telephonyManager.getPhoneType() + "";
        }
        String type1 = invokeString(service, serviceClass, STRINGS[10], new Class[]{Integer.TYPE}, Integer.valueOf(secondarySubscriptionId));
        result.put(STRINGS[10], join(type0, type1));
        String networkType0 = invokeString(service, serviceClass, STRINGS[11], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
        if (decode("4d", 96).equals(networkType0)) {
            networkType0 = telephonyManager.getNetworkType() + "";
        }
        String networkType1 = invokeString(service, serviceClass, STRINGS[11], new Class[]{Integer.TYPE}, Integer.valueOf(secondarySubscriptionId));
        result.put(STRINGS[11], join(networkType0, networkType1));
        String cell0 = "";
        String cell1 = "";
        if ((state == null || state.allowsCellInfo())) {
            if (!ConfigValues.CELL_LOCATION_DISABLED && PermissionUtils.hasPermissions(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                ReportCollector collector0 = new ReportCollector();
                ReportCollector collector1 = new ReportCollector();
                try {
                    Object loc0 = invokeObject(service, serviceClass, STRINGS[12], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
                    Object loc1 = invokeObject(service, serviceClass, STRINGS[12], new Class[]{Integer.TYPE}, Integer.valueOf(secondarySubscriptionId));
                    addCellLocation((CellLocation) loc0, collector0);
                    addCellLocation((CellLocation) loc1, collector1);
                } catch (Throwable ignored) {
                }
                try {
                    Object neighbours0 = invokeObject(service, serviceClass, STRINGS[13], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
                    Object neighbours1 = invokeObject(service, serviceClass, STRINGS[13], new Class[]{Integer.TYPE}, Integer.valueOf(secondarySubscriptionId));
                    addNeighbors((List) neighbours0, collector0);
                    addNeighbors((List) neighbours1, collector1);
                } catch (Throwable ignored) {
                }
                try {
                    Object infos0 = invokeObject(service, serviceClass, STRINGS[14], new Class[]{Integer.TYPE}, Integer.valueOf(subscriptionId));
                    Object infos1 = invokeObject(service, serviceClass, STRINGS[14], new Class[]{Integer.TYPE}, Integer.valueOf(secondarySubscriptionId));
                    addCellInfos((List) infos0, collector0);
                    addCellInfos((List) infos1, collector1);
                } catch (Throwable ignored) {
                }
                try {
                    cell0 = collector0.build();
                } catch (Throwable ignored) {
                    result.put(STRINGS[12], join(cell0, cell1));
                    return result;
                }
                try {
                    cell1 = collector1.build();
                } catch (Throwable ignored) {
                    result.put(STRINGS[12], join(cell0, cell1));
                    return result;
                }
                // For particular per-slot results, read the cells again through the TelephonyManager itself.
                try {
                    if (decode("3b1f", 113).equals(cell0) && decode("3b16", 120).equals(cell1)) {
                        List cellInfos = telephonyManager.getAllCellInfo();
                        if (cellInfos != null) {
                            addCellInfos(cellInfos, collector0);
                            cell0 = collector0.build();
                        }
                    }
                    if (decode("3b56", 56).equals(cell0) && decode("3b4e", 32).equals(cell1) && PermissionUtils.hasApiLevel(26)) {
                        CellLocation loc = telephonyManager.getCellLocation();
                        addCellLocation(loc, collector0);
                        cell0 = collector0.build();
                    }
                } catch (Throwable ignored) {
                }
                result.put(STRINGS[12], join(cell0, cell1));
                return result;
            }
        }
        result.put(STRINGS[12], join(cell0, cell1));
        return result;
    }

    public static Map collectFallback(Context context, TelephonyManager tm) {
        Map map = new HashMap();
        DeviceIdRecord sim0 = queryRecord(0, context);
        DeviceState deviceState = DeviceStateHolder.get(context).getState();

        if (PermissionUtils.hasPhoneStatePermission(context)) {
            try {
                String imsi = "";
                if (deviceState == null || deviceState.allowsImsi()) {
                    imsi = tm.getSubscriberId();
                }
                map.put(STRINGS[1], imsi);
            } catch (Exception ignored) {}

            try {
                if (ConfigValues.DEVICE_ID_ENABLED) {
                    String imei = "";
                    if (deviceState == null || deviceState.allowsImei()) {
                        imei = tm.getDeviceId();
                    }
                    map.put(STRINGS[3], imei);
                } else {
                    map.put(STRINGS[3], "");
                }
            } catch (Exception ignored) {}

            try {
                String iccid = "";
                if (deviceState == null || deviceState.allowsIccid()) {
                    iccid = sim0 != null ? sim0.getSimSerial() : tm.getSimSerialNumber();
                }
                map.put(STRINGS[5], iccid);
            } catch (Exception ignored) {}
        }

        map.put(STRINGS[6], tm.getNetworkCountryIso());

        String mnoName;
        String mno;
        if (sim0 != null) {
            mnoName = sim0.getOperatorName();
            mno = sim0.getOperatorCode();
        } else {
            mnoName = tm.getNetworkOperatorName();
            if (deviceState == null || deviceState.allowsOperator()) {
                mno = tm.getNetworkOperator();
            } else {
                mno = "";
            }
        }

        map.put(STRINGS[7], mnoName);
        map.put(STRINGS[8], mno);

        String operator = "";
        if ((deviceState == null || deviceState.allowsSimOperator()) && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            operator = tm.getSimOperatorName();
        }
        map.put(STRINGS[9], operator);

        int phoneType = tm.getPhoneType();
        map.put(STRINGS[10], phoneType + "");
        String network = String.valueOf(tm.getNetworkType());
        map.put(STRINGS[11], network);

        String cells = "";
        if ((deviceState == null || deviceState.allowsCellInfo()) && !ConfigValues.CELL_LOCATION_DISABLED && PermissionUtils.hasPermissions(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            ReportCollector cellBuilder = new ReportCollector();
            try {
                if (PermissionUtils.hasApiLevel(17)) {
                    CellLocation cellLocationInfo = tm.getCellLocation();
                    addCellLocation(cellLocationInfo, cellBuilder);
                } else {
                    List cellInfos = tm.getAllCellInfo();
                    if (cellInfos != null) {
                        addCellInfos(cellInfos, cellBuilder);
                    }
                }
            } catch (Throwable ignored) {}

            cells = cellBuilder.build();
        }
        map.put(STRINGS[12], cells);

        return map;
    }

    private static void addCellLocation(CellLocation cellLocationInfo, ReportCollector cellBuilder) {
        if (cellLocationInfo != null) {
            if (cellLocationInfo instanceof GsmCellLocation) {
                GsmCellLocation cellLocation = (GsmCellLocation) cellLocationInfo;
                cellBuilder.add(0, cellLocation.getLac(), cellLocation.getCid());
            } else if (cellLocationInfo instanceof CdmaCellLocation) {
                CdmaCellLocation cellLocation = (CdmaCellLocation) cellLocationInfo;
                cellBuilder.add(1, cellLocation.getNetworkId(), cellLocation.getSystemId(), cellLocation.getBaseStationId(), cellLocation.getBaseStationLatitude(), cellLocation.getBaseStationLongitude());
            }
        }
    }

    private static void addNeighbors(List neighbouringCellInfoList, ReportCollector cellBuilder) {
        if (neighbouringCellInfoList != null) {
            Iterator iterator = neighbouringCellInfoList.iterator();
            while (iterator.hasNext()) {
                NeighboringCellInfo neighboringCell = (NeighboringCellInfo) iterator.next();
                cellBuilder.add(0, neighboringCell.getLac(), neighboringCell.getCid(), neighboringCell.getRssi());
            }
        }
    }

    // Cell type codes: 0 GSM, 1 CDMA, 2 LTE, 3 WCDMA.
    @TargetApi(17)
    private static void addCellInfos(List cellInfos, ReportCollector cellBuilder) {
        int api = Build.VERSION.SDK_INT;
        if (cellInfos != null) {
            Iterator iterator = cellInfos.iterator();
            while (iterator.hasNext()) {
                CellInfo cellInfo = (CellInfo) iterator.next();
                if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                    CellIdentityGsm gsm = cellInfoGsm.getCellIdentity();
                    CellSignalStrengthGsm signalStrength = cellInfoGsm.getCellSignalStrength();
                    if (api >= 24) {
                        cellBuilder.add(0, gsm.getMnc(), gsm.getLac(), gsm.getCid(), gsm.getArfcn(), gsm.getBsic(), signalStrength.getDbm());
                    } else {
                        cellBuilder.add(0, gsm.getMnc(), gsm.getLac(), gsm.getCid(), 0, 0, signalStrength.getDbm());
                    }
                } else if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                    CellIdentityCdma cdma = cellInfoCdma.getCellIdentity();
                    CellSignalStrengthCdma signalStrength = cellInfoCdma.getCellSignalStrength();
                    cellBuilder.add(1, cdma.getNetworkId(), cdma.getSystemId(), cdma.getBasestationId(), cdma.getLatitude(), cdma.getLongitude(), signalStrength.getCdmaDbm());
                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                    if (cellInfoLte.isRegistered()) {
                        CellIdentityLte lte = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte signalStrength = cellInfoLte.getCellSignalStrength();
                        if (api >= 24) {
                            cellBuilder.add(2, lte.getMnc(), lte.getTac(), lte.getCi(), lte.getEarfcn(), lte.getPci(), signalStrength.getDbm());
                        } else {
                            cellBuilder.add(2, lte.getMnc(), lte.getTac(), lte.getCi(), 0, 0, signalStrength.getDbm());
                        }
                    }
                } else if (PermissionUtils.isApiAtLeast(18) && (cellInfo instanceof CellInfoWcdma)) {
                    CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma wcdma = cellInfoWcdma.getCellIdentity();
                    CellSignalStrengthWcdma signalStrength = cellInfoWcdma.getCellSignalStrength();
                    if (api >= 24) {
                        cellBuilder.add(3, wcdma.getMnc(), wcdma.getLac(), wcdma.getCid(), wcdma.getUarfcn(), wcdma.getPsc(), signalStrength.getDbm());
                    } else {
                        cellBuilder.add(3, wcdma.getMnc(), wcdma.getLac(), wcdma.getCid(), 0, 0, signalStrength.getDbm());
                    }
                }
            }
        }
    }

    public static String decode(String encoded, int key) {
        try {
            byte[] bytes = new byte[(encoded.length() / 2)];
            char[] chars = encoded.toCharArray();
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[index * 2]) << 4);
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[(index * 2) + 1]) | bytes[index]);
            }
            byte mask = (byte) (key ^ 104);
            bytes[0] = (byte) (bytes[0] ^ 96);
            byte previous = bytes[0];
            for (int index = 1; index < bytes.length; index++) {
                byte current = bytes[index];
                bytes[index] = (byte) ((previous ^ bytes[index]) ^ mask);
                previous = current;
            }
            return new String(bytes, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
