/*
 * ゲームのAPサーバ(koyoi.ggl.renralia.com)の代役(スタンドイン)。本物のサーバではない。
 * 手元でアプリを動かす・テストするための小さな実装で、内容は stub-data.json から読む。
 * アプリとはHTTPと VLSecurityUtil(通信データの暗号化・復号)だけを共有する。
 */
package com.renralia.stub;

import com.renralia.util.VLSecurityUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * APサーバの代役。
 * <p>
 * アプリはJVMのプロキシ設定(http.proxyHost/http.proxyPort)でここへ接続するため、
 * リクエストは絶対URI形式で届く。ホスト名ではなくURIのパスで振り分ける。
 * <ul>
 * <li>POST /cgi-bin/appli_*.cgi?dlap_uid=… 本文 json_send_data=pass(JSON) → 応答 pass(JSON)</li>
 * <li>GET /cgi-bin/confirm_receipt(_pay_skip).cgi?… → 応答 "1" / "0"(平文)</li>
 * <li>GET /&lt;version_dir&gt;/init/&lt;name&gt;, /&lt;version_dir&gt;/download/&lt;name&gt; → 空のプレースホルダ
 * (download はダウンロードファイルとホームのリード画像)</li>
 * </ul>
 * VIEW_*のページは提供しない(404)。状態はこのオブジェクトの中だけに持つ。
 */
public class StubServer {

	/** データファイル(クラスパス上) */
	public static final String DATA_RESOURCE = "/stub-data.json";

	/** main()の既定ポート */
	private static final int DEFAULT_PORT = 8080;

	/** 通信データの文字コード */
	private static final Charset SJIS = Charset.forName("Shift_JIS");

	/** 代わりの画像の置き場(リソース)。ファイル名の画像がなければ BLANK_PNG */
	private static final String FILES_RESOURCE = "/files/";

	/** 空の1x1 PNG(透明。javax.imageioで作成したもの) */
	private static final byte[] BLANK_PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4XmNgAAIAAAUAAQYUdaMAAAAASUVORK5CYII=");

	/** ゲームの内容(フラグ等は実行中に書き換えてもよい) */
	private final JSONObject data;

	/** 待ち受けポート(0なら空きポート) */
	private final int requestedPort;

	/** HTTPサーバ(起動中のみ) */
	private HttpServer server;

	/** ユーザID採番 */
	private int userCounter;

	/** ユーザごとの登録内容(first_name, last_name, mail_address, push_token, app_version, vid) */
	private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();

	/** ユーザごとに受け取ったスタックトレース */
	private final Map<String, List<JSONObject>> stackTraces = new HashMap<String, List<JSONObject>>();

	/** ユーザごとの購入済みプロダクト番号 */
	private final Map<String, Set<String>> boughtProducts = new HashMap<String, Set<String>>();

	/**
	 * コンストラクタ(空きポート)
	 */
	public StubServer(JSONObject data) {
		this(data, 0);
	}

	/**
	 * コンストラクタ
	 *
	 * @param data ゲームの内容(loadData()の結果など)
	 * @param port 待ち受けポート(0なら空きポート)
	 */
	public StubServer(JSONObject data, int port) {
		this.data = data;
		this.requestedPort = port;
	}

	/**
	 * 既定のデータファイルから起動する。
	 *
	 * @param args [0]:ポート(省略時8080、0なら空きポート)
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		StubServer stub = new StubServer(loadData(), port);
		stub.start();
		System.out.println(stub.getPort());
		System.err.println("StubServer (stand-in AP server) on 127.0.0.1:" + stub.getPort()
				+ "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + stub.getPort());
	}

	/**
	 * クラスパスのデータファイルを読む。
	 */
	public static JSONObject loadData() {
		try (InputStream in = StubServer.class.getResourceAsStream(DATA_RESOURCE)) {
			if (in == null) {
				throw new IllegalStateException(DATA_RESOURCE + " is not on the classpath");
			}
			return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read " + DATA_RESOURCE, e);
		}
	}

