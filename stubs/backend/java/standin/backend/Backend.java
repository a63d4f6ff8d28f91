package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the servers the app calls (the *.example hosts, the SMS API, the pay gateway, the customer
 * query host): one small HTTP/1.1 server with its state in memory, seeded from seed.json. The app reaches it
 * through the JVM's proxy settings (http.proxyHost / http.proxyPort), so each request names its real host and
 * path; routes match on the path, or on host and path where two hosts share a path. Replies use the envelope
 * the app's beans read: {"success":200,"errorCode":"0","msg":..,"body":{..}}.
 */
public final class Backend {

    /** One area of endpoints. */
    public interface Api {
        void register(Backend backend);
    }

    /** Answers one request: a JsonElement, a String, a byte[] (sent as a file) or any object Gson can write. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Api[] APIS = {
            new BehaviorApi(),
            new LoginApi(),
            new NewsApi(),
            new HomeApi(),
            new IncomeApi(),
            new OrderApi(),
            new MallApi(),
            new AccountContentApi(),
            new HomeNetApi(),
            new PersonalApi(),
    };

    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private JsonObject data;

    private Backend(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        reset();
        for (Api api : APIS) api.register(this);
        Thread acceptor = new Thread(this::acceptLoop, "stand-in-backend");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the server on the loopback port given (0: a free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in backend on 127.0.0.1:" + backend.port()
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + backend.port() + ")");
        Thread.currentThread().join();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Points this JVM's HTTP clients at the server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /** Drops all state and the request log, and loads seed.json again. */
    public synchronized void reset() {
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        requests.clear();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** The table of that name (created empty when the seed has none). */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** Every request served since the last reset, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void route(String host, String path, Handler handler) {
        routes.put(host + path, handler);
    }

    public static JsonObject ok(Object body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", 200);
        reply.addProperty("errorCode", "0");
        reply.addProperty("msg", "成功");
        reply.add("body", GSON.toJsonTree(body));
        return reply;
    }

    public static JsonObject fail(String errorCode, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", 100);
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("msg", msg);
        reply.add("body", new JsonObject());
        return reply;
    }

    /** The first row whose field, read as text, equals value; null if none. */
    public static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement row : table) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    /** The user a request's user id names: the app sends the login's hallUserId, decUserTag or account. */
    public JsonObject user(String id) {
        if (id == null) return null;
        for (String field : new String[]{"hallUserId", "decUserTag", "account"}) {
            JsonObject user = find(table("users"), field, id);
            if (user != null) return user;
        }
        return null;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread worker = new Thread(() -> serve(socket), "stand-in-backend-worker");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            int firstSpace = requestLine.indexOf(' ');
            int lastSpace = requestLine.lastIndexOf(' ');
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            byte[] body = readBody(in, headers);
            // the target may hold raw spaces; the method and the version don't
            Request request = new Request(requestLine.substring(0, firstSpace),
                    requestLine.substring(firstSpace + 1, lastSpace > firstSpace ? lastSpace : requestLine.length()), headers, body);
            requests.add(request);
            respond(s.getOutputStream(), request);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private void respond(OutputStream out, Request request) throws IOException {
        Handler handler = routes.get(request.host + request.path);
        if (handler == null) handler = routes.get(request.path);
        int status = 200;
        Object reply;
        if (handler == null) {
            status = 404;
            reply = fail("404", "no such endpoint: " + request.host + request.path);
        } else {
            try {
                synchronized (this) {
                    reply = handler.handle(request);
                }
            } catch (Exception e) {
                status = 500;
                reply = fail("500", String.valueOf(e));
            }
        }
        byte[] content;
        String type = "application/json; charset=utf-8";
        if (reply instanceof byte[]) {
            content = (byte[]) reply;
            type = "application/octet-stream";
        } else {
            String text = reply instanceof String ? (String) reply : GSON.toJson(reply);
            content = text.getBytes(StandardCharsets.UTF_8);
        }
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + content.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(content);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) return line.size() == 0 ? null : line.toString("UTF-8");
            if (b != '\r') line.write(b);
        }
        return line.toString("UTF-8");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).trim(), 16); size > 0; size = Integer.parseInt(readLine(in).trim(), 16)) {
                copy(in, body, size);
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, int count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, count));
            if (n < 0) throw new IOException("body cut short");
            out.write(buffer, 0, n);
            count -= n;
        }
    }
}
