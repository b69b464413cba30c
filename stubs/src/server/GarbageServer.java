// Stand-in for the app's own server, which is not in the project: answers the app's five POST methods from items.json beside it.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarbageServer {
    public static final int DEFAULT_PORT = 8765;

    private final File dataDir;
    private final JSONArray items;
    private final Map<Integer, String> html = new HashMap<Integer, String>();
    private final Map<Integer, Integer> views = new HashMap<Integer, Integer>();
    private final List<JSONObject> reports = new ArrayList<JSONObject>();
    private final List<JSONObject> feedbacks = new ArrayList<JSONObject>();
    private final HttpServer http;

    public GarbageServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        items = JSON.parseArray(read(new File(dataDir, "items.json")));
        for (int t = 1; t <= 4; t++) {
            html.put(t, read(new File(dataDir, "type" + t + ".html")));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::files);
    }

    public GarbageServer(int port) throws IOException {
        this(port, new File("stubs/server"));
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized int views(int id) {
        Integer n = views.get(id);
        return n == null ? 0 : n;
    }

    public synchronized List<JSONObject> reports() {
        return new ArrayList<JSONObject>(reports);
    }

    public synchronized List<JSONObject> feedbacks() {
        return new ArrayList<JSONObject>(feedbacks);
    }

    private void api(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().substring("/api/".length());
        JSONObject body = JSON.parseObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        if (body == null) {
            body = new JSONObject();
        }
        JSONObject out;
        if (method.equals("search")) {
            out = search(body, ex.getRequestHeaders().getFirst("Host"));
        } else if (method.equals("getInfoByType")) {
            out = getInfoByType(body);
        } else if (method.equals("setinc")) {
            out = setinc(body);
        } else if (method.equals("errorCorrection")) {
            out = errorCorrection(body);
        } else if (method.equals("feedback")) {
            out = feedback(body);
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        reply(ex, out);
    }

    private JSONObject search(JSONObject body, String host) {
        String text = body.getString("search");
        if (blank(text)) {
            return error("请输入要搜索的物品名称");
        }
        text = text.trim();
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (!item.getString("key_word").contains(text)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("key_word", item.getString("key_word"));
            o.put("type_name", item.getJSONArray("type_name"));
            o.put("typeId", item.getIntValue("id"));
            if (item.containsKey("image")) {
                o.put("image", "http://" + host + "/" + item.getString("image"));
            }
            o.put("content", item.getString("content"));
            found.add(o);
        }
        return ok(found.toJSONString());
    }

    private JSONObject getInfoByType(JSONObject body) {
        String text = html.get(toInt(body.getString("type")));
        if (text == null) {
            return error("垃圾类型不存在，类型应为1到4");
        }
        JSONObject o = new JSONObject();
        o.put("content", text);
        return ok(o.toJSONString());
    }

    private JSONObject setinc(JSONObject body) {
        Integer id = toInt(body.getString("id"));
        if (id == null || findItem(id) == null) {
            return error("物品不存在");
        }
        int count;
        synchronized (this) {
            count = views(id) + 1;
            views.put(id, count);
        }
        JSONObject o = new JSONObject();
        o.put("count", count);
        return ok(o.toJSONString());
    }

    private JSONObject errorCorrection(JSONObject body) {
        if (blank(body.getString("key_word"))) {
            return error("请填写要纠错的物品名称");
        }
        synchronized (this) {
            reports.add(body);
        }
        return ok("{}");
    }

    private JSONObject feedback(JSONObject body) {
        if (blank(body.getString("content"))) {
            return error("请填写反馈内容");
        }
        synchronized (this) {
            feedbacks.add(body);
        }
        return ok("{}");
    }

    private void files(HttpExchange ex) throws IOException {
        File f = new File(dataDir, new File(ex.getRequestURI().getPath()).getName());
        if (!f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        String type = f.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private JSONObject findItem(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.getJSONObject(i).getIntValue("id") == id) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok(String businessdata) {
        return result(0, "成功", businessdata);
    }

    private static JSONObject error(String msg) {
        return result(1, msg, "");
    }

    private static JSONObject result(int code, String msg, String businessdata) {
        JSONObject data = new JSONObject();
        data.put("businessdata", businessdata);
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static void reply(HttpExchange ex, JSONObject out) throws IOException {
        byte[] bytes = out.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Integer toInt(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        GarbageServer server = new GarbageServer(port);
        server.start();
        System.out.println("listening on 127.0.0.1:" + port);
    }
}
