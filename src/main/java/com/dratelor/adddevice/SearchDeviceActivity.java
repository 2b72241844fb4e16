package com.dratelor.adddevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.draneto.CloudSee.customer.R;
import com.dratelor.ap.JVApConnActivity;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base of the add-device screen: searches the Wi-Fi networks around the phone for the hotspots
 * that devices open in AP mode (names starting with "IPC-") and hands the one found to the AP
 * quick set-up. Reading scan results needs location to be on from Android 6, see isOPen.
 */
public abstract class SearchDeviceActivity extends BaseActivity {

	private final String TAG = "SearchDeviceActivity";

	/**
	 * Longest wait for the scan results, in milliseconds; the last results known are used then.
	 */
	private static final int SCAN_TIMEOUT = 10 * 1000;

	private WifiManager mWifiManager;

	private boolean isSearching;

	private boolean isSilentSearch;

	private int mRequestCode;

	private final BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
				finishSearch();
			}
		}
	};

	private final Runnable mTimeoutRunnable = new Runnable() {
		@Override
		public void run() {
			MyLog.v(TAG, "wifi scan timeout, use the last results.");
			finishSearch();
		}
	};

	@Override
	protected void initUi() {
		initWifiManager();
	}

	/**
	 * Whether location is on (GPS or network provider); without it the system hands out no Wi-Fi
	 * scan results.
	 */
	public static boolean isOPen(final Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager == null) {
			return false;
		}
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Scans the Wi-Fi networks for device hotspots. The result opens JVQuickSettingActivity: already
	 * on a device hotspot, it sets that device up; otherwise it asks to join the strongest one found.
	 *
	 * @param silent      true for a search the user did not ask for: no progress dialog and no
	 *                    message when nothing is found
	 * @param requestCode the quick set-up is started for a result with this code; a message that the
	 *                    AP set-up returns is shown in onActivityResult
	 */
	protected void startSearch(boolean silent, int requestCode) {
		// Only one search runs at a time. A call made meanwhile is dropped, so the first call's
		// silent flag and request code stay in effect.
		if (isSearching) {
			MyLog.v(TAG, "wifi scan is running, ignore.");
			return;
		}
		isSilentSearch = silent;
		mRequestCode = requestCode;
		// Without Wi-Fi on there are no scan results to read, so nothing is registered or posted.
		if (mWifiManager == null || !mWifiManager.isWifiEnabled()) {
			if (!silent) {
				ToastUtil.show(this, R.string.notwifi_forbid_func);
			}
			return;
		}

		// Set before any finishSearch call can happen: finishSearch does nothing while this is
		// false.
		isSearching = true;
		if (!silent) {
			createDialog(R.string.dialog_searching, true);
		}
		// Registered before startScan, so a results broadcast that comes quickly is not missed.
		registerReceiver(mScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		// The system may refuse a new scan (scan throttling); the results it already has are used.
		if (mWifiManager.startScan()) {
			// The broadcast may never come; the timeout then ends the search with the last known
			// results.
			handler.postDelayed(mTimeoutRunnable, SCAN_TIMEOUT);
		} else {
			finishSearch();
		}
	}

	private void initWifiManager() {
		mWifiManager = (WifiManager) getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
	}

	/**
	 * Ends a running search without looking at its results.
	 */
	protected void stopSearch() {
		if (isSearching) {
			isSearching = false;
			handler.removeCallbacks(mTimeoutRunnable);
			try {
				// Unregistering a receiver that is not registered throws IllegalArgumentException.
				// It is caught so this can run in any state, including from onDestroy.
				unregisterReceiver(mScanReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	private void finishSearch() {
		if (!isSearching) {
			return;
		}
		// Clears isSearching first: whichever of the broadcast and the timeout comes second then
		// returns at once.
		stopSearch();
		if (!isSilentSearch) {
			dismissDialog();
		}

		List<String> apList = getDeviceApList();
		MyLog.v(TAG, "device hotspots found:" + apList);
		String connectedSsid = RegularUtil.getConnectWifiSsid(this);
		// Being on a hotspot already wins over any found entry. The saved values are what
		// JVQuickSettingActivity falls back to.
		if (!TextUtils.isEmpty(connectedSsid)) {
			MySharedPreference.putBoolean(AppConsts.IS_AP_CHECK, true);
			MySharedPreference.putString(AppConsts.AP_SSID, connectedSsid);
			jumpQuickSetting(true, connectedSsid);
		} else if (!apList.isEmpty()) {
			// Index 0 is the strongest hotspot, because the list is sorted by signal.
			jumpQuickSetting(false, apList.get(0));
		} else if (!isSilentSearch) {
			ToastUtil.show(this, R.string.app_b_ap_not_found, Toast.LENGTH_LONG);
		}
	}

	/**
	 * Names of the device hotspots in the last scan results, strongest signal first, each once.
	 */
	private List<String> getDeviceApList() {
		List<String> apList = new ArrayList<String>();
		List<ScanResult> scanResults = null;
		try {
			scanResults = mWifiManager.getScanResults();
		} catch (SecurityException e) {
			// Without the location permission the list cannot be read.
			e.printStackTrace();
		}
		if (scanResults == null) {
			return apList;
		}
		List<ScanResult> sorted = new ArrayList<ScanResult>(scanResults);
		Collections.sort(sorted, new Comparator<ScanResult>() {
			@Override
			public int compare(ScanResult lhs, ScanResult rhs) {
				// Sorts by signal in dBm, strongest first: for lhs -70 and rhs -40 this gives 30,
				// so -40 comes first.
				return rhs.level - lhs.level;
			}
		});
		for (ScanResult result : sorted) {
			// A null SSID becomes empty and never matches the prefix. Quotes are removed before
			// the prefix test.
			String ssid = result.SSID == null ? "" : result.SSID.replace("\"", "");
			// The same name seen from several access points is listed once. Because the list is
			// sorted, the strongest one keeps the place.
			if (ssid.startsWith(AppConsts.IPC_FLAG) && !apList.contains(ssid)) {
				apList.add(ssid);
			}
		}
		return apList;
	}

	private void jumpQuickSetting(boolean isApExist, String ssidName) {
		Intent intent = new Intent(this, JVQuickSettingActivity.class);
		intent.putExtra("isApExist", isApExist);
		intent.putExtra("gotSsidName", ssidName);
		startActivityForResult(intent, mRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The quick set-up forwards the result of the AP set-up, which names a message to show.
		if (requestCode == mRequestCode && resultCode == JVApConnActivity.RESULT_CODE
				&& data != null) {
			int msgId = data.getIntExtra("msg", 0);
			if (msgId != 0) {
				ToastUtil.show(this, msgId, Toast.LENGTH_LONG);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the receiver and the timeout so that neither can call finishSearch on a
		// destroyed activity.
		stopSearch();
		super.onDestroy();
	}
}
