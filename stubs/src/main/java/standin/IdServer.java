/*
 * Stand-in for the ID service (pwrd.id IPwrdID over Hessian), which is not to be had here.
 * Serves getNewID on http://127.0.0.1:PORT/id: per key, ids that only grow, kept in a
 * properties file so that they stay unique across restarts. An id is never below the clock's
 * milliseconds, so ids stay above those of a lost store too.
 * Run: java standin.IdServer [port] [store file]
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Properties;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpServer;

import pwrd.id.webservice.intf.IPwrdID;

public class IdServer implements IPwrdID {

	private final File store;
	private final Properties ids = new Properties();

	public IdServer(File store) throws IOException {
		this.store = store;
		if (store.exists()) {
			try (InputStream in = new FileInputStream(store)) {
				ids.load(in);
			}
		}
	}

	@Override
	public synchronized long getNewID(String key) {
		long id = Math.max(Long.parseLong(ids.getProperty(key, "0")) + 1, System.currentTimeMillis());
		ids.setProperty(key, String.valueOf(id));
		try (OutputStream out = new FileOutputStream(store)) {
			ids.store(out, "last id per key");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return id;
	}

	/** Serves the ID service on 127.0.0.1:port; throws BindException when the port is taken. */
	public static HttpServer start(int port, File store) throws IOException {
		HessianSkeleton skeleton = new HessianSkeleton(new IdServer(store), IPwrdID.class);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/id", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "x-application/hessian");
			exchange.sendResponseHeaders(200, 0);
			try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
				skeleton.invoke(in, out);
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
		File store = new File(args.length > 1 ? args[1] : System.getProperty("user.home") + "/.edupay-ids.properties");
		start(port, store);
		System.out.println("ID stand-in on http://127.0.0.1:" + port + "/id, ids kept in " + store);
	}
}
