/*
 * Manual entry point run as a test: it gives the device a random id, starts the app with or
 * without a link, makes each requested bridge call and settles after it, and then dumps every log
 * tag and message to standard output.
 */
package com.tellefen.platforms.mi;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Random;

/**
 * The start (left out of the normal test run): starts the app with the optional launch link -Duri,
 * then makes the bridge calls -Dcalls ("method data;method data"), and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // Like a phone, the device has an ANDROID_ID of its own: a random 64-bit number in hex.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        String uri = System.getProperty("uri", "");
        Game.start(uri.isEmpty() ? null : uri);
        Game.settle();
        // Blank entries, such as the one after a trailing semicolon, are skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.trim().isEmpty()) {
                // The call splits at the first space only, so the data may hold spaces: "setItem
                // {...}" gives the method and the JSON, and "getUuid" gives empty data.
                String[] parts = call.trim().split(" ", 2);
                Game.call(parts[0], parts.length > 1 ? parts[1] : "");
                Game.settle();
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
