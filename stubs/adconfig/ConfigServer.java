// Stand-in for the ad-configuration server (stubs/): serves one JSON file over HTTP on this
// machine (localhost), whatever the path and query string. Port and file are settings.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {

    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    // usage: ConfigServer [port] [file]; the defaults match R.string.url
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "8181");
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/adconfig/config.json");
        start(port, file);
        System.out.println("ad configuration on http://localhost:" + port + "/ from " + file);
    }
}
