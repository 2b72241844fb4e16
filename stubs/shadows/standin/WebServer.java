package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the vendor's web server, reached by the hosts the code names (the ad list, the login
 * message, the user centre, the community and the update check). The build lists those hosts (system property
 * standin.web.hosts); {@link #start()} listens on a loopback address of this machine, on the ports
 * the URLs name (80 for http, 443 for https with the build's self-signed certificate,
 * target/standin/web.p12, which the test JVM trusts through javax.net.ssl.trustStore), and writes
 * the JDK hosts file (-Djdk.net.hosts.file): stubs/data/hosts, and those hosts sent there. Without
 * it the hosts do not resolve and the calls take the code's failure path. POST /fep/message/&lt;messageId&gt; is
 * answered by {@link MessageServer}; POST /fep/common/upload/form stores the form's file there,
 * and GET /fep/files/&lt;name&gt; serves it back (and the seeded ads' pictures); GET
 * /weixin/&lt;call&gt;.do (getBindStatus, addSingleUserDevice, deleteSingleUserDevice) is the WeChat
 * alarm service, answered by the store too; GET /device.html?lan=ch|tw|en is the page for adding an
 * alarm accessory, one link (device.html?device=&lt;type&gt;) per kind the camera pairs; GET
 * /fep/common/app/appVersion.do answers the update check and GET /fep/app/&lt;name&gt; serves the
 * file it offers. A store that is down answers 503. Runs outside the Robolectric sandbox, once per
 * test JVM (AppTestRunner starts it and gives each test a fresh store).
 */
public final class WebServer {

    private static boolean sStarted;

    private WebServer() {
    }

    public static synchronized void start() throws Exception {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        String hosts = System.getProperty("standin.web.hosts");
        if (sStarted || hostsFile == null || hosts == null) {
            return;
        }
        sStarted = true;
        HttpServer http = null;
        HttpsServer https = null;
        InetAddress address = null;
        Random random = new Random();
        // A free loopback address of its own, so that test JVMs of other work trees can listen too
        for (int i = 0; i < 20 && https == null; i++) {
            address = InetAddress.getByAddress(new byte[] {127, (byte) (1 + random.nextInt(250)),
                    (byte) random.nextInt(256), (byte) (1 + random.nextInt(250))});
            try {
                http = HttpServer.create(new InetSocketAddress(address, 80), 16);
                https = HttpsServer.create(new InetSocketAddress(address, 443), 16);
            } catch (IOException busy) {
                if (http != null) {
                    http.stop(0);
                    http = null;
                }
            }
        }
        if (https == null) {
            System.err.println("WebServer: no loopback address free on ports 80 and 443");
            return;
        }
        SSLContext tls = sslContext();
        // JSSE sets up its named groups once, on first use: here, before Robolectric puts Conscrypt
        // first among the security providers, which cannot stand in for them
        tls.createSSLEngine();
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", WebServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-web");
                t.setDaemon(true);
                t.setUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
                return t;
            }));
            server.start();
        }
        // stubs/data/hosts (on the test class path), and this server's hosts
        StringBuilder lines = new StringBuilder(read(WebServer.class.getResourceAsStream("/hosts")));
        for (String host : hosts.split(",")) {
            lines.append(address.getHostAddress()).append(' ').append(host.trim()).append('\n');
        }
        Files.write(new File(hostsFile).toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        File file = new File(new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile(), "web.p12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] reply;
        MessageServer store = MessageServer.get();
        if (store.down) {
            status = 503;
            reply = new byte[0];
        } else if (path.startsWith("/fep/message/") && "POST".equals(exchange.getRequestMethod())) {
            reply = store.message(path.substring("/fep/message/".length()),
                    new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/fep/common/upload/form") && "POST".equals(exchange.getRequestMethod())) {
            reply = store.upload(exchange.getRequestHeaders().getFirst("Content-Type"), body)
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/fep/common/app/appVersion.do")) {
            reply = store.appVersion(query(exchange)).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/fep/app/")) {
            byte[] file = store.appFile(path.substring("/fep/app/".length()));
            status = file == null ? 404 : 200;
            reply = file == null ? new byte[0] : file;
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/fep/files/") && store.file(path.substring("/fep/files/".length())) != null) {
            reply = store.file(path.substring("/fep/files/".length()));
            type = "application/octet-stream";
        } else if (path.startsWith("/weixin/") && path.endsWith(".do")) {
            Map<String, String> query = query(exchange);
            String answer = store.weixin(path.substring("/weixin/".length(), path.length() - ".do".length()),
                    query.get("nvsipAccount"), query.get("deviceNo"));
            status = answer == null ? 404 : 200;
            reply = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/device.html")) {
            reply = accessoryPage(query(exchange).get("lan")).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            status = 404;
            reply = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The accessory kinds by the type the camera pairs (1 doorbell, 2 door sensor, 3 remote control). */
    private static String accessoryPage(String lan) {
        String[] names = "ch".equals(lan) ? new String[] {"添加报警配件", "门铃", "门磁", "遥控器"}
                : "tw".equals(lan) ? new String[] {"添加報警配件", "門鈴", "門磁", "遙控器"}
                : new String[] {"Add alarm accessory", "Doorbell", "Door sensor", "Remote control"};
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(names[0]).append("</title></head><body><ul>");
        for (int type = 1; type < names.length; type++) {
            page.append("<li><a href=\"device.html?device=").append(type).append("\">").append(names[type])
                    .append("</a></li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String text = exchange.getRequestURI().getRawQuery();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(readAll(stream), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
