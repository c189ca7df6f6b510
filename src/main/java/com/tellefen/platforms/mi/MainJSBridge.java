/*
 * Static entry points that the game's script side calls with a string argument; results go back by
 * running JavaScript through ConchJNI.RunJS. Ad calls are posted onto Main.handler so the ad
 * wrappers run on the main thread. Their callbacks answer with a JSON object of type and desc,
 * passed to a Lq.miapp result function. Launch data and the device id come from Main, naviToApp
 * starts a VIEW intent from a JSON payload, and setItem writes a key/value pair through
 * AppSharedUtil. Main.init must have run first, because these methods depend on Main's static
 * fields.
 */
package com.tellefen.platforms.mi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.tellefen.platforms.common.ads.AdsCallback;
import com.tellefen.platforms.common.utils.AppSharedUtil;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

public class MainJSBridge {

    private static String TAG = "mi_MainJSBridge";

    /**
     * 观看广告
     */
    public static void showRewardAds(String data) {
        // The argument is only logged.
        Log.d(TAG, "===debuglog===showRewardAds: " + data);

        Main.handler.post(new Runnable() {
            @Override
            public void run() {
                // The type comes from RewardAds unchanged. It is "1" when no ad is ready or the
                // show fails, "2" when the ad closes without a completed video, and "3" when it
                // closes after completion.
                Main.rewardAds.showAds(new AdsCallback() {
                    @Override
                    public void showAdsResult(AdsCallback.AdsCallbackObj adsRes) {
                        // 回调激励视频广告播放情况
                        JSONObject object = new JSONObject();
                        try {
                            Log.d(TAG, "回调结果："+ adsRes.getType() );
                            object.put("type", adsRes.getType());
                            object.put("desc", adsRes.getDesc());
                            // Concatenating the JSONObject inserts its JSON text, so the script
                            // function receives an object literal argument.
                            ConchJNI.RunJS("Lq.miapp.showRewardAdResult(" + object + ")");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public static void showScreenAds(String data) {
        Log.d(TAG, "===debuglog===showScreenAds: " + data);

        Main.handler.post(new Runnable() {
            @Override
            public void run() {
                // InterstitialAds reports "1" when no ad is ready or rendering fails, and "3" when
                // the ad is closed.
                Main.interstitialAds.showAds(new AdsCallback() {
                    @Override
                    public void showAdsResult(AdsCallback.AdsCallbackObj adsRes) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type", adsRes.getType());
                            object.put("desc", adsRes.getDesc());
                            Log.d(TAG,"~~~debuglog~showScreenAdResult~~~~"+object);
                            ConchJNI.RunJS("Lq.miapp.showScreenAdResult(" + object + ")");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    public static void showBanner(String data) {
        Log.d(TAG, "===debuglog===showBanner: " + data);

        Main.handler.post(new Runnable() {
            @Override
            public void run() {
                Main.bannerAds.showBanner();
            }
        });
    }

    public static void hiddenBanner(String data) {
        Main.handler.post(new Runnable() {
            @Override
            public void run() {
                Main.bannerAds.hiddenBanner();
            }
        });
    }

    /**
     * 获取启动参数
     */
    public static void getLaunchData(String data) {
        // Sends uuid, sType and sGameid in one object. Without a matching deep link, sType and
        // sGameid are both 0.
        JSONObject object = new JSONObject();
        try {
            object.put("uuid", Main.getDeviceId());
            object.put("sType", Main.sType);
            object.put("sGameid", Main.sGameid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG,"~~~debuglog~getLaunchData~~~~"+object);
        ConchJNI.RunJS("Lq.miapp.getLaunchDataResult(" + object + ")");
    }

    /**
     * 获取uuid
     */
    public static void getUuid(String data) {
        // The id is placed inside single quotes, so the script receives it as a string literal.
        ConchJNI.RunJS("Lq.miapp.getUuid('" + Main.getDeviceId() + "')");
    }

    public static void naviToApp(String data) {

        String url_fail = "";
        String url = "";
        int gameid = 0;
        try {
            // Expects JSON with gameid, url and url_fail. If parsing fails part way, fields read
            // before the failure keep their values and the rest keep their defaults.
            JSONObject object = new JSONObject(data);
            gameid = object.getInt("gameid");
            url = object.getString("url");
            url_fail = object.getString("url_fail");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, url U and gameid 7 give U?gameid=7.
        String launchUrl = url + "?gameid=" + gameid;
        Log.d(TAG,"~~~debuglog~url~~~~"+launchUrl);
        Log.d(TAG,"~~~debuglog~url_fail~~~~"+url_fail);

        // If startActivity throws, for example when no app handles the URI, control falls through
        // to the fallback address. Success returns at once.
        try {
            if (launchUrl.equals("")) {
                return;
            }
            Uri uri = Uri.parse(launchUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Main.mMainActivity.startActivity(intent);
            return;
        } catch (Exception e) {
        }

        // 打开失败时使用备用地址
        try {
            if (url_fail.equals("")) {
                return;
            }
            Uri uri = Uri.parse(url_fail);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Main.mMainActivity.startActivity(intent);
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Reports whether a package with this name is installed. A NameNotFoundException leaves
     * packageInfo null, which means absent.
     */
    private static boolean checkPackInfo(String packName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = Main.mMainActivity.getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 存缓存
     */
    public static void setItem(String data) {
        // If parsing fails, put is still called with whichever of key and value were parsed, and
        // an empty string for the rest.
        String key = "";
        String value = "";
        try {
            JSONObject object = new JSONObject(data);
            key = object.getString("key");
            value = object.getString("value");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSharedUtil.put(Main.mMainActivity, key, value);
    }

}
