/*
 * Shared constants: the log tag, Handler message codes posted from network callbacks to the UI,
 * the chat endpoint with its timeout, and list item view types.
 */
package com.pridatra.autochat;

public class G {

	public static final String LOG_TAG = "panda";
	public static final int UI_MSG_CHAT_MSG_COME = 100;
	public static final int UI_MSG_CHAT_MSG_SEND_FAIL = 101;
	public static final int UI_MSG_CHAT_INIT_SUCC = 200;
	public static final int UI_MSG_CHAT_INIT_FAIL = 201;

	public static final String CHAT_SEND_URL = "http://api.chatservice.example/autochat/send";
	public static final int CHAT_SEND_TIMEOUT_MS = 10000;
	
	public static final int CHAT_ITEM_VIEW_TYPE_ME = 0;
	public static final int CHAT_ITEM_VIEW_TYPE_REMOTE = 1;

}
