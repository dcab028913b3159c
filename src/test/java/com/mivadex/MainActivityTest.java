package com.mivadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private WebView webView;

	private void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		webView = activity.findViewById(R.id.web_view);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String page() {
		return shadowOf(webView).getLastLoadedUrl();
	}

	@Test
	public void startLoadsTheGameAndSignsIn() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		activity = controller.get();
		webView = activity.findViewById(R.id.web_view);
		assertTrue(activity.getApplication() instanceof App);
		assertTrue(page().startsWith("http://h5game.example/index.html?pf=lingliu&v="));
		assertNotNull(shadowOf(webView).getJavascriptInterface("wst"));
		// the rest of setup(), after the page has been checked
		controller.start().postCreate(null).resume().visible();
		assertTrue(page(), page().matches("javascript:lingliuLoginCb\\('\\w+'\\)"));
	}

	@Test
	public void backKeyAsksOnceAndCancelGoesOn() {
		launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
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
		assertFalse(activity.isFinishing());
	}
}
