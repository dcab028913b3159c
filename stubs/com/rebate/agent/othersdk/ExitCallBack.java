// Stand-in for the publisher SDK's exit-box callback, which cannot be had here.
package com.rebate.agent.othersdk;

public interface ExitCallBack {
	void callback(boolean isexit);
}