	/**
	 * 127.0.0.1で待ち受けを開始する。
	 */
	public synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/**
	 * 待ち受けを終了する。
	 */
	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/**
	 * 待ち受けポート(起動後は実際のポート)
	 */
	public synchronized int getPort() {
		return server != null ? server.getAddress().getPort() : requestedPort;
	}

	/**
	 * このJVMのHTTP通信をこのサーバ経由にする(start()の後に呼ぶ)。
	 */
	public void useAsProxy() {
		if (getPort() == 0) {
			throw new IllegalStateException("start() first");
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(getPort()));
		System.clearProperty("http.nonProxyHosts");
	}

	/**
	 * ゲームの内容(書き換えは次のリクエストから有効)
	 */
	public JSONObject getData() {
		return data;
	}

	/**
	 * ユーザの登録内容のコピー(未知のユーザならnull)
	 */
	public synchronized JSONObject getUser(String uid) {
		JSONObject user = users.get(uid);
		return user == null ? null : copy(user);
	}

	/**
	 * ユーザから受け取ったスタックトレース(受信順)
	 */
	public synchronized List<JSONObject> getStackTraces(String uid) {
		List<JSONObject> list = stackTraces.get(uid);
		return list == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(list);
	}

	/**
	 * ユーザの購入済みプロダクト番号
	 */
	public synchronized Set<String> getBoughtProducts(String uid) {
		Set<String> set = boughtProducts.get(uid);
		return set == null ? new LinkedHashSet<String>() : new LinkedHashSet<String>(set);
	}

	/* ========== リクエスト処理 ========== */

