// Stand-in for Umeng's analytics SDK, a remote service that isn't rebuilt here: it takes the
// calls that MyActivity makes and records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
