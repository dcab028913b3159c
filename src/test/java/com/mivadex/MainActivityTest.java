/*
 * Drives MainActivity under Robolectric against the stubbed SDK and engine bridge, and judges it
 * by what those stubs log and by the URL the WebView loaded last. create() stops after onCreate,
 * while launch() runs the whole start-up and drains the main looper, so the stub SDK's posted
 * launch, init and login answers have run. js() plays the page calling the "wst" bridge, and sdk()
 * counts logged SDK calls by name.
 */
package com.mivadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rebate.agent.aidl.LingliuSdk;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Set by create() and read by every helper, so each test must call create() or launch() first.
	 */
	private MainActivity activity;
	private WebView webView;

	// created only: the SDK's launch answer has not run yet, so nothing is inited
	private ActivityController<MainActivity> create() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		activity = controller.get();
		webView = activity.findViewById(R.id.web_view);
		return controller;
	}

	// as the host starts it, the steps of setup(); the SDK's answers run, so the player is signed in
	private ActivityController<MainActivity> launch() {
		// The stub SDK answers by posting to the main looper, so without idle() here the player
		// would not yet be signed in.
		ActivityController<MainActivity> controller = create().start().postCreate(null).resume().visible();
		idle();
		return controller;
	}

	private static void idle() {
		// Runs only tasks already due; delayed retries need idleFor, as in
		// failedInitInitsAgainAndLoginCodeTwoLogsInAgain.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String page() {
		// javascript: URLs count as loads, so the activity's calls into the page, such as
		// lingliuLoginCb, show up here as the last page.
		return shadowOf(webView).getLastLoadedUrl();
	}

	// the page's call of wst.<method>(arg), made as the WebView makes it: on its own bridge thread
	private void js(String method, String arg) throws Exception {
		Object wst = shadowOf(webView).getJavascriptInterface("wst");
		// Only public methods taking one String are found, so a renamed or retyped bridge method
		// fails here with NoSuchMethodException.
		Method m = wst.getClass().getMethod(method, String.class);
		m.setAccessible(true);
		Throwable[] thrown = new Throwable[1];
		Thread bridge = new Thread(() -> {
			try {
				m.invoke(wst, arg);
			} catch (Throwable t) {
				thrown[0] = t;
			}
		}, "JavaBridge");
		// join() makes the call finish before the test goes on, but work the method posts to the
		// main looper still waits for idle().
		bridge.start();
		bridge.join();
		if (thrown[0] != null) {
			// Reflection wraps the method's own exception in InvocationTargetException; rethrowing
			// it keeps the cause chain in the test failure.
			throw new Exception(thrown[0]);
		}
	}

	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	// how many times the SDK got this call
	private static int sdk(String call) {
		// The "(" keeps a name from matching longer call names it begins, e.g. sdk("login") counts
		// only "login(...)" lines.
		return filter(logs(LingliuSdk.TAG), call + "(").size();
	}

	private static List<String> filter(List<String> lines, String prefix) {
		List<String> kept = new ArrayList<>();
		for (String line : lines) {
			if (line.startsWith(prefix)) {
				kept.add(line);
			}
		}
		return kept;
	}

	@Test
	public void startLoadsTheGameAndSignsIn() {
		ActivityController<MainActivity> controller = create();
		assertTrue(activity.getApplication() instanceof App);
		assertTrue(page().startsWith("http://h5game.example/index.html?pf=lingliu&v="));
		assertNotNull(shadowOf(webView).getJavascriptInterface("wst"));
		// the rest of setup(), after the page has been checked
		controller.start().postCreate(null).resume().visible();
		idle();
		// The stub's guest id, "guest" and 12 hex digits, matches \w+, so this shows the login
		// answer reached the page.
		assertTrue(page(), page().matches("javascript:lingliuLoginCb\\('\\w+'\\)"));
	}

	@Test
	public void backKeyAsksOnceAndCancelGoesOn() {
		launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		// getShownDialogs keeps dialogs after they close, so only those still showing are counted.
		List<Dialog> showing = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				showing.add(d);
			}
		}
		assertEquals(1, showing.size());
		AlertDialog dialog = (AlertDialog) showing.get(0);
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog and leaves the activity running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pageLoginAfterSignInAnswersWithTheKeptUid() throws Exception {
		launch();
		String signedIn = page();
		// Clears the last page so that any new callback would show up as a change.
		webView.loadUrl("about:blank");
		js("lingliulogin", "");
		idle();
		assertEquals(signedIn, page());
		// Still only the launch's login: a page login after sign-in is answered from the kept uid
		// without asking the SDK again.
		assertEquals(1, sdk("login"));
	}

	@Test
	public void pageLoginWhileSigningInShowsNoDialogOffTheMainThread() throws Exception {
		create();
		// Marks init done by hand while the launch answers are still unrun, then the page's login
		// from the bridge thread must still end in a login callback once the looper drains.
		activity.callback.initback("0");
		js("lingliulogin", "");
		idle();
		assertTrue(page(), page().matches("javascript:lingliuLoginCb\\('\\w+'\\)"));
	}

	@Test
	public void beforeInitLoginDoesNothingAndPayInits() throws Exception {
		create();
		String game = page();
		js("lingliulogin", "");
		assertEquals(game, page());
		// Before init neither init nor login reaches the SDK; a five-field pay then starts init
		// but is not passed on as a payment.
		assertEquals(0, sdk("init") + sdk("login"));
		js("lingliupay", "6,gold,order1,cs,extra");
		assertEquals(1, sdk("init"));
		assertEquals(0, sdk("pay"));
	}

	@Test
	public void roleReportReachesTheSdk() throws Exception {
		launch();
		String role = "{\"playerId\":\"7\",\"playerLevel\":\"3\"}";
		js("lingliuupdata", role);
		idle();
		assertTrue(logs(LingliuSdk.TAG).contains("outInGame(" + role + ")"));
	}

	@Test
	public void payReachesTheSdkOnceAndOnlyAPaidAnswerToasts() throws Exception {
		launch();
		// Three fields are too few, so no pay call; the identical five-field request is sent twice
		// below but reaches the SDK once.
		js("lingliupay", "6,gold,order1");
		assertEquals(0, sdk("pay"));
		js("lingliupay", "6,gold,order1,cs,extra");
		js("lingliupay", "6,gold,order1,cs,extra");
		assertEquals(Arrays.asList("pay(" + activity + ", 6, gold, order1, cs, extra, YOUR_GAME_KEY)"),
				filter(logs(LingliuSdk.TAG), "pay("));
		idle();
		// The stub answers every payment "unpaid" with status "1", which shows no toast.
		assertNull(ShadowToast.getLatestToast());
		// Status "0" is the answer that toasts 支付成功.
		activity.callback.payback("ok", "0", "6", "gold", "order1", "cs");
		idle();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageLogIsLogged() throws Exception {
		launch();
		js("showlog", "level 3");
		assertTrue(logs("lqs").contains("js日志:level 3"));
	}

	@Test
	public void lifecycleStepsReachTheSdk() {
		ActivityController<MainActivity> controller = launch();
		// Drops the start-up calls so the list below holds only the steps from here on.
		ShadowLog.clear();
		Intent intent = new Intent("next");
		Intent request = new Intent("request");
		Intent data = new Intent("data");
		controller.pause().stop().restart().resume().newIntent(intent);
		activity.startActivityForResult(request, 7);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
		controller.pause().stop().destroy();
		String a = activity.toString();
		// restart().resume() yields outRestart, outOnStart and outOnResume in that order, and
		// RESULT_OK reaches the SDK as -1.
		assertEquals(Arrays.asList("outOnPause(" + a + ")", "outOnStop(" + a + ")", "outRestart(" + a + ")",
				"outOnStart(" + a + ")", "outOnResume(" + a + ")", "outNewIntent(" + a + ", " + intent + ")",
				"outActivityResult(" + a + ", 7, -1, " + data + ")", "outOnPause(" + a + ")",
				"outOnStop(" + a + ")", "outDestroy(" + a + ")"), logs(LingliuSdk.TAG));
	}

	@Test
	public void nativeMessageIsAnswered() throws Exception {
		launch();
		// The field is private, so it is read by reflection.
		Field field = MainActivity.class.getDeclaredField("nativeAndroid");
		field.setAccessible(true);
		((EgretNativeAndroid) field.get(activity)).getExternalInterface("sendToNative").callback("hi");
		// The registered interface answers a message by calling sendToJS with "Get message: " and
		// the text.
		assertTrue(logs(EgretNativeAndroid.TAG).contains("callExternalInterface(sendToJS, Get message: hi)"));
	}

	@Test
	public void linksLoadInTheSameViewAndOnlyTheGamesPagesReachTheSdk() throws Exception {
		launch();
		WebViewClient client = shadowOf(webView).getWebViewClient();
		String next = "http://h5game.example/next.html";
		// true means the activity handled the link itself, loading it in the same WebView.
		assertTrue(client.shouldOverrideUrlLoading(webView, next));
		assertEquals(next, page());
		// Once a page from another host starts, the bridge calls below must not reach the SDK or
		// change the page.
		client.onPageStarted(webView, "http://elsewhere.example/", null);
		js("lingliulogin", "");
		js("lingliuupdata", "{}");
		js("lingliupay", "6,gold,order1,cs,extra");
		idle();
		assertEquals(next, page());
		assertEquals(0, sdk("outInGame") + sdk("pay"));
		// Back on the game's host the same pay request goes through.
		client.onPageStarted(webView, next, null);
		js("lingliupay", "6,gold,order1,cs,extra");
		assertEquals(1, sdk("pay"));
	}

	@Test
	public void failedInitInitsAgainAndLoginCodeTwoLogsInAgain() {
		launch();
		// A failed init ("1") does not log in again at once; the login count stays at the launch's
		// one.
		activity.callback.initback("1");
		assertEquals(1, sdk("login"));
		// The retried init is posted with a delay of at most 3 seconds, so plain idle() would not
		// run it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(2, sdk("init"));
		int logins = sdk("login");
		// Login code "2" makes the activity call login once more.
		activity.callback.loginback("YOUR_GAME_KEY", "", "2", "myself");
		idle();
		assertEquals(logins + 1, sdk("login"));
	}

	@Test
	public void loginAnswerSendsTheUidEscaped() {
		create();
		activity.callback.loginback("YOUR_GAME_KEY", "x", "1", "myself");
		// A non-zero code sends an empty uid rather than the one given.
		assertEquals("javascript:lingliuLoginCb('')", page());
		activity.callback.loginback("YOUR_GAME_KEY", "a'b\\c\nd", "0", "myself");
		// Quote, backslash and newline are escaped so the uid cannot break out of the quoted
		// script argument.
		assertEquals("javascript:lingliuLoginCb('a\\'b\\\\c\\nd')", page());
	}
}
