/*
 * Runs the app in Robolectric against the local chat server and prints its screen, for manual use
 * from the command line. For each item of the system property say, it types the item, presses
 * Enter and then waits for the outcome. It stops waiting once two new rows appear (the line and
 * its reply), a new toast appears, or 15 s pass, and then prints the rows and any new toast.
 */
package com.pridatra.autochat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import chatservice.ChatService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as the device and the chat-service replacement, types each
 * item of -Dsay (separated by '|') into the field, presses Enter and prints the screen:
 * mvn -q test -Dtest=Start -Dsay='hello|who are you?||   '
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		HttpServer service = ChatService.start();
		MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		EditText field = activity.findViewById(R.id.etContent);
		ListView list = activity.findViewById(R.id.lvMsgList);
		print(list, null);

		String say = System.getProperty("say");
		// The -1 limit keeps trailing empty items, so "a|" gives "a" and "", which lets an empty
		// send be tried.
		for (String item : say == null ? new String[0] : say.split("\\|", -1)) {
			int rows = list.getCount();
			int toasts = ShadowToast.shownToastCount();
			System.out.println("typed: \"" + item + "\" and Enter");
			field.setText(item);
			field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
			long end = System.currentTimeMillis() + 15000;
			// The do-while runs the looper at least once before any check; an empty item adds no
			// rows but shows a toast, which also ends the wait.
			do {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			} while (list.getCount() < rows + 2 && ShadowToast.shownToastCount() == toasts
					&& System.currentTimeMillis() < end);
			print(list, ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null);
		}
		service.stop(0);
	}

	private static void print(ListView list, String toast) {
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built through the adapter rather than read with getChildAt, so rows
			// scrolled off screen are printed too.
			TextView content = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_content);
			System.out.println("  [" + content.getTag() + "] " + content.getText());
		}
		if (toast != null) {
			System.out.println("  (toast) " + toast);
		}
		System.out.println();
	}
}
