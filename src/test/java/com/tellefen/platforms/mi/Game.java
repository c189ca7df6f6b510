/*
 * Test helper that launches MainActivity through Robolectric, invokes static bridge methods by
 * name, drains the main looper and reads back the scripts that the stub ConchJNI logged. Results
 * appear only after the looper runs, which is why call idles and settle drains the delayed tasks.
 */
package com.tellefen.platforms.mi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tellefen.ssdww.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game as Android would and makes bridge calls as the game script would. */
final class Game {

    static MainActivity start(String link) {
        return launch(link).get();
    }

    static ActivityController<MainActivity> launch(String link) {
        // No link means a launcher start; a link becomes a VIEW intent that carries it as data.
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Calls MainJSBridge.method(data), then runs what it posted that is due now. */
    static void call(String method, String data) throws Exception {
        // Only public static methods taking one String can be found and invoked with a null
        // target; an exception thrown inside the bridge method surfaces as
        // InvocationTargetException.
        MainJSBridge.class.getMethod(method, String.class).invoke(null, data);
        // idle runs only the tasks that are due now, so delayed ad loads stay queued until settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's tasks, delayed ones included, such as the ad loads. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The scripts that went back to the game, oldest first. */
    static List<String> runJs() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    static String lastRunJs() {
        List<String> scripts = runJs();
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }
}
