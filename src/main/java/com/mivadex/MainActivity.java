/*
 * Hosts the H5 game in a WebView and connects it to LingliuSdk for init, login, user-info
 * reporting, payment and exit. Startup runs outInitLaunch. Its success posts handler message 1,
 * which calls login, and login either asks the SDK to log in or first runs init, whose success
 * callback then logs in. The SDK reports results through the callback object, and a login result
 * reaches the page by running its lingliuLoginCb function. The page calls in through the wst
 * bridge object, and most of its methods act only while pageUrl is on webUrl's host. Activity
 * lifecycle events are passed on to the matching llsdk out* methods.
 */
package com.mivadex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.rebate.agent.aidl.CallBackListener;
import com.rebate.agent.aidl.LingliuSdk;
import com.rebate.agent.aidl.SdkCallBack;
import com.rebate.agent.othersdk.ExitCallBack;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends Activity{
	/**
	 * Starts at 0, so the first isValidHits call always passes; it is updated only when a call is
	 * accepted.
	 */
	protected long lastClickTime;
	private WebView webView;
	/**
	 * The v parameter carries the construction time in milliseconds, so each Activity instance
	 * requests a distinct URL; isGamePage compares only this URL's host.
	 */
	private String webUrl = "http://h5game.example/index.html?pf=lingliu&v="+System.currentTimeMillis();
	/**
	 * Kept volatile because onPageStarted writes it on the UI thread while the bridge methods read
	 * it on the JavaScript bridge thread.
	 */
	private volatile String pageUrl = webUrl; // 当前页面，wst只对游戏自己的页面开放
	private final String TAG = "lqs";
	/**
	 * Set from the outInitLaunch result; onBackPressed uses it to choose between the SDK's exit
	 * flow and the local confirm dialog.
	 */
	private boolean hasExitBox;
	private EgretNativeAndroid nativeAndroid;

	/**
	 * Empty until a login with code "0"; lingliulogin returns it straight to the page when it is
	 * non-empty, instead of logging in again.
	 */
	private String uid = "";
	private String cpid = "YOUR_CP_ID";
	private String gameid = "YOUR_GAME_ID";
	private String gkid = "YOUR_GAME_KEY";
	private String gamename = "tjzs";
	private LingliuSdk llsdk;
	/**
	 * Set to true only by a successful initback and never reset, so after the first success, login
	 * and pay go straight to the SDK.
	 */
	private boolean isinit;
	private boolean islogin = false;
	/**
	 * Sample data that outInGame receives until the page replaces it through lingliuupdata.
	 */
	String userinfo="{\"ingot\":\"1000\",\"playerId\":\"0001040C0000002A\"," +
			"\"factionName\":\"丐帮\",\"vipLevel\":\"20\",\"serverName\":\"五虎上将\"" +
			",\"playerLevel\":\"200\",\"serverId\":\"100\",\"playerName\":\"张三\",\"campId\":\"3\"}";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate ----> ");
		llsdk = LingliuSdk.getInstance(this);
		llsdk.setDebug(true);
		
		// Only result code 0 continues startup: it records the exit-box flag and starts login
		// through handler message 1; any other code leaves the game waiting with no login started.
		llsdk.outInitLaunch(this,false,new CallBackListener() {
			
			@Override
			public void callback(int code, boolean isHasExitBox) {
				Log.d(TAG, "outInitLaunch ----> " + isHasExitBox);
				if(code==0){
					hasExitBox = isHasExitBox;
			        handler.sendEmptyMessage(1);
				}
			}
		});
		// Registers the callback before any init or login call, so initback and loginback have a
		// receiver.
		llsdk.callBack(callback,gkid);
		llsdk.outOnCreate(this);

		setContentView(R.layout.index);
		
		// setContentView must run first or findViewById returns null. nativeAndroid must exist
		// before setExternalInterfaces registers handlers on it.
		webView=findViewById(R.id.web_view);
		initWebView();
		nativeAndroid = new EgretNativeAndroid(this);
		setExternalInterfaces();

	}

	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause ----> ");
		llsdk.outOnPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume ----> ");
		llsdk.outOnResume(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		Log.d(TAG, "onKeyDown ----> ");
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); // 返回键已处理，其余交系统处理
	}

    private void setExternalInterfaces() {
        // A message from JS is echoed back prefixed: "hi" arrives at sendToJS as "Get message:
        // hi". The three @-prefixed handlers only log.
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "Get message: " + message);
                nativeAndroid.callExternalInterface("sendToJS", "Get message: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onState: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onError: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onJSError: " + message);
            }
        });
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy ----> ");
		llsdk.outDestroy(this);
	}


	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "onStart ----> ");
		llsdk.outOnStart(this);
	}

	@Override
	protected void onRestart() {
		Log.d(TAG, "onRestart ----> ");
		super.onRestart();
		llsdk.outRestart(this);
	}


	@Override
	protected void onStop() {
		Log.d(TAG, "onStop ----> ");
		super.onStop();
		llsdk.outOnStop(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d(TAG, "onNewIntent ----> ");
		llsdk.outNewIntent(this, intent);
	}
	/**
	 * Built lazily by login and set back to null whenever it is dismissed, so the next login
	 * builds a fresh one.
	 */
	private ProgressDialog dialog = null;
	/**
	 * Called on the main thread, either by the handler or by lingliulogin through runOnUiThread,
	 * so the dialog is created there. The spinner stays up until loginback or a failed initback
	 * dismisses it.
	 */
	public void  login(String args) throws RemoteException
	{
		if (dialog == null) {
			dialog = new ProgressDialog(this);
			dialog.setMessage("请求中...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
		}
		dialog.show();
		Log.d(TAG,"准备拉起登陆……");
		if(isinit){
			runOnUiThread(new Runnable(){
       			public void run(){
       				Log.d(TAG,"调用拉起登陆");
   					llsdk.login(MainActivity.this, "myself", gkid);
       			}
       		});
			
		}else
		{
			// Not yet initialized: initback logs in itself on success, so login is not called
			// again here.
			llsdk.init(cpid, gameid, gkid, gamename);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult ----> ");
		llsdk.outActivityResult(this, requestCode, resultCode, data);
	}



	public SdkCallBack callback = new SdkCallBack() {
		@Override
		public void initback(String status) {
			System.out.println("initback ----> "+ status);
			Log.d(TAG,"initback ----> "+ status);
			// Status "0" marks init as done and continues straight into the SDK login.
			if("0".equals(status)){
				isinit = true;
				llsdk.login(MainActivity.this, "myself", gkid);
			}
			else
			{
				// On failure the spinner is dismissed so the user is not blocked, and each failed
				// initback schedules the next init attempt, so retries go on until one succeeds.
				if(dialog != null && dialog.isShowing()){
		            dialog.dismiss();
		            dialog=null;
		        }
				// 隔3秒再初始化，失败时不空转
				handler.postDelayed(new Runnable(){
					public void run(){
						llsdk.init(cpid, gameid, gkid, gamename);
					}
				}, 3000);
				System.out.println("初始化失败");
			}
			
		}

		@Override
		public void loginback(String keycode, String acountid, String code, String customstring) {
			System.out.println("loginback ----> "+ keycode+" = "+acountid+" = "+code+" = "+customstring);
			Log.d(TAG,"loginback ----> "+ keycode+" = "+acountid+" = "+code+" = "+customstring);
			if(dialog != null && dialog.isShowing()){
	            dialog.dismiss();
	            dialog=null;
	        }
			showDebug("登陆回调"+code);
			// Code "0" stores the account id and sends it to the page. Code "2" reruns login
			// through handler message 1. Any other code still calls lingliuLoginCb, with the
			// previous uid, which is "" if no login has ever succeeded.
			if("0".equals(code))
			{
				uid = acountid;
				islogin = true;
				callJsFun("lingliuLoginCb",uid);
			}
			else if("2".equals(code))
			{
				handler.sendEmptyMessage(1);
			}else{
				callJsFun("lingliuLoginCb",uid);
			}
		}

		@Override
		public void queryback(String sku, String acountid, String code, String customstring) {
			System.out.println("queryback ----> "+ sku+" = "+acountid+"="+code+" = "+customstring);
		}

		@Override
		public void payback(String msg, String status, String sum, String chargetype, String customorderid, String customstring) {
			System.out.println("payback ----> "+ msg+" = "+status+" = "+sum+"="+chargetype+" = "+customorderid+" = "+customstring);
			// Only status "0" gives user feedback. The toast is posted to the UI thread; other
			// statuses are only printed.
			if("0".equals(status))
			{
				runOnUiThread(new Runnable(){
        			public void run(){
        	        	Toast.makeText(MainActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
        			}
        		});
			}

		}
	};
	

	public void pay(String args) throws RemoteException {
		// Needs at least five comma-separated fields, passed in order with gkid, and any extra
		// fields are ignored. split drops trailing empty fields, so "a,b,c,d," gives four fields
		// and the request is silently ignored. The length check comes before isValidHits, so a
		// malformed request does not use up the 3-second window.
		String[] arrstr=args.split(",");
		if(arrstr.length >=5)
		{
			if (!isValidHits()) {
				return;
			}
			if (isinit) {
				llsdk.pay(this,arrstr[0],arrstr[1],arrstr[2],arrstr[3],arrstr[4],gkid);
			}else
			{
				// When init has not succeeded, this only starts init. The pay request is dropped,
				// because initback goes on to login, not to pay.
				llsdk.init(cpid, gameid, gkid, gamename);
			}
		}		
	}
	
	// 防重复点击
	protected boolean isValidHits() {
		// Accepts a call only when more than 3000 ms have passed since the last accepted one, and
		// rejected taps do not move the window. Accepted at 10000 ms, a tap at 13000 is rejected
		// and one at 13001 passes.
		boolean isvalid = true;
		long currentmillis = System.currentTimeMillis();
		if (currentmillis - lastClickTime > 3000) {
			lastClickTime = currentmillis;
		}
		else
		{
			isvalid = false;
		}	
		return isvalid;
	}
	
	@Override
	public void onBackPressed() {
		Log.d(TAG, "onBackPressed ----> ");
		if (hasExitBox) {
			// The SDK shows its own exit UI, and the process ends only if its callback reports
			// true.
			llsdk.outQuitCallBack(MainActivity.this,
				new ExitCallBack() {
					@Override
					public void callback(boolean isexit) {
						if (isexit) {
							finish();
							System.exit(0);
						}
					}
				});
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("您确定退出游戏吗？");
			builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
						// The SDK is told about the quit before the Activity finishes and the
						// process exits.
						llsdk.outQuit(MainActivity.this);
						finish();
						System.exit(0);
					}
				});
			builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
						int which) {
						dialog.dismiss();
					}
				});
			// Back and outside taps cannot dismiss the dialog, so only its two buttons close it.
			builder.setCancelable(false);
			builder.create().show();
		}

	}
	
	// =============================================H5回调
	// 		web端内容
	// ======================================================================================================
	public interface JsInterface {

	}

	private void initWebView() {
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setVerticalScrollBarEnabled(false);
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		webView.loadUrl(webUrl);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Records every navigation's URL, and isGamePage checks this value.
				pageUrl = url;
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link loads inside this WebView, so onPageStarted keeps tracking it.
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request,
					WebResourceError error) {
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

			}
			@TargetApi(Build.VERSION_CODES.M)  @Override
		    public void onReceivedHttpError(WebView view, WebResourceRequest request,
		            WebResourceResponse errorResponse) {
		        super.onReceivedHttpError(view, request, errorResponse);

		    }
		});
		
		// Exposed to page scripts as the global object wst. Only the @JavascriptInterface methods
		// are callable.
		webView.addJavascriptInterface(new JsInterface() {
			@JavascriptInterface
			public void lingliulogin(final String args) {
				if (!isGamePage()) {
					return;
				}
			 showDebug("SDK拉起登陆"+args);
				// 桥线程不能建对话框、调WebView，交主线程
				runOnUiThread(new Runnable(){
					public void run(){
						// With init not yet done the request is dropped with no spinner. With a
						// uid already known, the page gets it back without an SDK call.
						if(isinit)
						{
							if(uid.length()>0)
							{
								callJsFun("lingliuLoginCb",uid);
							}else
							{
								try {
									login(args);
								} catch (RemoteException e) {
									e.printStackTrace();
								}
							}					
						}
					}
				});

			}
			
			@JavascriptInterface
			public void lingliuupdata(String args) {
				if (!isGamePage()) {
					return;
				}
				showDebug("上报用户信息"+args);
				// The new text replaces the stored data. Handler message 0 then passes it to
				// outInGame on the main thread.
				userinfo = args;
				handler.sendEmptyMessage(0);
			}

			@JavascriptInterface
			public void lingliupay(String args) {
				if (!isGamePage()) {
					return;
				}
				try {
					showDebug("SDK拉起充值"+args);

					// Unlike lingliulogin, pay runs directly on the bridge thread.
					pay(args);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			
			@JavascriptInterface
			public void showlog(String args) {
				// Only forwards the text to logcat through showDebug.
				showDebug("js日志:"+args);
			}
		}, "wst");
		
	}
	/**
	 * Created with no Looper argument while the Activity is constructed on the main thread, so
	 * messages run there. what 0 reports userinfo, what 1 starts login with the ids joined by
	 * commas, and other values do nothing.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				llsdk.outInGame(userinfo);
				break;
			case 1:
				try {
					login(cpid+","+gameid+","+gkid+","+gamename);
				} catch (RemoteException  e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
			
			
		}
		
	};
	public void callJsFun(final String fun,final String msg) {
		// keep the argument inside the single-quoted JS string literal
		String arg = msg == null ? null : msg.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
				webView.loadUrl("javascript:"+fun+"('" + arg + "')");
	}
	// 页面是否在游戏自己的主机上
	private boolean isGamePage() {
		// Only the hosts are compared. A page without a host, such as about:blank, gives null
		// here, and the check returns false.
		return Uri.parse(webUrl).getHost().equals(Uri.parse(pageUrl).getHost());
	}
	public void showDebug(String msg) {
		Log.d(TAG, msg);
	}

	
}
