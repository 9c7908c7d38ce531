// Stand-in for the app's web API server, which cannot be had here. JDK only; run it as
//   java stubs/WebSeriesServer.java <port> <data file>
// It serves GET /projects/Birthday/public/api/v1/get-web-series with the JSON of the data file,
// read anew on each request, and 404 for any other call. The app's http:// calls reach it through
// the JVM's http.proxyHost and http.proxyPort, whatever host their address names.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class WebSeriesServer {
    static final String WEB_SERIES_PATH = "/projects/Birthday/public/api/v1/get-web-series";

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestMethod().equals("GET")
                    && exchange.getRequestURI().getPath().equals(WEB_SERIES_PATH);
            byte[] body = found ? Files.readAllBytes(data)
                    : "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("WebSeriesServer: port " + args[0] + ", data " + data);
    }
}
