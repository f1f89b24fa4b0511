/*
 * Stand-in for WeChat Pay's API, which is not to be reached here: the unified-order and the
 * order-query endpoints on http://127.0.0.1:PORT. It reads the request XML; a unified order
 * answers SUCCESS with a code_url made from the request's out_trade_no, and an order query
 * answers the order as unpaid (trade_state NOTPAY). Signatures are not checked.
 * Run: java standin.WxPayServer [port]
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpServer;

public class WxPayServer {

	/** Serves both endpoints on 127.0.0.1:port; throws BindException when the port is taken. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serve(server, "/pay/unifiedorder", request -> "<xml><return_code>SUCCESS</return_code>"
				+ "<result_code>SUCCESS</result_code><trade_type>NATIVE</trade_type>"
				+ element("code_url", "weixin://wxpay/bizpayurl?pr=" + text(request, "out_trade_no")) + "</xml>");
		serve(server, "/pay/orderquery", request -> "<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg>"
				+ "<result_code>SUCCESS</result_code><trade_state>NOTPAY</trade_state>"
				+ element("out_trade_no", text(request, "out_trade_no"))
				+ element("transaction_id", text(request, "transaction_id")) + "</xml>");
		server.start();
		return server;
	}

	private static void serve(HttpServer server, String path, Function<Document, String> answer) {
		server.createContext(path, exchange -> {
			byte[] body;
			try (InputStream in = exchange.getRequestBody()) {
				Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				body = answer.apply(request).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
			} catch (Exception e) {
				body = "<xml><return_code>FAIL</return_code><return_msg>bad request xml</return_msg></xml>"
						.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(400, body.length);
			}
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	private static String text(Document request, String name) {
		NodeList nodes = request.getElementsByTagName(name);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}

	private static String element(String name, String value) {
		return "<" + name + "><![CDATA[" + value + "]]></" + name + ">";
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18091;
		start(port);
		System.out.println("WeChat Pay stand-in on http://127.0.0.1:" + port);
	}
}
