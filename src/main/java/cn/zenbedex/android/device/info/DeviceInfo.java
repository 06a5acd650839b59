package cn.zenbedex.android.device.info;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenbedex.android.transport.config.StringDecoder;
import cn.zenbedex.android.core.device.PackageUtils;
import cn.zenbedex.android.core.device.PermissionUtils;
import cn.zenbedex.android.core.device.StringHelper;
import cn.zenbedex.android.shell.common.HelperJNI;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that collect device, network, package and runtime values; every method is
 * stateless and most return an empty string or 0 when a lookup fails.
 */
public class DeviceInfo {

    // Decodes a hex string whose bytes are XOR-chained with the given tag.
    public static String decode(String media,int tag) {
        byte[] bytes = null;

        try {
            String s = media;
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            String hexString = "0123456789abcdef";
            bytes = new byte[length];

            //将加密好的十六进制转换为byte数组
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((hexString.indexOf(chars[i * 2])) << 4 | (hexString
                        .indexOf(chars[(i * 2) + 1])));
            }
        
        
            // Only the low 8 bits of t affect the result, because each XOR is cast back to a byte.
            int t = tag;
            t ^= 0x2f;
            
            bytes[0] ^= 0x53;
            byte last =bytes[0];
            for(int i=1;i<bytes.length;i++)
            {
                byte old = bytes[i];
                bytes[i] = (byte) (last ^ bytes[i]^t );
                // The chain uses the encoded byte, not the decoded one, so each output byte
                // depends only on its own input byte and the one before it.
                last = old;
            }
            
            //将解密好的byte数组转化成字符串
            return new String(bytes,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }	
		
	@TargetApi(9)
	private static String getPrefixLengths(NetworkInterface wlanInterface) {
        // Builds a separator-joined list of prefix lengths, one for each valid host address on the
        // interface.
        String prefix = "";
        for (InterfaceAddress ifa : wlanInterface.getInterfaceAddresses()) {
            String address = ifa.getAddress().getHostAddress();
            if (StringHelper.isValidHost(address)) {
                short networkPrefixLength = ifa.getNetworkPrefixLength();
                prefix += StringHelper.formatPrefixLength(networkPrefixLength)
                        + decode("7f",100);
            }
        }
        // Drops the trailing one-character separator; a single-character result is returned
        // unchanged.
        if (prefix.length() > 1) {
            return prefix.substring(0, prefix.length() - 1);
        }
        return prefix;
    }
	   /**
	    * Only names[0] selects the list output, so an empty names array throws
	    * ArrayIndexOutOfBoundsException once the interface scan has finished. Without INTERNET
	    * permission, or on SocketException, the map is empty or partly filled.
	    */
	   public static Map getNetworkInfo(Context context, String... names) {
	        Map networkInfo = new HashMap();
	        if (PermissionUtils.hasPermission(context,
	                Manifest.permission.INTERNET)) {
	            List<String> interfaceList = new ArrayList<String>();
	            try {
	                List<NetworkInterface> interfaces = Collections
	                        .list(NetworkInterface.getNetworkInterfaces());
	                String ipString = "";
	                String wlanAddress = "";
	                for (NetworkInterface netInterface : interfaces) {
	                    String interfaceName = netInterface.getName();
	                    interfaceList.add(interfaceName);
	                    for (InetAddress inetAddress : Collections
	                            .list(netInterface.getInetAddresses())) {
	                        if (!inetAddress.isLoopbackAddress()) {
	                            String s = inetAddress.getHostAddress();
	                            if (StringHelper.isValidHost(s)) {
	                                ipString += s + decode("7f",93);
	                            }
	                            // wlanAddress is updated even for addresses that fail isValidHost,
	                            // so it holds the last non-loopback address seen, and it carries
	                            // over from earlier interfaces when this one has none.
	                            wlanAddress = s;
	                        }
	                    }
	                    if(InfoKeys.WLAN_IFACE.equals(interfaceName))
	                    {
	                        networkInfo.put(InfoKeys.WLAN_MASK_KEY, getPrefixLengths(netInterface));
	                        networkInfo.put(InfoKeys.WLAN_IFACE, wlanAddress);
	                    }
	                        
                    
	                    else if (InfoKeys.ETH_IFACE.equals(interfaceName))
	                    {
	                        networkInfo.put(InfoKeys.ETH_MASK_KEY, getPrefixLengths(netInterface));
	                        networkInfo.put(InfoKeys.ETH_IFACE, wlanAddress);
	                    }
	                        
                    	                        
	                }
	                if ( InfoKeys.IP_LIST_KEY.equals(names[0]) ) {
  	                    // Strips the trailing separator; a blank list stores "".
  	                    networkInfo.put(InfoKeys.IP_LIST_KEY, (!StringHelper.isEmpty(ipString)) ? ipString.substring(0, ipString.length() - 1) : "");
                    } else if (InfoKeys.IFACE_LIST_KEY.equals(names[0])) {
                    	String ifaceList = interfaceList.toString();
                        // List.toString gives "[a, b]", so removing the brackets leaves names
                        // joined by ", ".
                        networkInfo.put(InfoKeys.IFACE_LIST_KEY, ifaceList.substring(1, ifaceList.length() - 1));
                    }
	            } catch (SocketException e) {
	            }
	        }
	        return networkInfo;
	    }

	 @TargetApi(9)
	    public static String getMacAddress(String addr) {
	        try {
	            NetworkInterface netInterface = NetworkInterface
	                    .getByInetAddress(InetAddress.getByName(addr));
	            if (netInterface != null) {
	                return StringHelper.toMacString(netInterface
	                        .getHardwareAddress());
	            }
	        } catch (Exception ex) {
	        }
	        return "";
	    }

	 /**
	  * On Lollipop and later, with network-state permission, DNS servers are gathered from every
	  * network whose type matches the active connection. Without an active connection the result
	  * is "", and the other sources are not tried.
	  */
	 public static String getDnsServers(Context context, ConnectivityManager cm, WifiManager wm) {
	        String dnsString = "";
	        if (PermissionUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP) && PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
	            NetworkInfo connection = cm.getActiveNetworkInfo();
	            if (connection != null) {
	                int connectionType = connection.getType();
	                Network[] networks = cm.getAllNetworks();
	                for (Network network : networks) {
	                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
	                    if (networkInfo != null && networkInfo.getType() == connectionType) {
	                        // getLinkProperties can return null for a network that has gone away;
	                        // that NPE is not caught here.
	                        LinkProperties linkProperties = cm.getLinkProperties(network);
	                        List<InetAddress> servers = linkProperties.getDnsServers();
	                        for (InetAddress server : servers) {
	                            if (dnsString.length() > 0) {
	                                dnsString += decode("7f",106);
	                            }
	                            dnsString += server.getHostAddress();
	                        }
	                    }
	                }
	            }
	        } else if (PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE) && wm.isWifiEnabled()) {
	            // This fallback always yields two entries with a separator between them, even when
	            // the DHCP values are zero.
	            DhcpInfo dhcpInfo = wm.getDhcpInfo();
	            dnsString += StringHelper.formatIp(dhcpInfo.dns1);
	            dnsString += decode("7f",99);
	            dnsString += StringHelper.formatIp(dhcpInfo.dns2);
	        } else {
	            dnsString += PackageUtils.getProperty(decode("3d4d7f17351d285f",105));
	            dnsString += decode("7f",31);
	            dnsString += PackageUtils.getProperty(decode("3d017f5b35512810",37));
	        }
	        return dnsString;
	    }

	    // Looks for known frames in the current call stack.
	    public static int getStackFlags() {
	    	int flags = 0;
	    	try {
				// The exception is thrown only to capture the current call stack.
				throw new Exception(decode("370a751b730c2744204424",36));
			} catch (Exception e) {
				StackTraceElement[] stes = e.getStackTrace();
				int count = 0;
				for (StackTraceElement stackTraceElement : stes) {

	                if (decode("37442f183215264d694263547e52731825103a0c2c0d667b4e6452725354634f6e4c6c",106).equals(
	                		stackTraceElement.getClassName())
	                		&& decode("3e246523",7).equals(
	                 		stackTraceElement.getMethodName())) {
	                
	                    flags |= 2;
	                }	      
	                
	                if (decode("375b2f07320a2652695d634b7e4d7307250f3a132c1266644e7b526d534b63506e536c",117).equals(
	                		stackTraceElement.getClassName())
	                		&& decode("3b4f67456f4c426b426f4c6e6546745a7351",105).equals(
	                 		stackTraceElement.getMethodName())) {
	                            	
	                	flags |= 4;
	                }	                	                	           
	                
	                if (decode("304361002e0f2419391f3455735269437e5f715233132f4e5b6d45655e747253754e",96).equals(
	                		stackTraceElement.getClassName())) {
	                	count++;
	                	// Set on exactly the second occurrence; later occurrences change nothing.
	                	if(count==2){
	                		flags |= 0x200;
	                	}
	                }	 
	                
	                if (decode("302561663c7428733371762c703b613c672f723e395d272a31",6).equals(
	                		stackTraceElement.getClassName())
	                		&& decode("3a66717f757174",78).equals(
	                 		stackTraceElement.getMethodName())) {
	                	            	
	                	flags |= 0x400;
	                }	    
	                
	            
				}
			}
			return flags;
	    }
	    
		// Returns 1 when the first dex entry of the loader's path list contains nowDex.
		private static int scanClassLoader(ClassLoader classLoader, String nowDex) {
			if (classLoader == null) {
				return 0;
			}
			if (!(classLoader instanceof BaseDexClassLoader)) {
				return 0;
			}
			try {
				String classdexfiles = decode("3747695d765f330239083e19365a5c7b415370466c6249784e",109);
				String PathList = decode("3756694c764e331339193e08364b5c6a414270576c7349694e392f1026182e1334",124);
				String filedexElements = decode("377a7947504e5846535c54",84);
				String PathDexFile = decode("2778485f4e44494d",76);
				String PathorigDexFile = decode("2322653e411b5b1c",28);
				
				@SuppressWarnings("rawtypes")
				Class classdexfile = Class.forName(classdexfiles);
				@SuppressWarnings("rawtypes")
				Class PathListClass = Class.forName(PathList);
				@SuppressWarnings("rawtypes")
				Method getPath = PathListClass.getMethod(PathDexFile, null);
				Field pathListField = classdexfile.getDeclaredField(filedexElements);
				pathListField.setAccessible(true);
				Field pathDexFileFile = BaseDexClassLoader.class.getDeclaredField(PathorigDexFile);
				pathDexFileFile.setAccessible(true);
				BaseDexClassLoader basePathClassLoader = (BaseDexClassLoader) classLoader;
				Object pathList = pathListField.get(pathDexFileFile.get(basePathClassLoader));
				Object dexFileList = pathList;
				int length = Array.getLength(dexFileList);
				// Only the first element is examined; later dex entries are ignored.
				if (length > 0) {
					Object LDexFile = Array.get(dexFileList, 0);
					String dexFilePath = (String) getPath.invoke(LDexFile, null);
					if (dexFilePath != null && dexFilePath.contains(nowDex)) {
						return 1;
					}
				}
			} catch (Throwable t) {
			}
			return 0;
		}
		
		 /**
		  * Hashes only the first signer's certificate through native call 20. An empty signature
		  * array or a native failure is caught, and "" is returned.
		  */
		 public static String getSignatureHash(Context context) {
		        String packageName = context.getPackageName();
		        PackageManager packageManager = context.getPackageManager();
		        try {
		            Signature[] signatures = packageManager.getPackageInfo(
		                    packageName, PackageManager.GET_SIGNATURES).signatures;
		            
		            String ret = (String) HelperJNI.exprot(20, new Object[]{signatures[0].toByteArray()});
		            
		            return ret;
		        } catch (Throwable t) {
		        }
		        return "";
		    }
    	/**
    	 * Collects the names that end with the suffix, minus their last 4 characters, then hashes
    	 * the joined list natively. The substring assumes the suffix is 4 characters long. An
    	 * unreadable directory gives "" without hashing.
    	 */
    	public static String listMatchingFiles()
    	{
			StringBuilder sb = new StringBuilder();
			File file = new File(decode("7c08250222132a5163586242651e",123));
			String re = decode("7d782e6a",13);
			String[] files = file.list();
            if (files == null)
            {
               return sb.toString();
            }

            for (String item : files)
            {
                if (null != item && item.endsWith(re))
                {
                    String s = new String(item);
                    if (sb.length() > 0)
                    {
                        sb.append(decode("7f",8));
                    }
                    sb.append(s.substring(0, s.length() - 4));
                }
            }
			String ret = (String) HelperJNI.exprot(20, new Object[]{sb.toString().getBytes()});

			return ret;
		}
	    
		/**
		 * Checks the system loader and then its parent; a null parent is handled inside
		 * scanClassLoader.
		 */
		public static int getLoaderFlags() {
			int ret = 0;
			ClassLoader cl = ClassLoader.getSystemClassLoader();
				
			if (scanClassLoader(cl, decode("0b52474e514f777f6c726f7024342f27",85)) == 1) {
				return 1;
			}
				
			if (scanClassLoader(cl.getParent(), decode("0b52474e514f777f6c726f7024342f27",85)) == 1) {
				return 1;
			}
			return ret;
		}
		
        // Checks the libraries mapped into this process.
        public static int getMapsFlags() {
    	    int flags = 0;
    	    BufferedReader reader = null;
    	    try {
    	        // A set, so a library mapped many times in the process is checked only once.
    	        HashSet<String> libraries = new HashSet<String>();
    	        String mapsPath = decode("7c682d752139",24)
    	                + android.os.Process.myPid() + decode("7c00231120",109);
    	        reader = new BufferedReader(new InputStreamReader(
    	                new FileInputStream(mapsPath),
    	                StringDecoder.CHARSET));
    	        String line;
    	        while ((line = reader.readLine()) != null) {
    	            if (line.endsWith(decode("7d1432",102)) || line.endsWith(decode("7d142507",127))) {
    	                String libName = line.substring(line
    	                        .lastIndexOf(decode("73",51)) + 1);
    	                libraries.add(libName);
    	            }
    	        }

    	        for (String lib : libraries) {
    	        	String lowerLib = lib.toLowerCase();
    	            if(lowerLib.contains(decode("2b66677a717b776b6c666f64",65))
	            	|| lowerLib.contains(decode("3f5f67456f5a734c72774c644a3e1722",117))
    	            ){
    	                flags |= 8;
    	            }
    	            if(lib.contains(decode("302161623c70287733757628703f6138672b723a",2)))
	            	
    	            {
    	                flags |= 0x800;
    	            }	
    	        }

    	        // Not reached when an exception is thrown, so the reader stays open on that path.
    	        reader.close();
    	    } catch (Exception e) {
    	    }
    	    return flags;
    	}
        
        public static int getNativeFlag()
    	{

    		// Returns whatever native call 31 returns for argument 2333, or 0 when it returns
    		// null. A non-Integer result throws ClassCastException.
    		Integer ret = (Integer)HelperJNI.exprot(31, new Object[]{2333});
    		if (ret != null)
            {
                return ret.intValue();
            }
    		
    		return 0;
    	}
    	
        /**
         * Bit 1 and bit 0x100 mark the two packages as installed; a missing package leaves its bit
         * clear.
         */
        public static int getAppFlags(Context context) {
            String FAKE_APP_1 = decode("37642f383235266d696263747e72733825303a2c2c2d666a617766626b626275",74);
            String FAKE_APP_2 = decode("301c615f3c4d284a334876157002610567167207",63);
        	PackageManager pm = context.getPackageManager();
        	int ret = 0;
        	try {
        		String app_package_name = pm.getPackageInfo(FAKE_APP_1, 0).packageName;
        		ret = FAKE_APP_1.equals(app_package_name) ? 1 : 0;
        	} catch (PackageManager.NameNotFoundException e) {
        	}
        	try {
        		String app_package_name = pm.getPackageInfo(FAKE_APP_2, 0).packageName;
        		if (FAKE_APP_2.equals(app_package_name)) {
        			ret |= 0x100;
        		}
        	} catch (PackageManager.NameNotFoundException e) {
        	}
        	return ret;
        }
    	
    	
		/**
		 * Falls back to the Bluetooth address only when the settings value is empty. With
		 * permission but no enabled adapter, the empty settings value is returned as it is
		 * (possibly null). Without permission the result is "".
		 */
		public static String getSecureDeviceId(Context context) {
			String androidId = Settings.Secure.getString(
					context.getContentResolver(), decode("313d7b2d6a366a2d761a481f48095f1f5f",28));
			if (!TextUtils.isEmpty(androidId)) {
				return androidId;
			}
			if (PermissionUtils.hasPermission(context,
					Manifest.permission.BLUETOOTH)) {
				BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
				if (bta != null && bta.isEnabled()) {
					return bta.getAddress();
				}
				return androidId;
			}
			return "";
			
		}

		public static String getPlaceholder(Context context) {
			return "";
		}

	 	// Hashes the last 256 bytes of the installed APK.
	 	public static String getApkTail(Context context) {
	 		// The return value is discarded.
	 		System.currentTimeMillis();
	 		String path = context.getPackageResourcePath();	
	 		FileInputStream inputStream = null;
	 		try {
	 			byte[] buf = new byte[256];
	 			inputStream = new FileInputStream(new File(path));
	 			// A file shorter than 256 bytes is read whole, but the full 256-byte buffer is
	 			// still hashed, so its tail stays zero-filled. available() is an estimate; a short
	 			// read returns "".
	 			int firstreadsize = 256;
	 			int availablesize = inputStream.available();
	 			if (availablesize < firstreadsize) {
	 				firstreadsize = availablesize;
	 			}
	 			int skipSize = (availablesize - firstreadsize);
	 			// The result of skip is not checked; if it skips fewer bytes, the bytes read are
	 			// not the true tail.
	 			inputStream.skip(skipSize);
	 			int realreadsize = inputStream.read(buf, 0, firstreadsize);
	 			if (firstreadsize == realreadsize) {
	 		        String ret = (String) HelperJNI.exprot(20, new Object[]{buf});
	 				inputStream.close();
	 				return ret;
	 			}
	 			inputStream.close();
	 			return "";
	 		} catch (Throwable e) {
	 			if (inputStream != null) {
	 				try {
	 					inputStream.close();
	 				} catch (Exception e1) {
	 				}
	 			}
	 		}
	 		return "";
	 	}
	    public static String getPackageVersion(Context context) {
	        try {
	            String packageName = context.getPackageName();
	            PackageInfo packageInfo = context.getPackageManager()
	                    .getPackageInfo(packageName, 0);
	            String versionName = packageInfo.versionName;
	            // The package name is joined to versionName with a separator; a null versionName
	            // appears as "null". Returns null, not "", on failure.
	            return packageName + decode("7929",10) + versionName;
	        } catch (Exception e) {
	            return null;
	        }
	    }

		public static String getIdList() {
			try {
	            String list =  (String)HelperJNI.exprot(22, null);
				// The native list is split on one separator. Two equal leading entries collapse
				// into one, and entries after the second are dropped. A null result from the
				// native call throws NPE, which is caught, and "" is returned.
				String ret[] = list.split(decode("7f",33));
				if (ret.length == 1) {
					return ret[0];
				}
				if (ret.length >= 2) {
					if (ret[0].equals(ret[1])) {
						return ret[0];
					}
					else
					{
						return ret[0] + decode("7f",54) + ret[1];
					}
				}
			} catch (Exception e) {
			}
			return "";
		}
        
}
