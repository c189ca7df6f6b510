/*
 * Static holder for the platform's shared state, filled by init(activity), which must run before
 * anything reads mMainActivity, handler or the ad objects. init stores the activity, re-reads two
 * game options through AppSharedUtil and creates a main-looper Handler. It then parses the
 * launching Intent into sType and sGameid, asks for permissions and finally creates the three ad
 * wrappers. MainJSBridge posts ad work through handler and reads the launch fields and device id
 * from here.
 */
package com.tellefen.platforms.mi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tellefen.platforms.common.utils.AppSharedUtil;
import com.tellefen.platforms.mi.ads.BannerAds;
import com.tellefen.platforms.mi.ads.InterstitialAds;
import com.tellefen.platforms.mi.ads.RewardAds;
import com.tellefen.ssdww.R;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.List;

public class Main {
	private static String TAG = "mi_Main";

	public static String pfName = "mi";

	public static Activity mMainActivity = null;

	public static String[] subPortal;

	/**
	 * Holds the permissions from the last requestPermissions call that were not yet granted. It is
	 * cleared at the start of each call.
	 */
	public static List<String> denyPermList = new ArrayList<String>();

	public static RewardAds rewardAds;
	public static InterstitialAds interstitialAds;
	public static BannerAds bannerAds;

	public static Handler handler;

	public static String game_option_localize="false";
	public static String game_option_gameUrl="http://game.example/t/miapp/ssdww/v3/index.js";

	public static String scene;

	/**
	 * Chooses test or live ad ids and turns on the SDK debug and staging modes. The constructor of
	 * each ad wrapper reads it.
	 */
	public static Boolean isDebug = false;

	/**
	 * Set by initLaunchData from the launching Intent and sent to the game by
	 * MainJSBridge.getLaunchData. Both stay 0 when there is no matching deep link.
	 */
	public static int sType = 0;
	public static int sGameid = 0;

	public static void init(Activity activity) {
		mMainActivity = activity;

		AppSharedUtil.clear(mMainActivity);

		//获取配置信息
		game_option_localize =
				(String) AppSharedUtil.get(mMainActivity, "GAME_OPTION_LOCALIZE", game_option_localize);
		game_option_gameUrl =
				(String) AppSharedUtil.get(mMainActivity, "GAME_OPTION_GAMEURL", game_option_gameUrl);

		// The callback handles no messages and returns false. The handler exists so bridge calls
		// can post Runnables onto the main thread.
		handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {

				return false;
			}
		});

		String uuid = getDeviceId();
		Log.i(TAG,"====debuglog main init success===="+uuid);

		initLaunchData();

		// 请求申请权限
		requestPermissions();

		// Ad setup comes last because the ad constructors read mMainActivity and isDebug. The
		// reward and interstitial constructors also start loading an ad at once.
		initXiaomiAd();
	}

	/**
	 * 动态请求权限
	 */
	public static void requestPermissions() {
		String[] permArray = {
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		};

		denyPermList.clear();

		for (int i = 0; i < permArray.length; i++) {

			if (ContextCompat.checkSelfPermission(mMainActivity,
					permArray[i]) != PackageManager.PERMISSION_GRANTED) {

				denyPermList.add(permArray[i]);
			}
		}

		// When every permission is already granted, no dialog is shown. Otherwise the request uses
		// request code 0, which onRequestPermissionsResult matches.
		if (denyPermList.size() == 0) {
			return;
		}

		ActivityCompat.requestPermissions(mMainActivity, permArray, 0);

	}

	/**
	 * 权限请求回调函数
	 *
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	public static void onRequestPermissionsResult(int requestCode,
												  String[] permissions, int[] grantResults) {

		Log.d("test", "===debuglog==permission=requestCode: " + requestCode);

		// Only request code 0, the code used by requestPermissions, is handled.
		switch (requestCode) {
			case 0:
				if (grantResults.length > 0) {
					int granted = grantResults[0];
				}
				break;
		}
	}

	private static void initXiaomiAd() {
		int appId;
		if (isDebug) {
			appId = R.string.TEST_AD_APP_ID;
		} else {
			appId = R.string.AD_APP_ID;
		}
		String APP_ID = mMainActivity.getResources().getString(appId);
		String APP_NAME = mMainActivity.getResources().getString(R.string.app_name);

		// The same isDebug flag drives debug and staging, both in the config and in the two static
		// setters that follow.
		MiMoNewSdk.init(mMainActivity, APP_ID, APP_NAME,
				new MIMOAdSdkConfig.Builder().setDebug(isDebug).setStaging(isDebug).build());
		MiMoNewSdk.setDebugLog(isDebug);
		MiMoNewSdk.setStaging(isDebug);

		bannerAds = new BannerAds();
		rewardAds = new RewardAds();
		interstitialAds = new InterstitialAds();
	}

	private static void initLaunchData() {
		// 获取Intent
		Intent intent = mMainActivity.getIntent();
		Uri uri = intent.getData();
		if (uri == null) {
			return;
		}
		// 获得intent的协议部分中的scheme部分
		String scheme = uri.getScheme();
		// 获得intent的协议部分中的host部分
		String host = uri.getHost();

		// sType becomes 1 for any tellefen URI. gameid is read only when the host also matches. A
		// non-numeric gameid is ignored.
		if ("tellefen".equals(scheme)) {
			sType = 1;
			if ("mi.gamehost.example".equals(host)) {
				String gameId = uri.getQueryParameter("gameid");
				if (gameId != null && !gameId.equals("")) {
					try {
						// A gameid of "42" gives sGameid 42. A value such as "abc" throws, which
						// is swallowed, so sGameid keeps its previous value.
						sGameid =Integer.parseInt(gameId);
					} catch (NumberFormatException e) {
					}
				}
			}
		}
	}
		
	public static void onResume() {
	}

	/**
	 * Returns the ANDROID_ID secure setting, or an empty string if the lookup throws. Callers send
	 * it to the game as the uuid.
	 */
	public static String getDeviceId() {
		String uuid = "";
		try {
			uuid =
					Settings.Secure.getString(
							mMainActivity.getApplication().getContentResolver(),
							Settings.Secure.ANDROID_ID);
		} catch (Throwable e) {
		}
		return uuid;
	}
}
