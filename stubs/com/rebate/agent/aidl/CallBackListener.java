// Stand-in for the publisher SDK's launch callback, which cannot be had here.
package com.rebate.agent.aidl;

public interface CallBackListener {
	void callback(int code, boolean isHasExitBox);
}
