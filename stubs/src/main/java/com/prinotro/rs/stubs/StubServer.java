package com.prinotro.rs.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the back end's HR, inventory and usage REST services, which are not part of this
 * project: records are kept in memory as JSON objects, one collection per path /{service}/{kind}.
 * Every reply is HTTP 200 with a RestMessage body (tipe SUCCESS or ERROR).
 */
public class StubServer {

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Map<Long, ObjectNode>> koleksi = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in services on port " + server.getAddress().getPort());
    }

    /**
     * Starts a server with empty collections on the port (0 for a free one).
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new StubServer()::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        ObjectNode reply;
        try {
            reply = answer(exchange);
        } catch (IOException | RuntimeException e) {
            reply = error(e.getMessage());
        }
        byte[] body = mapper.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private ObjectNode answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        }
        if (path.length < 3) {
            return error("tidak ada layanan di " + exchange.getRequestURI().getPath());
        }
        String kind = path[2];
        Map<Long, ObjectNode> data = koleksi.computeIfAbsent(path[1] + "/" + kind, k -> new LinkedHashMap<>());
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.length == 3) {
            JsonNode node = mapper.readTree(exchange.getRequestBody());
            if (node == null || !node.isObject()) {
                return error("isi permintaan bukan objek JSON");
            }
            ObjectNode model = (ObjectNode) node;
            if (!model.hasNonNull("id")) {
                model.put("id", data.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1);
            }
            data.put(model.get("id").asLong(), model);
            return success().set("model", model);
        }
        if (!method.equals("GET")) {
            return error(method + " tidak didukung di " + exchange.getRequestURI().getPath());
        }
        if (path.length == 3) {
            return list(data, model -> true);
        }
        if (path.length == 5 && path[3].equals("keyword")) {
            String keyword = path[4].toLowerCase();
            return list(data, model -> model.path("nama").asText().toLowerCase().contains(keyword));
        }
        if (path.length == 5 && path[3].equals("pasien")) {
            return list(data, model -> model.path("idPasien").asText().equals(path[4]));
        }
        if (path.length != 4) {
            return error("tidak ada layanan di " + exchange.getRequestURI().getPath());
        }
        ObjectNode model = data.get(Long.valueOf(path[3]));
        if (model == null) {
            return error(kind + " " + path[3] + " tidak ditemukan");
        }
        return success().set("model", model);
    }

    private ObjectNode list(Map<Long, ObjectNode> data, Predicate<ObjectNode> filter) {
        ObjectNode reply = success();
        ArrayNode list = reply.putArray("list");
        data.values().stream().filter(filter).forEach(list::add);
        return reply;
    }

    private ObjectNode success() {
        return mapper.createObjectNode().put("tipe", "SUCCESS");
    }

    private ObjectNode error(String message) {
        return mapper.createObjectNode().put("tipe", "ERROR").put("message", message);
    }
}
