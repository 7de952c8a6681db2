// Stand-in for the designated-driver service behind com.dorraria.serviceshell.ServiceShell (a
// server that can't be had): a small working replacement written from this app's calls. Wire
// protocol of shared/DESIGN.md: POST /<method> on any host, body a JSON array of the arguments,
// reply 200 with JSON, 400 for an unknown user or order or a broken rule. State in memory, seeded
// from the classpath resource /stubserver.json (stubs/stubserver.json). A GET of a driver's photo
// path answers a plain placeholder PNG.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final byte[] PHOTO = png(64, 0x9EB8C8);

	private final HttpServer server;
	private final ExecutorService executor;

	// State, seeded from the data file
	private final Map<Integer, JSONObject> drivers = new LinkedHashMap<>();
	private final JSONObject priceList;
	private final JSONObject company;
	private final Map<String, Integer> cards = new HashMap<>();
	private final Set<String> usedCards = new HashSet<>();
	private final Map<Integer, User> users = new LinkedHashMap<>();
	private final Map<Integer, Order> orders = new LinkedHashMap<>();
	private int nextUserID = 1;
	private int nextOrderID = 1;
	private long ratingCount = 0;
	private final Random random = new Random();

	static class User {
		int id;
		String tele;
		String code;
		boolean bound;
		String name = "", sex = "", emergencyTele = "", carNumber = "";
		int balance;
	}

	static class Order {
		int id, userID;
		Integer driverID;// null: waiting for any driver
		String address, tele;
		LocalDateTime created, accepted, rated;
		int stars;
		long ratingNo;
	}

	/** Thrown for an unknown user or order or a broken rule: answers 400. */
	static class Bad extends RuntimeException {
		Bad(String message) {
			super(message);
		}
	}

	private StubServer(int port) throws IOException {
		JSONObject data;
		try (InputStream in = StubServer.class.getResourceAsStream("/stubserver.json")) {
			data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		JSONArray list = data.optJSONArray("drivers");
		for (int i = 0; i < list.length(); i++) {
			JSONObject d = list.optJSONObject(i);
			drivers.put(d.optInt("id"), d);
		}
		priceList = data.optJSONObject("priceList");
		company = data.optJSONObject("company");
		list = data.optJSONArray("cards");
		for (int i = 0; i < list.length(); i++) {
			cards.put(list.optJSONObject(i).optString("number"), list.optJSONObject(i).optInt("amount"));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server on 127.0.0.1 (port 0: a free one), its state freshly seeded from the data file. */
	public static StubServer start(int port) {
		try {
			return new StubServer(port);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdown();
	}

	public static void main(String[] args) {
		StubServer s = start(Integer.parseInt(args[0]));
		System.out.println("Stub server listening on 127.0.0.1:" + s.getPort());
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int code = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			if ("GET".equals(ex.getRequestMethod())) {
				if (isPhoto(path)) {
					body = PHOTO;
					type = "image/png";
				} else {
					code = 404;
					body = "not found".getBytes(StandardCharsets.UTF_8);
					type = "text/plain; charset=utf-8";
				}
			} else {
				String method = path.substring(path.lastIndexOf('/') + 1);
				JSONArray args = new JSONArray(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				Object reply = call(method, args);
				body = String.valueOf(reply == null ? "null" : reply).getBytes(StandardCharsets.UTF_8);
			}
		} catch (JSONException | RuntimeException e) {
			code = e instanceof Bad && "unknown method".equals(e.getMessage()) ? 404 : 400;
			body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
			type = "text/plain; charset=utf-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private synchronized boolean isPhoto(String path) {
		for (JSONObject d : drivers.values()) {
			if (path.equals(d.optString("photo"))) {
				return true;
			}
		}
		return false;
	}

	private synchronized Object call(String method, JSONArray a) throws JSONException {
		switch (method) {
		case "registerTele": {
			String tele = str(a, 0);
			if (tele == null || !tele.matches("\\d{11}")) {
				throw new Bad("phone must be 11 digits");
			}
			User u = null;
			for (User x : users.values()) {
				if (x.tele.equals(tele)) {
					u = x;
				}
			}
			if (u == null) {
				u = new User();
				u.id = nextUserID++;
				u.tele = tele;
				users.put(u.id, u);
			}
			u.code = String.format("%04d", random.nextInt(10000));
			System.out.println("SMS to " + tele + ": " + u.code);
			return new JSONObject().put("YonghuID", String.valueOf(u.id)).put("Tele", u.tele).put("ActiveCode", u.code);
		}
		case "bindTele": {
			User u = user(a, 0);
			if (u.code == null || !u.code.equals(str(a, 1))) {
				throw new Bad("wrong code");
			}
			u.bound = true;
			return new JSONObject().put("YonghuID", String.valueOf(u.id)).put("Tele", u.tele);
		}
		case "logOut": {
			User u = user(a, 0);
			if (!u.bound) {
				throw new Bad("user not bound");
			}
			u.bound = false;
			return new JSONObject().put("State", "成功");
		}
		case "editAccount": {
			User u = user(a, 0);
			return new JSONObject().put("UserID", String.valueOf(u.id)).put("DriverName", u.name)
					.put("CarNumber", u.carNumber).put("Sex", u.sex)
					.put("RigsterTele", u.bound ? u.tele : "").put("EmergencyTele", u.emergencyTele);
		}
		case "saveAccount": {
			User u = user(a, 0);
			String name = str(a, 1), sex = str(a, 2), emergencyTele = str(a, 3), carNumber = str(a, 4);
			if (empty(name) || empty(sex) || empty(emergencyTele) || empty(carNumber)) {
				return new JSONObject().put("State", "失败");
			}
			u.name = name;
			u.sex = sex;
			u.emergencyTele = emergencyTele;
			u.carNumber = carNumber;
			return new JSONObject().put("State", "成功");
		}
		case "getUserAccountPrice":
			return new JSONObject().put("AccountPrice", String.valueOf(user(a, 0).balance));
		case "recharge": {
			String card = str(a, 0);
			User u = user(a, 1);
			boolean ok = card != null && cards.containsKey(card) && !usedCards.contains(card);
			if (ok) {
				u.balance += cards.get(card);
				usedCards.add(card);
			}
			return new JSONObject().put("State", ok);
		}
		case "info":
			return new JSONObject().put("Agreement", company.optString("agreement"))
					.put("AccountID", company.optString("accountId"))
					.put("AccName", company.optString("accountName"))
					.put("Bank", company.optString("bank")).put("Tele", company.optString("tele"));
		case "getCityPrice": {
			JSONObject r = new JSONObject();
			JSONArray slots = priceList.optJSONArray("slots");
			for (int i = 0; i < slots.length(); i++) {
				r.put("Price" + (i + 1), slots.optJSONObject(i).optInt("price"));
				r.put("PriceTime" + (i + 1), slots.optJSONObject(i).optString("time"));
			}
			return r.put("Content", priceList.optString("notes"));
		}
		case "getTop5DriverList": {
			double lon = a.getDouble(0), lat = a.getDouble(1);
			JSONArray r = new JSONArray();
			for (JSONObject d : nearest(lon, lat, 5, false)) {
				int id = d.optInt("id");
				List<Order> rated = new ArrayList<>();
				int accepted = 0;
				for (Order o : orders.values()) {
					if (o.driverID != null && o.driverID == id && o.accepted != null) {
						accepted++;
						if (o.rated != null) {
							rated.add(o);
						}
					}
				}
				rated.sort(Comparator.comparingLong((Order o) -> o.ratingNo).reversed());
				JSONArray ratings = new JSONArray();
				for (Order o : rated) {
					ratings.put(new JSONObject().put("Pingjia", o.stars).put("CreatedTime", TIME.format(o.rated)));
				}
				r.put(new JSONObject().put("DriverID", String.valueOf(id)).put("ID", id)
						.put("Name", d.optString("name")).put("DriverX", d.optDouble("longitude"))
						.put("DriverY", d.optDouble("latitude")).put("ZhaopianURL", d.optString("photo"))
						.put("Juli", (int) Math.round(metres(lon, lat, d)))
						.put("Tele", d.optString("tele")).put("Daijiacishu", String.valueOf(accepted))
						.put("Fuwupingjia", averageRating(id))
						.put("Jialing", String.valueOf(d.optInt("drivingYears")))
						.put("PingjiaType", d.optInt("ratingStyle")).put("Jiguan", d.optString("homeTown"))
						.put("Fuwuzhuangtai", busy(id) ? 1 : 0).put("Dingdanpingjia", ratings));
			}
			return r;
		}
		case "initOrder": {
			JSONObject d = drivers.get(integer(a, 0));
			if (d == null || !d.optBoolean("working")) {
				throw new Bad("no such working driver");
			}
			User u = user(a, 1);
			Order o = newOrder(u, str(a, 2), u.tele);
			o.driverID = d.optInt("id");
			if (!busy(o.driverID)) {
				o.accepted = o.created;
			}
			return orderReply(o);
		}
		case "sendOrder": {
			User u = user(a, 0);
			int count = a.getInt(1);
			if (count < 1 || count > 5) {
				throw new Bad("count must be 1 to 5");
			}
			double lon = a.getDouble(2), lat = a.getDouble(3);
			String address = str(a, 4), tele = str(a, 5);
			List<JSONObject> free = nearest(lon, lat, count, true);
			JSONArray r = new JSONArray();
			for (int i = 0; i < count; i++) {
				Order o = newOrder(u, address, tele);
				if (i < free.size()) {
					o.driverID = free.get(i).optInt("id");
					o.accepted = o.created;
				}
				r.put(orderReply(o));
			}
			return r;
		}
		case "getOneOrdersByUser": {
			User u = user(a, 0);
			JSONArray r = new JSONArray();
			String ids = str(a, 1);
			for (String s : ids == null ? new String[0] : ids.split(",")) {
				if (s.trim().isEmpty()) {
					continue;
				}
				Order o = order(s);
				if (o.userID != u.id) {
					throw new Bad("order of another user");
				}
				if (o.accepted == null) {
					continue;
				}
				JSONObject d = drivers.get(o.driverID);
				r.put(new JSONObject().put("OrderId", String.valueOf(o.id)).put("DriverName", d.optString("name"))
						.put("X", d.optDouble("longitude")).put("Y", d.optDouble("latitude"))
						.put("SerivceState", o.rated == null ? "服务中" : "已完成")
						.put("telephone", d.optString("tele")).put("ReceTime", TIME.format(o.accepted))
						.put("PictureURL", d.optString("photo")).put("DriverLevel", averageRating(o.driverID)));
			}
			return r;
		}
		case "getCurrentOrder": {
			User u = user(a, 0);
			JSONArray r = new JSONArray();
			for (Order o : orders.values()) {
				if (o.userID == u.id && o.accepted != null && o.rated == null) {
					r.put(new JSONObject().put("OrderID", String.valueOf(o.id))
							.put("DriverName", drivers.get(o.driverID).optString("name"))
							.put("FinishTime", TIME.format(o.accepted)).put("Price", price(o.created)));
				}
			}
			return r;
		}
		case "setEvaluate": {
			Order o;
			try {
				o = order(str(a, 0));
			} catch (Bad e) {
				o = null;
			}
			int stars = a.optInt(1, 0);
			boolean ok = o != null && o.accepted != null && o.rated == null && stars >= 1 && stars <= 5;
			if (ok) {
				o.rated = now();
				o.stars = stars;
				o.ratingNo = ++ratingCount;
			}
			return new JSONObject().put("SetStar", ok);
		}
		case "getHistoryOrder": {
			User u = user(a, 0);
			List<Order> rated = new ArrayList<>();
			for (Order o : orders.values()) {
				if (o.userID == u.id && o.rated != null) {
					rated.add(o);
				}
			}
			rated.sort(Comparator.comparingLong((Order o) -> o.ratingNo).reversed());
			JSONArray r = new JSONArray();
			for (Order o : rated) {
				r.put(new JSONObject().put("OrderID", String.valueOf(o.id))
						.put("DriverName", drivers.get(o.driverID).optString("name")).put("Level", o.stars)
						.put("FinishTime", TIME.format(o.rated)).put("Address", o.address)
						.put("Price", price(o.created)));
			}
			return r;
		}
		case "getAddress": {
			User u = user(a, 0);
			Set<String> addresses = new LinkedHashSet<>();
			List<Order> all = new ArrayList<>(orders.values());
			for (int i = all.size() - 1; i >= 0; i--) {
				if (all.get(i).userID == u.id && all.get(i).address != null) {
					addresses.add(all.get(i).address);
				}
			}
			JSONArray r = new JSONArray();
			for (String s : addresses) {
				r.put(new JSONObject().put("Address", s));
			}
			return r;
		}
		default:
			throw new Bad("unknown method");
		}
	}

	private Order newOrder(User u, String address, String tele) {
		Order o = new Order();
		o.id = nextOrderID++;
		o.userID = u.id;
		o.address = address;
		o.tele = tele;
		o.created = now();
		orders.put(o.id, o);
		return o;
	}

	private static JSONObject orderReply(Order o) throws JSONException {
		return new JSONObject().put("orderID", String.valueOf(o.id)).put("Tele", o.tele)
				.put("Address", o.address).put("CreateOrderTime", TIME.format(o.created));
	}

	/** Working drivers nearest the point first; onlyFree leaves out those serving an order. */
	private List<JSONObject> nearest(double lon, double lat, int max, boolean onlyFree) {
		List<JSONObject> r = new ArrayList<>();
		for (JSONObject d : drivers.values()) {
			if (d.optBoolean("working") && !(onlyFree && busy(d.optInt("id")))) {
				r.add(d);
			}
		}
		r.sort(Comparator.comparingDouble(d -> metres(lon, lat, d)));
		return r.subList(0, Math.min(max, r.size()));
	}

	/** Great-circle distance from the point to the driver. */
	private static double metres(double lon, double lat, JSONObject d) {
		double p1 = Math.toRadians(lat), p2 = Math.toRadians(d.optDouble("latitude"));
		double dp = p2 - p1, dl = Math.toRadians(d.optDouble("longitude") - lon);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/** A driver is busy while they have an accepted order that is not rated yet. */
	private boolean busy(int driverID) {
		for (Order o : orders.values()) {
			if (o.driverID != null && o.driverID == driverID && o.accepted != null && o.rated == null) {
				return true;
			}
		}
		return false;
	}

	private int averageRating(int driverID) {
		int sum = 0, n = 0;
		for (Order o : orders.values()) {
			if (o.driverID != null && o.driverID == driverID && o.rated != null) {
				sum += o.stars;
				n++;
			}
		}
		return n == 0 ? 0 : (int) Math.round((double) sum / n);
	}

	/** The price of the price list's time slot ("HH:mm-HH:mm", may wrap past midnight) that the time falls in. */
	private int price(LocalDateTime t) {
		int m = t.getHour() * 60 + t.getMinute();
		JSONArray slots = priceList.optJSONArray("slots");
		for (int i = 0; i < slots.length(); i++) {
			String[] span = slots.optJSONObject(i).optString("time").split("-");
			int from = minutes(span[0]), to = minutes(span[1]);
			if (from < to ? m >= from && m < to : m >= from || m < to) {
				return slots.optJSONObject(i).optInt("price");
			}
		}
		return 0;
	}

	private static int minutes(String hhmm) {
		String[] p = hhmm.trim().split(":");
		return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
	}

	private static LocalDateTime now() {
		return LocalDateTime.now().withNano(0);
	}

	private static String str(JSONArray a, int i) {
		return a.isNull(i) ? null : String.valueOf(a.opt(i));
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static int integer(JSONArray a, int i) {
		try {
			return Integer.parseInt(str(a, i).trim());
		} catch (RuntimeException e) {
			throw new Bad("not a number: " + a.opt(i));
		}
	}

	private User user(JSONArray a, int i) {
		User u = users.get(integer(a, i));
		if (u == null) {
			throw new Bad("unknown user " + a.opt(i));
		}
		return u;
	}

	private Order order(String id) {
		Order o = null;
		try {
			o = orders.get(Integer.parseInt(id.trim()));
		} catch (RuntimeException e) {
			// not a number: unknown
		}
		if (o == null) {
			throw new Bad("unknown order " + id);
		}
		return o;
	}

	/** A solid-colour RGB PNG, size by size pixels. */
	private static byte[] png(int size, int rgb) {
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return out.toByteArray();
	}
}
