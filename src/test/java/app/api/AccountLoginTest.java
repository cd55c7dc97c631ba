package app.api;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the catalog loaders read a server's reply to an action: the array is found or salvaged. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /** A byte order mark and text before and after the array are cut off; the array is stored normalized. */
    @Test
    public void bomAndTextAroundTheArrayAreCut() throws Exception {
        AccountLogin.ParseResult result = AccountLogin.parseResponse(
                "\uFEFF  callback( [ {\"category_id\" : \"1\"},\n{\"category_id\":\"2\",\"category_name\":\"Sports\"} ] );");
        assertEquals(2, result.count);
        assertEquals("[{\"category_id\":\"1\"},{\"category_id\":\"2\",\"category_name\":\"Sports\"}]", result.json);
    }

    /**
     * From a malformed array every whole object is kept: a broken one is skipped, braces and escaped
     * quotes inside names split nothing, and a reply cut off before its end keeps the objects it finished.
     */
    @Test
    public void wholeObjectsAreSalvaged() throws Exception {
        AccountLogin.ParseResult result = AccountLogin.parseResponse("[{\"name\":\"Kids {HD}\",\"stream_id\":\"1\"},"
                + "{\"name\":\"Broken\",\"stream_id\":},{\"name\":\"The \\\"Big\\\" }Show\",\"stream_id\":\"3\"},"
                + "{\"name\":\"Cut off\",\"stre");
        assertEquals(2, result.count);
        JSONArray items = new JSONArray(result.json);
        assertEquals("Kids {HD}", items.getJSONObject(0).getString("name"));
        assertEquals("The \"Big\" }Show", items.getJSONObject(1).getString("name"));
    }

    /** A server that refuses the multipart POST is asked again with the fields in the query. */
    @Test
    public void aRefusedPostIsSentAgainAsGet() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body = ("GET".equals(exchange.getRequestMethod()) ? "[{\"category_id\":\"1\"}]" : "Method not allowed")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/player_api.php";
            AccountLogin.ParseResult result = AccountLogin.login(url, new ApiClient(RuntimeEnvironment.getApplication()),
                    "get_live_categories", "demo", "demo123");
            assertEquals(1, result.count);
            assertEquals(List.of("POST /player_api.php",
                    "GET /player_api.php?username=demo&password=demo123&action=get_live_categories"), requests);
        } finally {
            server.stop(0);
        }
    }
}
