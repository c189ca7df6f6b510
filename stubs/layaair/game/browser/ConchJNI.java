/*
 * Stand-in for the LayaAir runtime's bridge into the game script, which is not rebuilt here: RunJS
 * logs the script that it is given (tag ConchJNI), so that a run can read what went back.
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static void RunJS(String script) {
        // This only logs; LayaAir's RunJS runs the script in the game.
        Log.i("ConchJNI", script);
    }
}
