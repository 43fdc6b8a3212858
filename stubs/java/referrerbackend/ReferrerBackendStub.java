/*
 * Stand-in for the install-referrer backend at RetrofitClient.BASE_URL, which is not served here.
 * It speaks HTTPS with the self-signed certificate for the backend's host in
 * stubs/referrer-backend.p12 (password "changeit"; the tests' JVM trusts it, see pom.xml), read
 * from the working directory, the project's root. It takes POST /v1/install_referrer/save_install_referrer_logs with the referrer as query
 * parameters (package_name, install_referrer, referrer_click_timestamp_seconds,
 * install_begin_timestamp_seconds), records each one and answers 200 with a small JSON body.
 * Any other request gets 404. JDK only, so it runs as a single file:
 *   java stubs/java/referrerbackend/ReferrerBackendStub.java 443
 */
package referrerbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReferrerBackendStub {

    public static final String SAVE_PATH = "/v1/install_referrer/save_install_referrer_logs";
    private static final byte[] OK_BODY = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);

    private static final String KEY_STORE = "stubs/referrer-backend.p12";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final boolean print;
    private final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    private ReferrerBackendStub(int port, boolean print) throws IOException {
        this.print = print;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1; port 0 picks a free one (see port()).
     */
    public static ReferrerBackendStub start(int port) throws IOException {
        return new ReferrerBackendStub(port, false);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static SSLContext sslContext() throws IOException {
        try (FileInputStream in = new FileInputStream(KEY_STORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, KEY_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * The decoded query parameters of each save request taken so far, oldest first.
     */
    public List<Map<String, String>> received() {
        return Collections.unmodifiableList(received);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod())
                    || !SAVE_PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> params = decodeQuery(exchange.getRequestURI().getRawQuery());
            received.add(params);
            if (print) {
                System.out.println("POST " + SAVE_PATH + " " + params);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, OK_BODY.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(OK_BODY);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> decodeQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        ReferrerBackendStub stub = new ReferrerBackendStub(port, true);
        System.out.println("Referrer backend stand-in listening on 127.0.0.1:" + stub.port());
    }
}
