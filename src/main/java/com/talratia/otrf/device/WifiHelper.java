/*
 * Reads details of the current Wi-Fi connection and the network interfaces. It can tell whether a
 * connection is usable and find the scan result, SSID and BSSID of the connected access point. It
 * also reads the MAC of the interface named by Message2.wlan0 and the first non-loopback IPv4
 * address. hasWifiConnection, getSsid and getBssid first require ACCESS_WIFI_STATE to be declared,
 * checked through PermissionChecker, and a location permission to be granted, checked through
 * RuntimePermissions. Problems found by these checks come back as false, null or an empty string,
 * mostly with a Logger2.error line.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import com.talratia.otrf.f.Message2;

public final class WifiHelper extends SysBase {

	private static boolean hasWifiConnection(Context ctx) {
		if (!PermissionChecker.hasPermission(ctx, android.Manifest.permission.ACCESS_WIFI_STATE)) {
			return false;
		}
		boolean isLocationPermissionGranted = false;
		// From Android Q on, only fine location is accepted; earlier releases accept either fine
		// or coarse.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			if (RuntimePermissions.isGranted(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
				isLocationPermissionGranted = true;
			} else {
				Logger2.error("Wifi:" + Message2.err_permission_location_area_code.resolve());
			}
		} else {
			if(RuntimePermissions.isGranted(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
					RuntimePermissions.isGranted(ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
				isLocationPermissionGranted = true;
			}
			else {
				Logger2.error("Wifi:" + Message2.err_permission_location_area_code.resolve());
			}
		}
		// A true result needs the permissions, a WifiManager, connection info, and a BSSID that
		// does not equal the fixed string checked below.
		if (isLocationPermissionGranted) {
			WifiManager wfMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			if (wfMgr == null) {
				Logger2.error(Message2.wifi_manager_not_found.resolve());
				return false;
			}
			WifiInfo wi = wfMgr.getConnectionInfo();
			if (wi == null) {
				Logger2.error(Message2.wifi_no_information.resolve());
				return false;
			}
			String curBssid = wi.getBSSID();
			if (curBssid != null && curBssid.equals("02:00:00:00:00:00")) {
				//This mac address refers to a routine response for non-authorised applications
				// and means that the bssid is not used.
				Logger2.error(Message2.wifi_no_permissions_non_standard.resolve());
				return false;
			}
			return true;
		}
		else {
			Logger2.error(Message2.wifi_no_permissions.resolve());
			return false;
		}
	}
	
	/**
	 * Finds the scan result whose BSSID equals the connected one. It does no permission check of
	 * its own, and it returns null when the manager, the connection info, the BSSID or the scan
	 * list is missing, or when no result matches.
	 */
	private static ScanResult findConnectedScanResult(Context ctx) {
	    ScanResult sr = null;
	    WifiManager wfMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        if (wfMgr == null) {
            Logger2.error(Message2.wifi_manager_not_found.resolve());
            return sr;
        }
        WifiInfo wi = wfMgr.getConnectionInfo();
        if (wi == null) {
            Logger2.error(Message2.wifi_no_information.resolve());
            return sr;
        }
        String curBssid = wi.getBSSID();
        if (curBssid == null) {
            Logger2.error(Message2.wifi_no_network.resolve());
            return sr;
        }
		if (wfMgr.getScanResults() == null) {
			Logger2.error(Message2.wifi_no_network.resolve());
			return sr;
		}
		for (ScanResult wifi : wfMgr.getScanResults()) {
		    if (curBssid.equals(wifi.BSSID)) {
				sr = wifi;
				break;
			}
		}
        if (sr == null) {
            Logger2.error(Message2.wifi_disconnected.resolve());
        }
        return sr;
	}
	
	/**
	 * Returns the capabilities field of the given scan result unchanged.
	 */
	private static String getCapabilities(ScanResult sr){
		return sr.capabilities;
	}

	// first non-loopback IPv4 address of any interface
	private static String getErrorMessage() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 and loopback addresses are skipped; if none is left, or on a
                    // SocketException, the result is the empty string.
                    if (!address.isLoopbackAddress()) {
                        if (address instanceof Inet4Address) {
                            return address.getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            Logger2.error(Message2.err_get_ip_address.resolve() + e.getMessage());
        }
        return "";
	}
	
	/**
	 * Unlike hasWifiConnection, this accepts either location permission on every release, and a
	 * failed permission check returns the empty string without logging.
	 */
	private static String getSsid(Context ctx) {
		//precondition: user allows wifi usage
		if (PermissionChecker.hasPermission(ctx, android.Manifest.permission.ACCESS_WIFI_STATE) &&
				(RuntimePermissions.isGranted(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
						RuntimePermissions.isGranted(ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
			WifiManager wfMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			if (wfMgr == null) {
				Logger2.error(Message2.wifi_manager_not_found.resolve());
				return "";
			}
			WifiInfo wi = wfMgr.getConnectionInfo();
			if (wi == null) {
				Logger2.error(Message2.wifi_no_information.resolve());
				return "";
			}
			String curBssid = wi.getBSSID();
			if (curBssid == null) {
				Logger2.error(Message2.wifi_no_network.resolve());
				return "";
			}
            if (wfMgr.getScanResults() == null) {
                Logger2.error(Message2.wifi_no_network.resolve());
                return "";
            }
			// The SSID is taken from the scan result with the connected BSSID, not from the
			// connection info; when nothing matches, this logs and returns the empty string.
			for (ScanResult wifi : wfMgr.getScanResults()) {
				if (curBssid.equals(wifi.BSSID)) {
					Logger2.error(Message2.ssid.resolve() + wifi.SSID);
					return wifi.SSID;
				}
			}
			Logger2.error(Message2.wifi_disconnected.resolve());
		}
		return "";
	}
	
	/**
	 * Returns the BSSID straight from the connection info without consulting scan results. A null
	 * BSSID, a missing manager or connection info, or a failed permission check gives the empty
	 * string.
	 */
	private static String getBssid(Context ctx) {
		if (PermissionChecker.hasPermission(ctx, android.Manifest.permission.ACCESS_WIFI_STATE) &&
				(RuntimePermissions.isGranted(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
						RuntimePermissions.isGranted(ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
			WifiManager wfMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			if (wfMgr == null) {
				Logger2.error(Message2.wifi_manager_not_found.resolve());
				return "";
			}
			WifiInfo wi = wfMgr.getConnectionInfo();
			if (wi == null) {
				Logger2.error(Message2.wifi_no_information.resolve());
				return "";
			}
			String bssid = wi.getBSSID();
			Logger2.error(Message2.bssid.resolve() + bssid);
			if (bssid == null) {
				return "";
			}
			return bssid;
		}
		return "";
	}

	/**
	 * Returns the lower-case, colon-separated hardware address of the first interface whose name
	 * equals Message2.wlan0, ignoring case. It returns the empty string when there is no such
	 * interface or no address, or on a SocketException.
	 */
	private static String getMacAddress(Context ctxt) {
		String mac = "";
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			if (networkInterfaces == null) {
				return mac;
			}
			List<NetworkInterface> interfaces = Collections.list(networkInterfaces);
			for (NetworkInterface netIf : interfaces) {
				if (netIf.getName().equalsIgnoreCase(Message2.wlan0.resolve())) {
					byte[] macBytes = netIf.getHardwareAddress();
					if (macBytes == null) {
						return "";
					}
					StringBuilder sb = new StringBuilder();
					for (byte m : macBytes) {
						// %02X prints a negative byte as its unsigned value, so the bytes {0x0A,
						// (byte) 0xFF} give "0A:FF:", which the trailing-colon removal and
						// toLowerCase turn into "0a:ff".
						sb.append(String.format("%02X:", m));
					}
					// An empty address array leaves the builder empty, so nothing is deleted and
					// the result is the empty string.
					if (sb.length() > 0) {
						sb.deleteCharAt(sb.length() - 1);
					}
					mac = sb.toString().toLowerCase();
					break;
				}
			}
		} catch (SocketException e) {
			Logger2.error(Message2.err_get_mac_address.resolve() + e.getMessage());
			return "";
		}
		Logger2.error(Message2.mac_address.resolve() + mac);
		return mac;
	}
}
