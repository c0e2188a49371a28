/*
 * Stand-in for the app's server, which is not among these sources: a JDK HttpServer on 127.0.0.1
 * answering the app's form POSTs (getShopCategories, checkTokenValidation, getUserProfile) from
 * its own small data. Sign-in is a plain stand-in: the codes are fixed here and no SMS is sent.
 * Run: java -cp target/classes server.StubServer PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer
{
    /** Category names by post type and taxonomy. */
    static final Map<String, String[]> CATEGORIES = Map.of(
        "product/product_cat", new String[] { "Phones", "Laptops", "Cameras" },
        "post/category", new String[] { "News", "Guides" });

    /** Sign-in code and profile name by phone number. */
    static final Map<String, String[]> USERS = Map.of(
        "09120000001", new String[] { "1234", "Sara" },
        "09120000002", new String[] { "5678", "Reza" });

    public static HttpServer start(int port) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
        {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2)
                form.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        String[] user = USERS.get(form.getOrDefault("number", ""));
        String taxonomy = form.get("taxonomy");
        String[] names = CATEGORIES.get(form.get("post_type") + "/" + taxonomy);
        String reply = "{\"error\":\"unknown action or arguments\"}";
        if ("getShopCategories".equals(form.get("action")) && names != null)
        {
            StringBuilder list = new StringBuilder();
            for (String name : names)
                list.append(list.length() == 0 ? "" : ",").append("{\"name\":\"").append(name).append("\",\"link\":\"http://")
                    .append(exchange.getRequestHeaders().getFirst("Host")).append('/').append(taxonomy).append('/').append(name.toLowerCase()).append("\"}");
            reply = "{\"categories\":[" + list + "]}";
        }
        if ("checkTokenValidation".equals(form.get("action")))
            reply = "{\"status\":\"" + (user != null && user[0].equals(form.get("code"))) + "\"}";
        if ("getUserProfile".equals(form.get("action")) && user != null)
            reply = "{\"name\":\"" + user[1] + "\"}";
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException
    {
        start(Integer.parseInt(args[0]));
        System.out.println("Stub server on http://127.0.0.1:" + args[0] + "/");
    }
}
