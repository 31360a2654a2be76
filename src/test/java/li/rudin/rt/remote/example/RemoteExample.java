package li.rudin.rt.remote.example;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.handler.RTSender;
import li.rudin.rt.api.resource.MappedResource;
import li.rudin.rt.api.resource.ResourceMapping;
import li.rudin.rt.remote.cdi.Remote;
import li.rudin.rt.remote.elements.html.HTMLElement;
import li.rudin.rt.remote.elements.html.property.CSSProperty;
import li.rudin.rt.remote.elements.svg.SVGRectElement;

/**
 * Serves a page whose #box and #rect are controlled from here; each line typed on stdin
 * becomes the box's inner HTML. The port is the system property port, 8080 by default.
 */
public class RemoteExample {

	private static final String PAGE = "<!DOCTYPE html><html><head><style>.framed { border: 3px solid navy; }</style>"
			+ "<script src=\"/rt/remotescript\"></script></head><body>"
			+ "<div id=\"box\">Type a line in the console</div>"
			+ "<svg width=\"120\" height=\"120\"><rect id=\"rect\" width=\"100\" height=\"100\" fill=\"green\"/></svg>"
			+ "<script>new EventSource(\"/rt/events\").onmessage = function(event) {"
			+ " var message = JSON.parse(event.data);"
			+ " if (message.changeId == \"remote\") rtRemoteUpdate(message.data); };</script>"
			+ "</body></html>";

	/**
	 * The page's elements, called through its methods: the container hands out a proxy.
	 */
	@ApplicationScoped
	public static class Page {
		@Inject @Remote HTMLElement box;
		@Inject @Remote SVGRectElement rect;

		/**
		 * This runs before any client connects, so pages see these changes only through the replay
		 * on connect.
		 */
		public void prepare() {
			box.update(CSSProperty.BACKGROUND_COLOR, "lightyellow");
			box.addClass("framed");
			rect.setOpacity(0.4);
		}

		public void show(String html) {
			box.setInnerHTML(html);
		}
	}

	public static void main(String[] args) throws IOException {
		WeldContainer container = new Weld().addBeanClass(Page.class).initialize();
		RTHandler handler = container.select(RTHandler.class).get();
		Page page = container.select(Page.class).get();
		page.prepare();

		Gson gson = new Gson();
		// A backlog of 0 lets the system pick its default queue length.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("port", 8080)), 0);
		server.createContext("/", exchange -> respond(exchange, "text/html", PAGE.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/rt/", exchange -> {
			// The server picks the longest matching context, so /rt/events never lands here;
			// substring(4) drops "/rt/", turning /rt/remotescript into remotescript, and unknown
			// names get a 404 with no body.
			MappedResource resource = ResourceMapping.get(exchange.getRequestURI().getPath().substring(4));
			if(resource == null) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			try(InputStream in = resource.getInputStream()) {
				for(int n; (n = in.read(buffer)) > 0;) body.write(buffer, 0, n);
			}
			respond(exchange, resource.getContentType(), body.toByteArray());
		});
		server.createContext("/rt/events", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
			// A length of 0 means a chunked body of open length, and the exchange is left open so
			// the stream lives on after this handler returns.
			exchange.sendResponseHeaders(200, 0);
			OutputStream out = exchange.getResponseBody();
			handler.connect(new RTSender() {
				@Override
				public synchronized void send(String changeId, Object data) {
					String message = "{\"changeId\":" + gson.toJson(changeId) + ",\"data\":" + gson.toJson(data) + "}";
					try {
						out.write(("data: " + message + "\n\n").getBytes(StandardCharsets.UTF_8));
						out.flush();
					} catch (IOException e) {
						// A failed write drops this sender from the handler, so later changes skip
						// the closed page.
						handler.close(this);
					}
				}
			});
		});
		server.start();
		System.out.println("Open http://127.0.0.1:" + server.getAddress().getPort() + "/ and type lines here");

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null;) {
			page.show(line);
		}
		server.stop(0);
		container.shutdown();
	}

	private static void respond(HttpExchange exchange, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
