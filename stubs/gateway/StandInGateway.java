/*
 * 替身网关（stand-in）：平台后端服务（一整组服务器）在这里拿不到，不重建；
 * 本类只是一个让本服务的代码能跑起来的简单替身，不是缺陷。
 * 每个路径是一个集合，记录放在内存里：POST 添加，GET 查询，DELETE 删除；
 * PUT 把每条新记录写入名字以 id 结尾的字段都与它相同的已有记录（无匹配时添加）；
 * 回答一律为 {"rt":{"status":200},"data":…}。见 DESIGN.md 的 "The stand-in gateway"。
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StandInGateway {

    private final Map<String, List<JSONObject>> collections = new HashMap<>();

    private final AtomicLong ids = new AtomicLong();

    /**
     * 在 127.0.0.1 的指定端口（0 为任一空闲端口）启动
     */
    public static HttpServer start(int port) throws IOException {
        StandInGateway gateway = new StandInGateway();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", gateway::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in gateway on 127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        query.remove("clt_id");
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] bytes;
        synchronized (this) {
            List<JSONObject> records = collections.computeIfAbsent(path, k -> new ArrayList<>());
            Object data;
            if ("GET".equals(method)) {
                data = matching(records, query, false);
            } else if ("DELETE".equals(method)) {
                List<JSONObject> removed = matching(records, query, true);
                records.removeAll(removed);
                data = removed.size();
            } else {
                List<JSONObject> added = read(exchange.getRequestHeaders().getFirst("Content-Type"), body, query);
                List<JSONObject> stored = new ArrayList<>(records);
                List<JSONObject> written = new ArrayList<>();
                for (JSONObject fields : added) {
                    List<JSONObject> found = "PUT".equals(method) ? matching(stored, fields, true) : new ArrayList<>();
                    found.forEach(record -> record.putAll(fields));
                    if (found.isEmpty()) {
                        fields.put("_id", String.valueOf(ids.incrementAndGet()));
                        records.add(fields);
                        found.add(fields);
                    }
                    written.addAll(found);
                }
                data = written;
            }
            JSONObject answer = new JSONObject(true);
            answer.put("rt", new JSONObject().fluentPut("status", 200));
            answer.put("data", data);
            bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * 记录中有的参数（查询参数，或 PUT 时新记录的字段）都要相等；onlyIds 时只比较名字以 id 结尾的参数
     */
    private static List<JSONObject> matching(List<JSONObject> records, Map<String, ?> query, boolean onlyIds) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : records) {
            boolean match = true;
            for (Map.Entry<String, ?> param : query.entrySet()) {
                if (onlyIds && !param.getKey().toLowerCase().endsWith("id")) {
                    continue;
                }
                if (record.containsKey(param.getKey())
                        && !String.valueOf(param.getValue()).equals(String.valueOf(record.get(param.getKey())))) {
                    match = false;
                }
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * 请求体变成要添加的记录，每条都带上查询参数
     */
    private static List<JSONObject> read(String contentType, byte[] body, Map<String, String> query) throws IOException {
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        List<JSONObject> records = new ArrayList<>();
        if (type.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0];
            records.add(multipart(boundary.replace("\"", ""), body));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            records.add(new JSONObject().fluentPutAll(parse(text)));
        } else {
            Object json = null;
            try {
                json = JSON.parse(text);
            } catch (RuntimeException e) {
                // 不是JSON，整体保存
            }
            if (json instanceof JSONObject) {
                records.add((JSONObject) json);
            } else if (json instanceof JSONArray) {
                for (Object item : (JSONArray) json) {
                    if (item instanceof JSONObject) {
                        records.add((JSONObject) item);
                    }
                }
            } else {
                records.add(new JSONObject().fluentPut("body", text));
            }
        }
        for (JSONObject record : records) {
            record.putAll(query);
        }
        return records;
    }

    /**
     * multipart/form-data：文本字段，文件字段记下文件名、大小及 zip 的条目名
     */
    private static JSONObject multipart(String boundary, byte[] body) throws IOException {
        JSONObject record = new JSONObject();
        // ISO-8859-1 与字节一一对应
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName == null) {
                record.put(name, new String(bytes, StandardCharsets.UTF_8));
                continue;
            }
            JSONObject file = new JSONObject();
            file.put("fileName", fileName);
            file.put("size", bytes.length);
            if (fileName.toLowerCase().endsWith(".zip")) {
                List<String> entries = new ArrayList<>();
                try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                    for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                        entries.add(entry.getName());
                    }
                }
                file.put("entries", entries);
            }
            record.put(name, file);
        }
        return record;
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) {
            return null;
        }
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static Map<String, String> parse(String params) {
        Map<String, String> map = new LinkedHashMap<>();
        if (params == null || params.isEmpty()) {
            return map;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
