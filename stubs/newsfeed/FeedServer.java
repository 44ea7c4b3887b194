/*
 * Stand-in for the news feed server, which can't be had here. An HTTP server on this machine
 * (the JDK's com.sun.net.httpserver) that serves the files of its feed folder by the last segment
 * of the requested path, whatever host or leading path the app asks for, as
 * application/octet-stream, and 404 for a file it doesn't hold. The app's URLs stay as they are:
 * the JVM reaches it as its HTTP proxy (http.proxyHost / http.proxyPort).
 */
package newsfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {

	private static HttpServer running;

	/** Starts a server on a free loopback port that serves the files of folder. */
	public static HttpServer start(final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
				if (file.isFile()) {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	/** Serves stubs/feed, once, and points this JVM's HTTP requests at it. */
	public static synchronized void serveAndProxy() throws IOException {
		if (running == null) {
			running = start(new File("stubs/feed"));
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(running.getAddress().getPort()));
		}
	}
}
