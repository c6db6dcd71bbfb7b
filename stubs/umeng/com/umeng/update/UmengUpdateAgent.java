// Stand-in for Umeng's update check, a remote service that isn't rebuilt here: the check finds
// no newer version, so nothing is shown or downloaded.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
