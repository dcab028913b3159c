// Stand-in for the engine runtime's player interface, which cannot be had here.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
	interface INativeInterface {
		void callback(String message);
	}
}
