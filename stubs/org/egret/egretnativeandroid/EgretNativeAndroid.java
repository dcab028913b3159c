// Stand-in for the engine runtime's native bridge, which cannot be had here. It runs no game:
// it keeps the interfaces that the app registers, so that whoever plays the game's part can
// call them, and logs what the app hands to the game.
package org.egret.egretnativeandroid;

import android.app.Activity;
import android.util.Log;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {
	public static final String TAG = "EgretNativeAndroid";
	private final Map<String, INativePlayer.INativeInterface> externalInterfaces = new HashMap<>();

	public EgretNativeAndroid(Activity activity) {
	}

	public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
		externalInterfaces.put(name, nativeInterface);
	}

	// the game's side: the interface that the app registered under this name
	public INativePlayer.INativeInterface getExternalInterface(String name) {
		return externalInterfaces.get(name);
	}

	public void callExternalInterface(String name, String message) {
		Log.d(TAG, "callExternalInterface(" + name + ", " + message + ")");
	}
}
