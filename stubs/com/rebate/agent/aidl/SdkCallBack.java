// Stand-in for the publisher SDK's answers to init, login, query and pay, which cannot be had here.
package com.rebate.agent.aidl;

public interface SdkCallBack {
	void initback(String status);

	void loginback(String keycode, String acountid, String code, String customstring);

	void queryback(String sku, String acountid, String code, String customstring);

	void payback(String msg, String status, String sum, String chargetype, String customorderid, String customstring);
}
