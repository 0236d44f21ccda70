package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * Stand-in server area for the web pages that the app shows in WebPageActivity: GET /pages/NAME.html
 * answers a plain HTML page titled NAME that shows the parameters it was opened with.
 */
public final class WebApi {
    public static void register(final StubServer server) {
        server.route("/pages/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/pages/".length());
                if (!name.matches("\\w+\\.html")) {
                    StubServer.send(exchange, 404, "text/plain; charset=UTF-8", "no page " + name);
                    return;
                }
                String query = exchange.getRequestURI().getQuery();
                String title = name.substring(0, name.length() - 5);
                StubServer.send(exchange, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                        + (query == null ? "" : query.replace("&", "&amp;").replace("<", "&lt;")) + "</p></body></html>");
            }
        });
    }
}