	/**
	 * 1リクエストを処理する。
	 */
	private void handle(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath() == null ? "" : uri.getPath();
			Map<String, String> query = parseQuery(uri.getRawQuery());
			String uid = query.containsKey("dlap_uid") ? query.get("dlap_uid") : "";

			if (path.startsWith("/cgi-bin/") && path.endsWith(".cgi")) {
				String cgi = path.substring("/cgi-bin/".length(), path.length() - ".cgi".length());
				if (cgi.startsWith("confirm_receipt")) {
					boolean ok;
					synchronized (this) {
						ok = confirm(cgi, uid, query);
					}
					send(exchange, 200, "text/plain", (ok ? "1" : "0").getBytes(StandardCharsets.US_ASCII));
					return;
				}
				JSONObject answer;
				synchronized (this) {
					answer = answer(cgi, uid, readRequestJson(exchange));
				}
				if (answer == null) {
					send(exchange, 404, null, null);
				} else {
					byte[] body = VLSecurityUtil.pass(answer.toString()).getBytes(StandardCharsets.US_ASCII);
					send(exchange, 200, "text/plain", body);
				}
				return;
			}

			byte[] file = file(path);
			if (file == null) {
				send(exchange, 404, null, null);
			} else {
				send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, null, null);
		} finally {
			exchange.close();
		}
	}

	/**
	 * JSON CGIの応答を作る。
	 *
	 * @return 応答(未知のCGIならnull)
	 */
	private JSONObject answer(String cgi, String uid, JSONObject request) throws JSONException {
		JSONObject answer = new JSONObject();
		switch (cgi) {
		case "appli_get_download_list":
			// 値はすべてオブジェクトであること(フラグは付けない)
			return copy(data.getJSONObject("download_list"));

		case "appli_create_user_id":
			String newUid = String.format("U%04d", ++userCounter);
			users.put(newUid, new JSONObject());
			answer.put("dlap_uid", newUid);
			break;

		case "appli_get_home_eco":
			JSONObject home = data.optJSONObject("home");
			if (home != null) {
				answer = copy(home);
			}
			JSONObject user = user(uid);
			answer.put("first_name", user.optString("first_name", ""));
			answer.put("last_name", user.optString("last_name", ""));
			answer.put("mail_address", user.optString("mail_address", ""));
			answer.put("season", copy(data.getJSONObject("season")));
			break;

		case "appli_get_story_select":
			answer.put("chara", copy(data.getJSONObject("chara")));
			answer.put("genre", copy(data.getJSONObject("genre")));
			answer.put("story", withPayment(data.getJSONObject("story"), uid));
			if (data.has("banner")) {
				answer.put("banner", copy(data.getJSONObject("banner")));
			}
			break;

		case "appli_get_extra_story":
			answer.put("genre", copy(data.getJSONObject("extra_genre")));
			answer.put("story", withPayment(data.getJSONObject("extra_story"), uid));
			break;

		case "appli_errorreport":
			JSONObject trace = request.optJSONObject("stack_trace");
			if (trace != null) {
				List<JSONObject> list = stackTraces.get(uid);
				if (list == null) {
					list = new ArrayList<JSONObject>();
					stackTraces.put(uid, list);
				}
				list.add(trace);
			}
			answer.put("result", "1");
			break;

		case "appli_regist_name":
			store(uid, request, "first_name", "last_name");
			answer.put("result", "1");
			break;

		case "appli_regist_device":
			store(uid, request, "push_token", "app_version");
			answer.put("result", "1");
			break;

		case "appli_regist_vid":
			store(uid, request, "vid");
			answer.put("result", "1");
			break;

		default:
			return null;
		}
		answer.put("maintenance_flag", data.optString("maintenance_flag", "0"));
		answer.put("update_flag", data.optString("update_flag", "0"));
		return answer;
	}

	/**
	 * 課金レシート確認。存在する購入なら購入済みとして記録する。
	 */
	private boolean confirm(String cgi, String uid, Map<String, String> query) {
		String product = query.get("product_number");
		if (product == null || product.isEmpty() || !productNumbers().contains(product)) {
			return false;
		}
		if ("confirm_receipt".equals(cgi)) {
			try {
				JSONObject receipt = new JSONObject(query.get("receipt_data"));
				if (!product.equals(receipt.optString("productId"))
						|| !receipt.optString("orderId", "").equals(query.get("order_id"))
						|| receipt.optString("orderId", "").isEmpty()) {
					return false;
				}
			} catch (JSONException | NullPointerException e) {
				return false;
			}
		} else if (!"confirm_receipt_pay_skip".equals(cgi)) {
			return false;
		}
		Set<String> set = boughtProducts.get(uid);
		if (set == null) {
			set = new LinkedHashSet<String>();
			boughtProducts.put(uid, set);
		}
		set.add(product);
		return true;
	}

	/**
	 * データにあるプロダクト番号(ストーリー・エンド・エクストラ)
	 */
	private Set<String> productNumbers() {
		Set<String> result = new LinkedHashSet<String>();
		for (String collection : new String[] { "story", "extra_story" }) {
			JSONObject stories = data.optJSONObject(collection);
			if (stories == null) {
				continue;
			}
			for (Iterator<String> it = stories.keys(); it.hasNext();) {
				JSONObject story = stories.optJSONObject(it.next());
				if (story != null) {
					result.add(story.optString("product_number", ""));
					result.add(story.optString("end_product_number", ""));
				}
			}
		}
		result.remove("");
		return result;
	}

	/**
	 * ストーリー一覧のコピーに、そのユーザの購入状況(payment_flag, end_payment_flag)を載せる。
	 */
	private JSONObject withPayment(JSONObject stories, String uid) throws JSONException {
		JSONObject result = copy(stories);
		Set<String> bought = boughtProducts.get(uid);
		for (Iterator<String> it = result.keys(); it.hasNext();) {
			JSONObject story = result.getJSONObject(it.next());
			story.put("payment_flag", isBought(bought, story.optString("product_number")) ? "1" : "0");
			if (story.has("end_product_number")) {
				story.put("end_payment_flag", isBought(bought, story.optString("end_product_number")) ? "1" : "0");
			}
		}
		return result;
	}

	private static boolean isBought(Set<String> bought, String product) {
		return bought != null && !product.isEmpty() && bought.contains(product);
	}

	/**
	 * /&lt;version_dir&gt;/init/&lt;name&gt; 又は /&lt;version_dir&gt;/download/&lt;name&gt; のファイル
	 *
	 * @return 内容(pngなら files/ の代わりの画像、なければ空の1x1 PNG。それ以外は空)。未知のファイルならnull
	 */
	private byte[] file(String path) throws IOException {
		String[] parts = path.split("/");
		if (parts.length != 4 || !parts[0].isEmpty() || parts[1].isEmpty()) {
			return null;
		}
		String name = parts[3];
		boolean known = false;
		if ("init".equals(parts[2])) {
			JSONObject list = data.optJSONObject("download_list");
			for (Iterator<String> it = list == null ? null : list.keys(); it != null && it.hasNext();) {
				JSONObject entry = list.optJSONObject(it.next());
				known |= entry != null && name.equals(entry.optString("first_dl_file_name"));
			}
		} else if ("download".equals(parts[2])) {
			JSONArray files = data.optJSONArray("download_files");
			for (int i = 0; files != null && i < files.length(); i++) {
				known |= name.equals(files.optString(i));
			}
			known |= isLeadImage(name);
		}
		if (!known) {
			return null;
		}
		if (!name.endsWith(".png")) {
			return new byte[0];
		}
		try (InputStream in = StubServer.class.getResourceAsStream(FILES_RESOURCE + name)) {
			return in == null ? BLANK_PNG.clone() : readAll(in);
		}
	}

	/**
	 * ホームのリード画像か(home の lead_new/old/pop_img_path のURLが /download/&lt;name&gt; で終わる)
	 */
	private boolean isLeadImage(String name) {
		JSONObject home = data.optJSONObject("home");
		for (String key : new String[] { "lead_new_img_path", "lead_old_img_path", "lead_pop_img_path" }) {
			if (home != null && home.optString(key, "").endsWith("/download/" + name)) {
				return true;
			}
		}
		return false;
	}

	/* ========== 補助メソッド ========== */

	/**
	 * 本文 json_send_data=pass(JSON) を復号してJSONにする(文字列値はURLデコード)。
	 */
	private static JSONObject readRequestJson(HttpExchange exchange) throws IOException, JSONException {
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.US_ASCII);
		String sendData = null;
		for (String pair : body.split("&")) {
			if (pair.startsWith("json_send_data=")) {
				sendData = pair.substring("json_send_data=".length());
			}
		}
		if (sendData == null || sendData.trim().isEmpty()) {
			return new JSONObject();
		}
		String json = new String(VLSecurityUtil.decode(sendData.getBytes(StandardCharsets.US_ASCII)), SJIS);
		JSONObject result = json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
		for (Iterator<String> it = result.keys(); it.hasNext();) {
			String key = it.next();
			Object value = result.get(key);
			if (value instanceof String && ((String) value).indexOf('%') >= 0) {
				result.put(key, urlDecode((String) value));
			}
		}
		return result;
	}

	/**
	 * クエリ文字列を分解する(値はURLデコード)。
	 */
	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> result = new HashMap<String, String>();
		if (rawQuery == null || rawQuery.isEmpty()) {
			return result;
		}
		for (String pair : rawQuery.split("&")) {
			int index = pair.indexOf('=');
			String key = index < 0 ? pair : pair.substring(0, index);
			String value = index < 0 ? "" : pair.substring(index + 1);
			result.put(urlDecode(key), urlDecode(value));
		}
		return result;
	}

	private static String urlDecode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * ユーザの登録内容(なければ作る)
	 */
	private JSONObject user(String uid) {
		JSONObject user = users.get(uid);
		if (user == null) {
			user = new JSONObject();
			users.put(uid, user);
		}
		return user;
	}

	/**
	 * リクエストの値をユーザの登録内容に保存する。
	 */
	private void store(String uid, JSONObject request, String... keys) throws JSONException {
		JSONObject user = user(uid);
		for (String key : keys) {
			if (request.has(key) && !request.isNull(key)) {
				user.put(key, request.get(key));
			}
		}
	}

	private static JSONObject copy(JSONObject json) {
		try {
			return new JSONObject(json.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		if (contentType != null) {
			exchange.getResponseHeaders().set("Content-Type", contentType);
		}
		if (body == null || body.length == 0) {
			exchange.sendResponseHeaders(status, -1);
			return;
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
		return out.toByteArray();
	}
}
