// Stands in for Yahoo's YQL matches service (https://query.yahooapis.com/, discontinued), which
// MatchesFragment asks for matches.
// It answers "select * from cricket.<table> (from,to)" with the matches at positions from (counted
// from 0) up to before to of that table in a JSON file ({"upcoming_matches":[...],
// "past_matches":[...]}); it is reached through the JVM's https proxy properties. stubs/yql.p12
// holds its key and certificate for that host, made with
//   keytool -genkeypair -alias yql -keyalg RSA -keysize 2048 -validity 10000 -dname CN=query.yahooapis.com
//     -ext SAN=dns:query.yahooapis.com -storetype PKCS12 -keystore stubs/yql.p12 -storepass changeit
// and the certificate again as a trusted entry (keytool -exportcert | keytool -importcert
// -noprompt -alias yql-trusted), so that javax.net.ssl.trustStore can name the same file.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class YqlMatchesService extends Dispatcher {

    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern QUERY = Pattern.compile("select \\* from cricket\\.(\\w+) \\((\\d+),(\\d+)\\)");

    private final JsonObject mTables;

    public YqlMatchesService(File json) throws IOException {
        try (FileReader reader = new FileReader(json)) {
            mTables = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Starts the service on a free port and points the JVM's https proxy at it. */
    public static MockWebServer start(File json) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/yql.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        MockWebServer server = new MockWebServer();
        server.useHttps(tls.getSocketFactory(), true);
        server.setDispatcher(new YqlMatchesService(json));
        server.start();
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /** Stops the service and clears the proxy properties. */
    public static void stop(MockWebServer server) throws IOException {
        server.shutdown();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Each connection is a tunnel that turns to TLS once the CONNECT is answered. */
    @Override
    public MockResponse peek() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getMethod().equals("CONNECT")) return new MockResponse();
        HttpUrl url = HttpUrl.parse("https://localhost" + request.getPath());
        String q = url.queryParameter("q");
        Matcher query = QUERY.matcher(q == null ? "" : q);
        if (!request.getMethod().equals("GET") || !url.encodedPath().equals("/v1/public/yql")
                || !query.matches() || !mTables.has(query.group(1))) {
            return new MockResponse().setResponseCode(404);
        }
        JsonArray table = mTables.getAsJsonArray(query.group(1));
        JsonArray matches = new JsonArray();
        for (int i = Integer.parseInt(query.group(2)); i < Math.min(Integer.parseInt(query.group(3)), table.size()); i++) {
            matches.add(table.get(i));
        }
        // Only "results" is given under "query", without the "count", "created" and "lang" that
        // YQL also sends.
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"query\":{\"results\":{\"Match\":" + matches + "}}}");
    }
}
