/*
 * A single-screen chat client: typed text is appended to the list as a "me" entry, sent as a GET
 * request, and the JSON reply comes back through a main-thread Handler as a "remote" entry.
 * ChatProxy owns the HTTP client, ChatAdapter renders the shared chatList, and show_chat_entity is
 * the one place entries are added. Network callbacks never touch views; they post G message codes
 * to uiHandler.
 */
package com.pridatra.autochat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyActivity extends Activity {
	private List<ChatEntity> chatList = null;
	private ChatAdapter chatAdapter = null;
	private Handler uiHandler;
	private ChatProxy chatProxy;
	private long userid;
	private ProgressDialog loadingDialog;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UmengUpdateAgent.update(this);

		Log.v(G.LOG_TAG,"onCreate");
		setContentView(R.layout.main);

		MobclickAgent.updateOnlineConfig(this);

		// Anonymous id sent with every request: creation time in whole seconds, e.g. 12345678 ms
		// gives 12345, so it changes each time the activity is created.
		userid = System.currentTimeMillis()/1000;

		Log.v(G.LOG_TAG, "userid: "+userid);

		btnSend = findViewById(R.id.btnSend);
		etContent = findViewById(R.id.etContent);
		lvMsgList = findViewById(R.id.lvMsgList);

		// The adapter gets this same list instance, so entries added by show_chat_entity are what
		// getCount and getView read after a refresh.
		chatList = new ArrayList<ChatEntity>();
		chatAdapter = new ChatAdapter(this, chatList);
		lvMsgList.setAdapter(chatAdapter);

		// Must run before any send: it creates uiHandler on this main thread and the chatProxy
		// that sendChatMsg calls.
		initChatProxyStuff();

		ChatEntity welcomChatEntity = new ChatEntity();
		welcomChatEntity.username = "remote";
		welcomChatEntity.content = getString(R.string.welcome_msg);
		show_chat_entity(welcomChatEntity);
		
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Empty text shows a toast instead of sending; whitespace-only text is not empty
				// and is sent.
				if(!etContent.getText().toString().equals("")) {
					//提交到自定义的方法中
					sendChatMsg();
				}
				else Toast.makeText(MyActivity.this, getString(R.string.toast_content_empty), Toast.LENGTH_SHORT).show();
			}
		});


		// Touching the list drops focus from the input, which makes the focus listener below hide
		// the keyboard; returning false leaves the touch to the list so scrolling still works.
		lvMsgList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etContent.clearFocus();
				return false;
			}

		});

		etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
				}
			}
		});

		etContent.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter on key-down goes through the button's click handler and so gets the same
				// empty check; returning true consumes the key.
				if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
					btnSend.performClick();
					return true;
				}
				return false;
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initChatProxyStuff() {
		// Created on the main thread, so handleMessage runs there and may update views.
		uiHandler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				switch (msg.what) {
					case G.UI_MSG_CHAT_INIT_SUCC:
						if(loadingDialog!=null) {
							loadingDialog.dismiss();
							loadingDialog = null;
						}

						Toast.makeText(MyActivity.this, getString(R.string.chat_init_succ), Toast.LENGTH_SHORT).show();
						break;

					case G.UI_MSG_CHAT_INIT_FAIL:
						if(loadingDialog!=null) {
							loadingDialog.dismiss();
							loadingDialog = null;
						}	

						Toast.makeText(MyActivity.this, getString(R.string.chat_init_fail), Toast.LENGTH_SHORT).show();
						break;

					// The reply text is read from the "content" Bundle key set in send_msg,
					// already passed through replaceKeyWords; any exception is only logged and the
					// reply is dropped.
					case G.UI_MSG_CHAT_MSG_COME:
							try {
							ChatEntity chatEntity = new ChatEntity();
							chatEntity.username = "remote";
							chatEntity.content = msg.getData().getString("content");
							show_chat_entity(chatEntity);
						} catch (Exception e) {
							Log.e(G.LOG_TAG, "chatEntity getString fail");
						}
						
						break;

					case G.UI_MSG_CHAT_MSG_SEND_FAIL:
						Toast.makeText(MyActivity.this, getString(R.string.toast_msg_send_fail), Toast.LENGTH_SHORT).show();
						break;						

					default:
						break;
				}
				super.handleMessage(msg);
			}
		};
		
		chatProxy = new ChatProxy();
	}

	/**
	 * Inner class so send_msg can read userid, string resources and uiHandler from the activity.
	 */
	public class ChatProxy
	{
		private AsyncHttpClient sendHttpClient = null; 

		PersistentCookieStore myCookieStore = new PersistentCookieStore(MyActivity.this);

		public ChatProxy()
		{		
			sendHttpClient = new AsyncHttpClient();
			sendHttpClient.setTimeout(G.CHAT_SEND_TIMEOUT_MS);
			sendHttpClient.setUserAgent("Mozilla/5.0 (X11; Ubuntu; Linux i686; rv:18.0) Gecko/20100101 Firefox/18.0");
			sendHttpClient.setCookieStore(myCookieStore);

		}

		/**
		 * Sends one message as a GET query with req (the text), uid, alias (the master_name
		 * string) and lc, the default locale's language code such as "en"; the call returns at
		 * once and the result arrives in the callbacks below.
		 */
		public void send_msg(String content) {
			RequestParams params = new RequestParams();
			String lc = Locale.getDefault().getLanguage();
			params.put("req", content);
		  params.put("uid", String.valueOf(userid));
			params.put("alias", getString(R.string.master_name));
			params.put("lc", lc);
			Log.d(G.LOG_TAG, "params: "+params);
			sendHttpClient.get(G.CHAT_SEND_URL, params, 
				new JsonHttpResponseHandler()
			{
				// A reply is shown only when ret is 0; its content goes through replaceKeyWords
				// before being posted as UI_MSG_CHAT_MSG_COME.
				@Override
				public void onSuccess(JSONObject jsonObject) {
					Log.e(G.LOG_TAG, "response: " + jsonObject.toString());

					try {
						int ret = jsonObject.getInt("ret"); 

						Log.v(G.LOG_TAG, String.valueOf(ret));

						// A nonzero ret shows the send-fail toast, and so does a missing or
						// mistyped ret or content, which throws into the catch below.
						if(ret!=0) {
							Message msg = new Message();
							msg.what = G.UI_MSG_CHAT_MSG_SEND_FAIL;
							uiHandler.sendMessage(msg);
						}
						else {
							Message msg = new Message();
							Bundle data = new Bundle();
							data.putString("content", replaceKeyWords(jsonObject.getString("content")));
							msg.setData(data);
							msg.what = G.UI_MSG_CHAT_MSG_COME;
							uiHandler.sendMessage(msg);
						}

					} catch(Exception e) {
						Log.e(G.LOG_TAG, "bad response: " + e);
						Message msg = new Message();
						msg.what = G.UI_MSG_CHAT_MSG_SEND_FAIL;
						uiHandler.sendMessage(msg);
					}
	 	      
				}
				 // Logs the body, lets the parent handler run, then posts the send-fail code so
				 // the user sees a toast.
				 @Override
				 public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e)
				 {
					Log.e(G.LOG_TAG, "handle fail:"+responseBody);
					super.onFailure(statusCode, headers, responseBody, e);
					Message msg = new Message();
					msg.what = G.UI_MSG_CHAT_MSG_SEND_FAIL;
					uiHandler.sendMessage(msg);
	          }
			}
			);
		}
	}

	/**
	 * The user's entry is shown before the request goes out, so it stays in the list even if the
	 * send fails; the field is cleared only after its text was read.
	 */
	private void sendChatMsg() {
		String content = etContent.getText().toString();

		ChatEntity chatEntity = new ChatEntity();
		chatEntity.username = "me";
		chatEntity.content = content;
		show_chat_entity(chatEntity);

		chatProxy.send_msg(content);

		etContent.setText("");
	}

	// Replaces the remote bot's own name with this app's name
	private String replaceKeyWords(String content) {
		return content.replace("小黄鸡", getString(R.string.app_name));
	}

	/**
	 * Appends, refreshes the adapter, then selects the last index to scroll down; with three
	 * entries the selection is 2.
	 */
	private void show_chat_entity(ChatEntity chatEntity) {
		chatList.add(chatEntity);
		chatAdapter.notifyDataSetChanged();
		lvMsgList.setSelection(chatList.size()-1);
	}

	private class ChatAdapter extends BaseAdapter {
		private Context context = null;
		private List<ChatEntity> chatList = null;
		private LayoutInflater inflater = null;

		public ChatAdapter(Context context, List<ChatEntity> chatList) {
			this.context = context;
			this.chatList = chatList;
			
			inflater = LayoutInflater.from(this.context);

		}

		@Override
		public int getCount() {
			return this.chatList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.chatList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Splits recycling by side, so a convertView handed to getView was inflated from the same
		 * layout as this entry; username must be non-null, and every entry built here sets it.
		 */
		@Override
		public int getItemViewType(int position) {
			ChatEntity entity = chatList.get(position);
			if(entity.username.equals("me"))
				return G.CHAT_ITEM_VIEW_TYPE_ME;
			else
				return G.CHAT_ITEM_VIEW_TYPE_REMOTE;
		}
		
		@Override
		public int getViewTypeCount() {
			return 100;
		}

		/**
		 * Caches view lookups for one row; only contentTextView is filled in, the other fields
		 * stay null.
		 */
		private class ChatHolder {
			private TextView usernameTextView;
			private TextView timeTextView;
			private TextView contentTextView;
			private ImageView userImageView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChatHolder chatHolder = null;

			// A new row picks its layout from this entry's username and stores the holder as its
			// tag; a recycled row reuses that holder and only its text is rebound.
			if(convertView==null) {
				chatHolder = new ChatHolder();

				ChatEntity entity = chatList.get(position);
				if(entity.username.equals("me"))
					convertView = inflater.inflate(R.layout.chat_me_item, null);
				else 
					convertView = inflater.inflate(R.layout.chat_remote_item, null);

				chatHolder.contentTextView = convertView.findViewById(R.id.tv_content);

				convertView.setTag(chatHolder);
			}
			else {
				chatHolder = (ChatHolder) convertView.getTag();
			}

			if(chatHolder.contentTextView!=null) {
				chatHolder.contentTextView.setText(chatList.get(position).content);
			}

			return convertView;
		}
	}

	/**
	 * Set in onCreate before any listener or show_chat_entity call reads them.
	 */
	EditText etContent;
	ListView lvMsgList;
	Button btnSend;
}
