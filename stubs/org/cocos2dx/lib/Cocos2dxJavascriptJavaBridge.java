// Stand-in for the Cocos2d-x engine's script bridge: the game's JavaScript is not part of this
// project, so the script that the game would run is logged instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
