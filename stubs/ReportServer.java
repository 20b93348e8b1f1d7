// Stand-in for the app's server, which can't be had here: it takes the ad reports that ServerApi
// posts (/ad: type; /ad/ecpm: ecpm, action, type), prints each with its fields and answers OK.
// Run: java stubs/ReportServer.java [port]   (port 8090 by default, ServerApi.BASE_URL's)
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ReportServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder(exchange.getRequestURI().getPath());
            for (String field : form.split("&")) {
                line.append("  ").append(URLDecoder.decode(field, StandardCharsets.UTF_8).replaceFirst("=", ": "));
            }
            System.out.println(line);
            byte[] ok = "OK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        server.start();
        System.out.println("report server on port " + port);
    }
}
