// Stand-in for the publisher's sign-in and billing SDK, which cannot be had here. It signs no one
// in with a server and takes no money: each call is logged under TAG with its arguments, and the
// calls that the SDK answers are answered on the main thread, as the SDK's own would be:
// a launch with no exit box, a successful init, a guest account, and every payment unpaid.
package com.rebate.agent.aidl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rebate.agent.othersdk.ExitCallBack;

import java.util.UUID;

public class LingliuSdk {
	public static final String TAG = "LingliuSdk";
	private static LingliuSdk instance;
	private final Handler main = new Handler(Looper.getMainLooper());
	private SdkCallBack sdkCallBack;
	private String guestId;

	public static synchronized LingliuSdk getInstance(Activity activity) {
		if (instance == null) {
			instance = new LingliuSdk();
		}
		return instance;
	}

	private void log(String call, Object... args) {
		StringBuilder line = new StringBuilder(call).append('(');
		for (int i = 0; i < args.length; i++) {
			line.append(i > 0 ? ", " : "").append(args[i]);
		}
		Log.d(TAG, line.append(')').toString());
	}

	public void setDebug(boolean debug) {
		log("setDebug", debug);
	}

	public void outInitLaunch(Activity activity, boolean option, final CallBackListener listener) {
		log("outInitLaunch", activity, option);
		main.post(new Runnable() {
			public void run() {
				listener.callback(0, false);
			}
		});
	}

	public void callBack(SdkCallBack callBack, String gkid) {
		log("callBack", callBack, gkid);
		sdkCallBack = callBack;
	}

	public void init(String cpid, String gameid, String gkid, String gamename) {
		log("init", cpid, gameid, gkid, gamename);
		main.post(new Runnable() {
			public void run() {
				sdkCallBack.initback("0");
			}
		});
	}

	public void login(Activity activity, final String customstring, final String gkid) {
		log("login", activity, customstring, gkid);
		if (guestId == null) {
			guestId = "guest" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
		}
		main.post(new Runnable() {
			public void run() {
				sdkCallBack.loginback(gkid, guestId, "0", customstring);
			}
		});
	}

	public void pay(Activity activity, final String sum, final String chargetype, final String customorderid,
			final String customstring, String extra, String gkid) {
		log("pay", activity, sum, chargetype, customorderid, customstring, extra, gkid);
		main.post(new Runnable() {
			public void run() {
				sdkCallBack.payback("unpaid", "1", sum, chargetype, customorderid, customstring);
			}
		});
	}

	public void outQuitCallBack(Activity activity, final ExitCallBack exitCallBack) {
		log("outQuitCallBack", activity);
		main.post(new Runnable() {
			public void run() {
				exitCallBack.callback(true);
			}
		});
	}

	public void outInGame(String userinfo) {
		log("outInGame", userinfo);
	}

	public void outQuit(Activity activity) {
		log("outQuit", activity);
	}

	public void outOnCreate(Activity activity) {
		log("outOnCreate", activity);
	}

	public void outOnStart(Activity activity) {
		log("outOnStart", activity);
	}

	public void outOnResume(Activity activity) {
		log("outOnResume", activity);
	}

	public void outOnPause(Activity activity) {
		log("outOnPause", activity);
	}

	public void outOnStop(Activity activity) {
		log("outOnStop", activity);
	}

	public void outRestart(Activity activity) {
		log("outRestart", activity);
	}

	public void outDestroy(Activity activity) {
		log("outDestroy", activity);
	}

	public void outNewIntent(Activity activity, Intent intent) {
		log("outNewIntent", activity, intent);
	}

	public void outActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("outActivityResult", activity, requestCode, resultCode, data);
	}
}
