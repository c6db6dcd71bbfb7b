// Replacement for the remote chat service at G.CHAT_SEND_URL, which can't be reached from here:
// a small HTTP server on 127.0.0.1 port 80 (stubs/hosts points the URL's host there) that answers
// GET /autochat/send from its req, uid, alias and lc parameters with the JSON that the app reads.
package chatservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChatService {
	/** The bot's own name, which the app replaces with its app_name. */
	static final String BOT = "小黄鸡";

	/** The parameters of the last request, as the service got them. */
	public static volatile Map<String, String> lastQuery;

	/** Lines had from each uid; the server's one dispatcher thread is the only one to touch it. */
	private static final Map<String, Integer> lines = new HashMap<String, Integer>();

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/autochat/send", ChatService::answer);
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		lastQuery = query;

		String req = query.getOrDefault("req", "").trim();
		String body = "{\"ret\":1}";
		if (!req.isEmpty()) {
			int count = lines.merge(query.get("uid"), 1, Integer::sum);
			String reply = "Hi " + query.get("alias") + ", " + BOT + " here. You said \"" + req
					+ "\"; that is line " + count + " I have had from you.";
			body = "{\"ret\":0,\"content\":" + JSONObject.quote(reply) + "}";
		}

		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
