/*
 * Stand-in for the outside services the shop app talks to, so the app runs and is tested on one machine:
 *  - the shop's HTTP API server (www.api-server.example: /app/system/index.php?s=/Module/Ctrl/action/alt/json/k/v...,
 *    and web.php), answering {"status":200|500,"message":..,"show_data":..};
 *  - the SMS and mail gateways: each code is random, printed on stdout, kept in an outbox that is served at
 *    GET /outbox[?to=phone-or-mail] and readable from Java with ShopServer.latestCode(to) / latestCtoken(to);
 *  - the image hosts img.example, img.shop.example, img.foodshop.example, img.mall.example: every path answers a
 *    small placeholder PNG, except files uploaded through the API (myfile_upload), which are served back as sent;
 *  - the express-tracking API apidata.datatang.com: GET /data/open?...&com=<courier code>&nu=<waybill>&ord=desc
 *    answers {"status":"1","message":"ok","data":[{"time","context"}..]} from the shipments the server holds
 *    (orders shipped by the seller side, and return parcels sent through backwuliu); unknown waybills get "data":[].
 * The seller side has no screen in the app, so it is plain GET routes (any host), answering the same envelope:
 *    /admin/ship?order=<order id or order_code>[&courier=shunfeng][&waybill=..]  paid (2) -> shipped (3)
 *    /admin/audit?order=..&pass=Y|N[&reason=..]                                 return request (9) -> 11 / 12
 *    /admin/refund?order=..                                                     refund asked (14) -> 10, returning (6) -> 15
 *    /admin/orders                                                              every order with all its fields
 *    /admin/reports                                                             every food report (commupload)
 *  and from Java: ShopServer.ship(order, courier, waybill) or ShopServer.admin(action, params).
 * State is in memory and starts fresh from the seed on every JVM start. The seed is stubs/shop-server/seed.json
 * relative to the working directory, or -Dshopserver.seed=<path>. It listens on 127.0.0.1:80 (-Dshopserver.address, -Dshopserver.port).
 * Point the app's host names here with -Djdk.net.hosts.file=stubs/hosts.
 * Rules it keeps (see Shop.java): regist needs a phone that passed sendms + checkms; orders go 1 unpaid -> payover 2
 * -> ship 3 -> confirece 4 -> comment 8, 1 -> cancelorder 5, 2 -> askbfee 14, 3/4/8 -> backorder 9 -> audit 11 ->
 * backwuliu 6; orderlist o_status 8 = all, 4 = 4+8, 6 = every after-sale status. New users get register_points;
 * receipt gives integralnum points per piece; exchange spends them. Non-ASCII text in the request line must come
 * percent-encoded (HttpClient's URI does that): the JDK server answers raw bytes >= 0x80 there with 400.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public final class ShopServer {
	private static ShopServer instance;

	private final Shop shop;
	private final byte[] placeholder;

	private ShopServer() throws Exception {
		String seedPath = System.getProperty("shopserver.seed", "stubs/shop-server/seed.json");
		String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
		shop = new Shop(new JSONObject(seed));
		placeholder = makePng();
		int port = Integer.parseInt(System.getProperty("shopserver.port", "80"));
		String address = System.getProperty("shopserver.address", "127.0.0.1");
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(address), port), 50);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "shop-server");
			t.setDaemon(true);
			return t;
		}));
		// started from a daemon thread so that the dispatcher thread inherits daemon status and the server
		// never keeps a test JVM alive; main() blocks on its own
		Thread starter = new Thread(http::start, "shop-server-start");
		starter.setDaemon(true);
		starter.start();
		starter.join();
		System.out.println("[shop-server] listening on " + address + ":" + port + ", seed " + seedPath);
	}

	/** Starts the one server of this JVM; later calls do nothing. */
	public static synchronized void start() {
		if (instance != null) return;
		try {
			instance = new ShopServer();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new IllegalStateException("shop server could not start", e);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}

	/** The latest SMS or mail code sent to this phone number or mail address, or null. */
	public static String latestCode(String phoneOrMail) {
		return shop().latest(phoneOrMail, "code");
	}

	/** The ctoken that came with that latest code, or null. */
	public static String latestCtoken(String phoneOrMail) {
		return shop().latest(phoneOrMail, "ctoken");
	}

	/** Seller side: ship a paid order (id or order_code); courier and waybill may be null. */
	public static JSONObject ship(String order, String courier, String waybill) {
		Map<String, String> p = new HashMap<>();
		p.put("order", order);
		if (courier != null) p.put("courier", courier);
		if (waybill != null) p.put("waybill", waybill);
		return admin("ship", p);
	}

	/** Seller side: action is ship, audit, refund, orders or reports (the same as the /admin/ routes). */
	public static JSONObject admin(String action, Map<String, String> params) {
		try {
			return shop().admin(action, params);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Shop shop() {
		start();
		return instance.shop;
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getRawPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.endsWith("/index.php") || path.endsWith("/web.php")) {
				sendJson(ex, api(ex, body));
			} else if (path.equals("/data/open")) {
				sendJson(ex, shop.express(query(ex.getRequestURI().getRawQuery())));
			} else if (path.equals("/outbox")) {
				sendJson(ex, shop.outbox(query(ex.getRequestURI().getRawQuery()).get("to")));
			} else if (path.startsWith("/admin/")) {
				sendJson(ex, shop.admin(path.substring(7), query(ex.getRequestURI().getRawQuery())));
			} else {
				Shop.Upload file = shop.file(decode(path, false));
				if (file != null) send(ex, file.type(), file.data);
				else send(ex, "image/png", placeholder);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				sendJson(ex, Shop.err("服务器内部错误: " + e));
			} catch (Exception ignored) {
				// the reply could not be written; the exchange is closed below
			}
		} finally {
			ex.close();
		}
	}

	private JSONObject api(HttpExchange ex, byte[] body) throws Exception {
		String s = routeParam(ex.getRequestURI().getRawQuery());
		String[] t = s.replaceFirst("^/+", "").split("/", -1);
		for (int k = 0; k < t.length; k++) t[k] = decode(t[k], false); // a value may hold an encoded '/'
		if (t.length < 3) return Shop.err("接口路径错误: " + s);
		String route = t[0] + "/" + t[1] + "/" + t[2];
		Map<String, String> params = new LinkedHashMap<>();
		Map<String, Shop.Upload> files = new HashMap<>();
		int i = 3;
		if (i < t.length && t[i].equals("alt")) i += 2; // alt/json
		while (i < t.length) {
			String key = t[i++];
			if (key.isEmpty()) continue;
			StringBuilder value = new StringBuilder(i < t.length ? t[i++] : "");
			if (key.equals("myfile_upload")) {
				// otherlogin puts a File's absolute path here; take everything up to the next known key
				while (i < t.length && !t[i].matches("sex|logtype|platform|username|open_id")) value.append('/').append(t[i++]);
			}
			params.put(key, value.toString());
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			multipart(body, type, params, files);
		} else if (body.length > 0) {
			params.putAll(query(new String(body, StandardCharsets.ISO_8859_1)));
		}
		System.out.println("[shop-server] " + ex.getRequestMethod() + " " + route + " " + params.keySet()
				+ (files.isEmpty() ? "" : " files " + files.keySet()));
		return shop.api(route, params, files);
	}

	/** The raw s= value: everything after "s=" up to the appended &token= / &device=, since not every path value is encoded. */
	static String routeParam(String raw) {
		if (raw == null) return "";
		int start;
		if (raw.startsWith("s=")) {
			start = 2;
		} else {
			int at = raw.indexOf("&s=");
			if (at < 0) return "";
			start = at + 3;
		}
		int end = raw.length();
		for (String cut : new String[] { "&token=", "&device=" }) {
			int at = raw.indexOf(cut, start);
			if (at >= 0 && at < end) end = at;
		}
		return raw.substring(start, end);
	}

	static Map<String, String> query(String raw) {
		Map<String, String> map = new LinkedHashMap<>();
		if (raw == null) return map;
		for (String part : raw.split("&")) {
			if (part.isEmpty()) continue;
			int eq = part.indexOf('=');
			String k = eq < 0 ? part : part.substring(0, eq);
			map.put(decode(k, true), eq < 0 ? "" : decode(part.substring(eq + 1), true));
		}
		return map;
	}

	/** Percent-decoding as UTF-8 that leaves malformed escapes alone; chars below 256 are taken as raw bytes. */
	static String decode(String s, boolean plusIsSpace) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
				out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
				i += 2;
			} else if (c == '+' && plusIsSpace) {
				out.write(' ');
			} else if (c < 256) {
				out.write(c);
			} else {
				out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
			}
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private static int hex(char c) {
		return Character.digit(c, 16);
	}

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

	static void multipart(byte[] body, String type, Map<String, String> params, Map<String, Shop.Upload> files) {
		Matcher m = BOUNDARY.matcher(type);
		if (!m.find()) return;
		String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes match
		String delim = "--" + m.group(1);
		int pos = all.indexOf(delim);
		while (pos >= 0) {
			int next = all.indexOf(delim, pos + delim.length());
			if (next < 0) break;
			int headEnd = all.indexOf("\r\n\r\n", pos);
			if (headEnd > 0 && headEnd < next) {
				String head = new String(all.substring(pos, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
				byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
				String name = attr(head, "name");
				String filename = attr(head, "filename");
				if (name != null && filename != null) {
					files.put(name, new Shop.Upload(filename, data));
				} else if (name != null) {
					params.put(name, new String(data, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static String attr(String head, String name) {
		Matcher m = Pattern.compile("(?i)[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static void sendJson(HttpExchange ex, JSONObject json) throws IOException {
		send(ex, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(200, head ? -1 : data.length);
		if (!head) {
			try (OutputStream os = ex.getResponseBody()) {
				os.write(data);
			}
		}
	}

	private static byte[] makePng() throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xCC, 0xDD, 0xEE));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
