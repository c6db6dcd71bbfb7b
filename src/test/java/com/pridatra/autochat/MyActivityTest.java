/*
 * Tests MyActivity in Robolectric against the local chat server that ChatService starts. Each test
 * starts that server and builds the activity in launch(), and stopService() stops the server
 * afterwards. The reply comes back off the main thread, so await() polls with real sleeps and runs
 * the main looper after each one. The static ChatService.lastQuery shows which parameters, if any,
 * reached the server.
 */
package com.pridatra.autochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import chatservice.ChatService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	private HttpServer service;
	private long launchedFrom, launchedTo;
	private MyActivity activity;
	private ListView list;
	private EditText field;

	@Before
	public void launch() throws Exception {
		service = ChatService.start();
		// Cleared so that a test can assert that nothing was sent, as the empty-field test does
		// with assertNull.
		ChatService.lastQuery = null;
		// Launch time is bracketed in whole seconds, because the test expects the uid sent to fall
		// in this range; for example, launchedFrom 1000 and launchedTo 1001 accept only a uid of
		// 1000 or 1001.
		launchedFrom = System.currentTimeMillis() / 1000;
		activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		launchedTo = System.currentTimeMillis() / 1000;
		list = activity.findViewById(R.id.lvMsgList);
		field = activity.findViewById(R.id.etContent);
		// Runs work the launch posted to the main looper, so the list rows exist before a test
		// reads them.
		idle();
	}

	@After
	public void stopService() {
		service.stop(0);
	}

	@Test
	public void launchShowsTheWelcomeRow() {
		assertEquals(1, list.getChildCount());
		assertRow(0, "remote", activity.getString(R.string.welcome_msg));
	}

	@Test
	public void sendButtonShowsTheLineThenTheReply() throws Exception {
		field.setText("hello");
		activity.findViewById(R.id.btnSend).performClick();
		// The field is cleared during the click itself, before any looper work runs.
		assertEquals("", field.getText().toString());
		idle();
		assertRow(1, "me", "hello");

		// Three rows are the welcome row, the typed line and the reply; the reply needs the
		// network round trip, so the test polls for it.
		await(() -> list.getCount() == 3);
		Map<String, String> query = ChatService.lastQuery;
		assertEquals("hello", query.get("req"));
		long uid = Long.parseLong(query.get("uid"));
		assertTrue(uid >= launchedFrom && uid <= launchedTo);
		assertEquals(activity.getString(R.string.master_name), query.get("alias"));
		assertEquals(Locale.getDefault().getLanguage(), query.get("lc"));

		String reply = ((TextView) list.getChildAt(2).findViewById(R.id.tv_content)).getText().toString();
		assertRow(2, "remote", reply);
		assertTrue(reply, reply.contains(activity.getString(R.string.app_name)) && reply.contains("\"hello\""));
		// The server's reply names its bot, and the test expects the app to show app_name there
		// instead while keeping the quoted line.
		assertFalse(reply, reply.contains("小黄鸡"));
		assertEquals(2, list.getSelectedItemPosition());
	}

	@Test
	public void enterSendsOncePerPress() throws Exception {
		field.setText("hi");
		// Both the down and the up event go through the field, and the test expects exactly one
		// new line and no toast.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		await(() -> list.getCount() == 3);
		assertRow(1, "me", "hi");
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void emptyFieldShowsAToastAndSendsNothing() throws Exception {
		activity.findViewById(R.id.btnSend).performClick();
		// Waits before idling so that any background send would have time to act before the test
		// checks the row count and lastQuery.
		Thread.sleep(300);
		idle();
		assertEquals(activity.getString(R.string.toast_content_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getCount());
		assertNull(ChatService.lastQuery);
	}

	@Test
	public void failedSendsShowTheFailToastAndNoReply() throws Exception {
		// A whitespace-only line is sent, and the service answers it with a ret other than 0.
		sendFailsWithToast("   ", 1);

		// A reply with ret 0 but no content.
		service.stop(0);
		// Port 80 is free again only because the previous server was stopped first.
		service = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		service.createContext("/autochat/send", exchange -> {
			// A length of 9 matches the 9 bytes of {"ret":0}.
			exchange.sendResponseHeaders(200, 9);
			exchange.getResponseBody().write("{\"ret\":0}".getBytes());
			exchange.close();
		});
		service.start();
		sendFailsWithToast("hello", 2);

		// No service listening.
		service.stop(0);
		// With nothing listening, the connection itself fails.
		sendFailsWithToast("hello", 3);
	}

	@Test
	public void touchingTheListHidesTheKeyboard() {
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		field.requestFocus();
		keyboard.showSoftInput(field, 0);
		// Checks the precondition, so the later assertFalse shows the touch hid the keyboard.
		assertTrue(shadowOf(keyboard).isSoftInputVisible());

		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(field.hasFocus());
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	/** Sends the line and waits for the given count of toasts, the last being the send-fail one; each send adds a row. */
	private void sendFailsWithToast(String line, int failures) throws InterruptedException {
		field.setText(line);
		activity.findViewById(R.id.btnSend).performClick();
		await(() -> ShadowToast.shownToastCount() == failures);
		assertEquals(activity.getString(R.string.toast_msg_send_fail), ShadowToast.getTextOfLatestToast());
		// Toasts and rows add up across calls; on the third call, 3 toasts and 4 rows are expected
		// (the welcome row plus three sent lines).
		assertEquals(failures + 1, list.getCount());
	}

	/**
	 * The tag tells the two row layouts apart ("me" or "remote"); getChildAt only sees rows that
	 * are laid out on screen.
	 */
	private void assertRow(int position, String layout, String text) {
		TextView content = list.getChildAt(position).findViewById(R.id.tv_content);
		assertEquals(layout, content.getTag());
		assertEquals(text, content.getText().toString());
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Deadline is 15 s; each turn sleeps 20 ms and then runs the main looper, so callbacks
		// posted from background threads can change the condition.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
