package com.syrorio.resi.lengkap;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the shipping cost API at app.example, which can't be reached here. It runs in the
 * test's process on 127.0.0.1 and holds a small table of provinces, cities and courier services:
 * GET province, GET city?province=ID, and POST cost (form: origin, destination, courier, weight in
 * grams), whose cost is the service's rate per kg x the weight rounded up to whole kg x a zone
 * factor: 1 in the same city, 2 in the same province, 3 otherwise. A courier it doesn't know gives
 * an empty list; an unknown city or a weight that is no positive whole number gives HTTP 400.
 */
public class ApiServer {

    // provinceId, provinceName
    static final String[][] PROVINSI = {{"6", "DKI Jakarta"}, {"9", "Jawa Barat"}, {"11", "Jawa Timur"}};
    // cityId, provinceId, cityName
    static final String[][] KOTA = {{"151", "6", "Jakarta Barat"}, {"153", "6", "Jakarta Selatan"},
            {"23", "9", "Bandung"}, {"78", "9", "Bogor"}, {"444", "11", "Surabaya"}, {"255", "11", "Malang"}};
    // courier, service, description, rate per kg, etd
    static final String[][] LAYANAN = {{"jne", "OKE", "Ongkos Kirim Ekonomis", "9000", "2-3"},
            {"jne", "REG", "Layanan Reguler", "11000", "1-2"}, {"pos", "Paket Kilat Khusus", "Pos Reguler", "10000", "2-4"},
            {"tiki", "ECO", "Economy Service", "8500", "4"}, {"tiki", "REG", "Regular Service", "10500", "2"}};

    private final HttpServer server;

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // GET sends its parameters in the query, POST in a form body
        String query = exchange.getRequestURI().getRawQuery();
        Scanner form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        Map<String, String> params = params(query != null ? query : form.hasNext() ? form.next() : "");
        List<Map<String, Object>> body = new ArrayList<>();
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/province")) {
            for (String[] p : PROVINSI) {
                body.add(map("provinceId", p[0], "provinceName", p[1]));
            }
        } else if (path.equals("/city")) {
            for (String[] k : KOTA) {
                if (k[1].equals(params.get("province"))) {
                    body.add(map("cityId", k[0], "cityName", k[2]));
                }
            }
        } else if (path.equals("/cost")) {
            String[] origin = kota(params.get("origin"));
            String[] destination = kota(params.get("destination"));
            String weight = params.get("weight");
            if (origin == null || destination == null || weight == null || !weight.matches("0*[1-9][0-9]{0,8}")) {
                send(exchange, 400, "{\"error\":\"bad city or weight\"}");
                return;
            }
            int kg = (Integer.parseInt(weight) + 999) / 1000;
            int zone = origin == destination ? 1 : origin[1].equals(destination[1]) ? 2 : 3;
            List<Map<String, Object>> costs = new ArrayList<>();
            for (String[] l : LAYANAN) {
                if (l[0].equals(params.get("courier"))) {
                    List<Map<String, Object>> cost = new ArrayList<>();
                    cost.add(map("value", (double) Integer.parseInt(l[3]) * kg * zone, "etd", l[4]));
                    costs.add(map("service", l[1], "description", l[2], "cost", cost));
                }
            }
            if (!costs.isEmpty()) {
                body.add(map("code", params.get("courier"), "costs", costs));
            }
        } else {
            send(exchange, 404, "{}");
            return;
        }
        send(exchange, 200, new Gson().toJson(body));
    }

    private static String[] kota(String cityId) {
        for (String[] k : KOTA) {
            if (k[0].equals(cityId)) {
                return k;
            }
        }
        return null;
    }

    private static Map<String, String> params(String text) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
