// Stand-in for the shed's PHP API, which cannot be had here (see README, stubs/).
package com.ralnovan.hzashed.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's PHP API, on this machine only. It serves the tables of a JSON file
 * (stub-data.json beside this folder), kept in memory: what update_locomotive.php gets changes
 * them, the file stays as it is.
 */
public class StubApi {

    public static final Path SEED = Path.of("stubs", "stub-data.json");
    private static final Pattern ROW_FIELD = Pattern.compile("(\\w+)\\[(.+)]");

    /** Table name to its rows, each row a JSON object. */
    public final JsonObject tables;
    private final String key;
    private final HttpServer server;

    /** Serves the seed tables on a free loopback port; table reads need key as Authorization. */
    public StubApi(String key) throws IOException {
        this.tables = JsonParser.parseString(Files.readString(SEED)).getAsJsonObject();
        this.key = key;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get_table_data.php", this::tableData);
        server.createContext("/get_last_ep_date.php", this::lastEpDate);
        server.createContext("/update_locomotive.php", this::updateLocomotive);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** get_table_data.php?tables=a,b: each named table to its rows, an unknown one to []. */
    private synchronized void tableData(HttpExchange exchange) throws IOException {
        if (!key.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, "application/json", "{\"error\":\"Unauthorized\"}");
            return;
        }
        String names = parse(exchange.getRequestURI().getRawQuery()).getOrDefault("tables", "");
        JsonObject answer = new JsonObject();
        for (String name : names.split(",")) {
            if (name.isEmpty()) continue;
            answer.add(name, tables.has(name) ? tables.get(name) : new JsonArray());
        }
        send(exchange, 200, "application/json", answer.toString());
    }

    /** The newest ep_date of the EP table, as plain text. */
    private synchronized void lastEpDate(HttpExchange exchange) throws IOException {
        String newest = "";
        for (JsonElement row : tables.getAsJsonArray("loco_ep")) {
            String date = row.getAsJsonObject().get("ep_date").getAsString();
            if (date.compareTo(newest) > 0) newest = date;
        }
        send(exchange, 200, "text/plain", newest);
    }

    /**
     * Form fields: ep_date; field[id] sets that field of the locomotive with that id; any other
     * key is a column of the EP row of ep_date, which is added when that date has none.
     */
    private synchronized void updateLocomotive(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String epDate = form.remove("ep_date");
        JsonObject answer = new JsonObject();
        if (epDate == null || epDate.isEmpty()) {
            answer.addProperty("success", false);
            answer.addProperty("message", "ep_date is required");
            send(exchange, 200, "application/json", answer.toString());
            return;
        }
        JsonObject epRow = findRow("loco_ep", "ep_date", epDate);
        if (epRow == null) {
            JsonArray epRows = tables.getAsJsonArray("loco_ep");
            epRow = new JsonObject();
            epRow.addProperty("id", String.valueOf(epRows.size() + 1));
            epRow.addProperty("ep_date", epDate);
            epRows.add(epRow);
        }
        int locos = 0;
        for (Map.Entry<String, String> field : form.entrySet()) {
            Matcher rowField = ROW_FIELD.matcher(field.getKey());
            if (rowField.matches()) {
                JsonObject loco = findRow("loco_data", "id", rowField.group(2));
                if (loco != null) {
                    loco.addProperty(rowField.group(1), field.getValue());
                    locos++;
                }
            } else {
                epRow.addProperty(field.getKey(), field.getValue());
            }
        }
        answer.addProperty("success", true);
        answer.addProperty("message", "EP of " + epDate + " saved, " + locos + " locomotive fields updated");
        send(exchange, 200, "application/json", answer.toString());
    }

    private JsonObject findRow(String table, String column, String value) {
        for (JsonElement row : tables.getAsJsonArray(table)) {
            JsonElement cell = row.getAsJsonObject().get(column);
            if (cell != null && value.equals(cell.getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null) return values;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
