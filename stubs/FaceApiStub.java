/*
 * A plain stand-in for the remote face API, for tests and tries on this machine: it does no face
 * recognition and no OCR. It answers the six calls that FaceService posts, as ../shared/face-api.md
 * describes, and computes each reply from the request: an image is known by the SHA-256 of its
 * bytes, a face's token is that digest, and every number of a face is derived from it.
 *
 * Start: java stubs/FaceApiStub.java <port> <api_key> <api_secret>   (listens on 127.0.0.1 only)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class FaceApiStub {

	private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
	private static final String THRESHOLDS = "{\"1e-3\":62.327,\"1e-4\":69.101,\"1e-5\":73.975}";
	private static final String[] EYE_STATUS = {"normal_glass_eye_open", "no_glass_eye_close", "occlusion", "no_glass_eye_open", "normal_glass_eye_close", "dark_glasses"};
	private static final String[] EYE_GAZE = {"position_x_coordinate", "position_y_coordinate", "vector_x_component", "vector_y_component", "vector_z_component"};

	private static String apiKey;
	private static String apiSecret;
	/** The faces that detect found, by face_token, with their user_id ("" until one is set). */
	private static final Map<String, String> faces = new ConcurrentHashMap<>();

	/** A reply other than 200: its status and error_message. */
	private static class Refusal extends Exception {
		final int status;
		Refusal(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	public static void main(String[] args) throws IOException {
		apiKey = args[1];
		apiSecret = args[2];
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", FaceApiStub::handle);
		server.start();
		System.out.println("face API stand-in listening on http://127.0.0.1:" + args[0]);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		long start = System.currentTimeMillis();
		int status = 200;
		String body;
		try {
			Map<String, byte[]> form = parse(exchange);
			if (!apiKey.equals(text(form, "api_key")) || !apiSecret.equals(text(form, "api_secret")))
				throw new Refusal(401, "AUTHENTICATION_ERROR");
			String path = exchange.getRequestURI().getPath();
			String fields = reply(path.substring(path.lastIndexOf('/') + 1), form);
			body = "{\"request_id\":" + q(UUID.randomUUID().toString()) + ",\"time_used\":" + (System.currentTimeMillis() - start) + "," + fields + "}";
		} catch (Refusal r) {
			status = r.status;
			body = "{\"error_message\":" + q(r.getMessage()) + "}";
		}
		byte[] out = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	/** The keys of a call's reply beside request_id and time_used. */
	private static String reply(String call, Map<String, byte[]> form) throws Refusal {
		switch (call) {
			case "ocridcard":
				return "\"cards\":" + cards(new String(image(form, ""), StandardCharsets.UTF_8));
			case "detect": {
				String token = digest(image(form, ""));
				faces.putIfAbsent(token, "");
				return "\"image_id\":" + q(token) + ",\"face_num\":1,\"faces\":[" + face(token, text(form, "return_attributes")) + "]";
			}
			case "compare": {
				String token1 = token(form, "1");
				String token2 = token(form, "2");
				return "\"confidence\":" + number(confidence(token1, token2)) + ",\"thresholds\":" + THRESHOLDS
						+ ",\"image_id1\":" + q(token1) + ",\"image_id2\":" + q(token2)
						+ ",\"faces1\":[" + face(token1, null) + "],\"faces2\":[" + face(token2, null) + "]";
			}
			case "search": {
				String token = token(form, "");
				required(form, "outer_id");
				String count = text(form, "return_result_count");
				String results = faces.keySet().stream()
						.sorted(Comparator.comparingDouble((String other) -> -confidence(token, other)))
						.limit(null == count ? 1 : Integer.parseInt(count.trim()))
						.map(other -> "{\"face_token\":" + q(other) + ",\"confidence\":" + number(confidence(token, other)) + ",\"user_id\":" + q(faces.get(other)) + "}")
						.collect(Collectors.joining(",", "[", "]"));
				return "\"results\":" + results + ",\"thresholds\":" + THRESHOLDS + ",\"image_id\":" + q(token)
						+ ",\"faces\":[" + face(token, null) + "]";
			}
			case "setuserid": {
				String token = known(required(form, "face_token"));
				String userId = required(form, "user_id");
				faces.put(token, userId);
				return "\"face_token\":" + q(token) + ",\"user_id\":" + q(userId);
			}
			case "getdetail": {
				String token = known(required(form, "face_token"));
				return "\"face_token\":" + q(token) + ",\"user_id\":" + q(faces.get(token)) + ",\"face_rectangle\":" + rectangle(token) + ",\"facesets\":[]";
			}
			default:
				throw new Refusal(404, "API_NOT_FOUND");
		}
	}

	/** The form parts of a multipart/form-data request, by name. */
	private static Map<String, byte[]> parse(HttpExchange exchange) throws IOException {
		Map<String, byte[]> form = new HashMap<>();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		if (!type.contains("boundary="))
			return form;
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		for (String part : body.split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher name = NAME.matcher(head < 0 ? "" : part.substring(0, head));
			if (name.find())
				form.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
		}
		return form;
	}

	private static String text(Map<String, byte[]> form, String name) {
		byte[] value = form.get(name);
		return null == value ? null : new String(value, StandardCharsets.UTF_8);
	}

	private static String required(Map<String, byte[]> form, String name) throws Refusal {
		String value = text(form, name);
		if (null == value)
			throw new Refusal(400, "MISSING_ARGUMENTS: " + name);
		return value;
	}

	private static String known(String token) throws Refusal {
		if (!faces.containsKey(token))
			throw new Refusal(400, "INVALID_FACE_TOKEN: " + token);
		return token;
	}

	/** The image given by image_file, image_base64 or image_url, with the suffix of compare. */
	private static byte[] image(Map<String, byte[]> form, String suffix) throws Refusal {
		if (form.containsKey("image_file" + suffix))
			return form.get("image_file" + suffix);
		String base64 = text(form, suffix.isEmpty() ? "image_base64" : "image_base64_" + suffix);
		if (null != base64)
			return Base64.getMimeDecoder().decode(base64);
		String url = required(form, "image_url" + suffix);
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (InputStream in = connection.getInputStream()) {
				return in.readAllBytes();
			}
		} catch (IOException | IllegalArgumentException e) {
			throw new Refusal(400, "INVALID_IMAGE_URL");
		}
	}

	/** The face given by face_token (one that detect found) or by an image. */
	private static String token(Map<String, byte[]> form, String suffix) throws Refusal {
		String token = text(form, "face_token" + suffix);
		return null != token ? known(token) : digest(image(form, suffix));
	}

	private static String digest(byte[] image) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(image))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Byte i (0 to 255) of a face's digest, counted round the 32 bytes. */
	private static int b(String token, int i) {
		return Integer.parseInt(token.substring(2 * (i % 32), 2 * (i % 32) + 2), 16);
	}

	/** An object of numbers from low to high, one for each key, from the digest's bytes at start on. */
	private static String numbers(String token, int start, double low, double high, String... keys) {
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < keys.length; i++)
			json.append(i > 0 ? "," : "").append(q(keys[i])).append(':').append(number(low + (high - low) * b(token, start + i) / 255));
		return json.append('}').toString();
	}

	private static String number(double value) {
		return String.format(Locale.ROOT, "%.3f", value);
	}

	private static String rectangle(String token) {
		return "{\"top\":" + b(token, 0) + ",\"left\":" + b(token, 1) + ",\"width\":" + (48 + b(token, 2)) + ",\"height\":" + (48 + b(token, 3)) + "}";
	}

	/** A face, with the attribute groups that return_attributes asks for: a comma list, all, none or null. */
	private static String face(String token, String asked) {
		List<String> groups = null == asked ? Arrays.asList() : Arrays.asList(asked.replace(" ", "").split(","));
		Map<String, String> all = new LinkedHashMap<>();
		all.put("headpose", numbers(token, 4, -30, 30, "yaw_angle", "pitch_angle", "roll_angle"));
		all.put("eyestatus", "{\"left_eye_status\":" + numbers(token, 7, 0, 100, EYE_STATUS) + ",\"right_eye_status\":" + numbers(token, 13, 0, 100, EYE_STATUS) + "}");
		all.put("emotion", numbers(token, 19, 0, 100, "sadness", "neutral", "disgust", "anger", "surprise", "fear", "happiness"));
		all.put("beauty", numbers(token, 26, 0, 100, "male_score", "female_score"));
		all.put("mouthstatus", numbers(token, 28, 0, 100, "close", "surgical_mask_or_respirator", "open", "other_occlusion"));
		all.put("eyegaze", "{\"left_eye_gaze\":" + numbers(token, 0, -1, 1, EYE_GAZE) + ",\"right_eye_gaze\":" + numbers(token, 5, -1, 1, EYE_GAZE) + "}");
		String attributes = all.entrySet().stream().filter(group -> groups.contains(group.getKey()) || groups.contains("all")).map(group -> q(group.getKey()) + ":" + group.getValue()).collect(Collectors.joining(","));
		return "{\"face_token\":" + q(token) + ",\"face_rectangle\":" + rectangle(token) + (attributes.isEmpty() ? "" : ",\"attributes\":{" + attributes + "}") + "}";
	}

	/** 100 for the same face; else at most 90, the closer the two digests' bytes, the higher. */
	private static double confidence(String token1, String token2) {
		if (token1.equals(token2))
			return 100;
		int near = 0;
		for (int i = 0; i < 32; i++)
			near += 255 - Math.abs(b(token1, i) - b(token2, i));
		return 90.0 * near / (32 * 255);
	}

	/** One card of the key=value lines of the image's text, or none. */
	private static String cards(String text) {
		String card = Arrays.stream(text.split("\\R")).filter(line -> line.indexOf('=') > 0).map(line -> {
			String key = line.substring(0, line.indexOf('='));
			String value = line.substring(line.indexOf('=') + 1);
			return q(key) + ":" + ("type".equals(key) && value.matches("-?\\d+") ? value : q(value));
		}).collect(Collectors.joining(","));
		return card.isEmpty() ? "[]" : "[{" + card + "}]";
	}

	/** A JSON string. */
	private static String q(String value) {
		StringBuilder json = new StringBuilder("\"");
		for (char c : value.toCharArray())
			json.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return json.append('"').toString();
	}

}
