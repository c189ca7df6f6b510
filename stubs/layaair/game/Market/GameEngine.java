/*
 * Stand-in for the LayaAir game engine, which is not rebuilt here: it logs the game that it
 * loads and gives a plain view that names it.
 */
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class GameEngine {

    private final Context context;
    private final Map<String, String> options = new HashMap<>();
    private View view;

    public GameEngine(Context context) {
        this.context = context;
    }

    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    public void game_plugin_init(int threadNum) {
        // The url is only logged and shown as text, whereas LayaAir's engine loads and runs the
        // game from it.
        String gameUrl = options.get("gameUrl");
        Log.i("GameEngine", "load " + gameUrl + " localize=" + options.get("localize"));
        TextView game = new TextView(context);
        game.setText(gameUrl);
        game.setGravity(Gravity.CENTER);
        game.setTextColor(Color.WHITE);
        game.setBackgroundColor(0xFF303030);
        view = game;
    }

    public View game_plugin_get_view() {
        return view;
    }
}
