/*
 * Checks a RemoteControl built on a fresh RTHandler with change id "id": each element change must
 * reach connected clients as one update, and a client that connects later must get a replay of the
 * current state only. Fake clients record the change id and the Gson form of each update, so the
 * assertions pin exact JSON, field order included. Further cases cover a change made on another
 * thread during a replay, an element type that cannot be created, and the registered client
 * script.
 */
package li.rudin.rt.remote;

import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

import com.google.gson.Gson;

import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.handler.RTSender;
import li.rudin.rt.api.resource.MappedResource;
import li.rudin.rt.api.resource.ResourceMapping;
import li.rudin.rt.remote.elements.RemoteElement;
import li.rudin.rt.remote.elements.html.HTMLElement;
import li.rudin.rt.remote.elements.html.impl.HTMLElementImpl;
import li.rudin.rt.remote.elements.html.property.CSSProperty;
import li.rudin.rt.remote.elements.svg.SVGRectElement;
import li.rudin.rt.remote.elements.svg.impl.SVGRectElementImpl;

public class RemoteControlTest {
	private final RTHandler handler = new RTHandler();
	private final RemoteControl remote = new RemoteControl(handler, "id");

	/**
	 * Connects a client that records each update as its change id and JSON form.
	 */
	private List<String> connect() {
		List<String> sent = new ArrayList<>();
		// Gson leaves out null fields by default, which is why inner HTML and class updates,
		// having no key, show no key in the expected JSON.
		RTSender client = (changeId, data) -> sent.add(changeId + " " + new Gson().toJson(data));
		handler.connect(client);
		return sent;
	}

	@Test
	public void sendsEachHtmlChange() {
		List<String> client = connect();
		HTMLElement box = remote.get(HTMLElementImpl.class, "#box");
		box.setInnerHTML("hi");
		box.update(CSSProperty.WIDTH, "1px");
		box.animate(CSSProperty.WIDTH, "2px", 500);
		box.addClass("a");
		box.removeClass("a");
		// The animated width change puts delay and animated ahead of the common fields, and the
		// getters afterwards return the last values, so width reads 2px rather than 1px.
		assertEquals(asList(
				"id {\"type\":\"INNERHTML\",\"selector\":\"#box\",\"value\":\"hi\"}",
				"id {\"type\":\"STYLE\",\"selector\":\"#box\",\"key\":\"width\",\"value\":\"1px\"}",
				"id {\"delay\":500,\"animated\":true,\"type\":\"STYLE\",\"selector\":\"#box\",\"key\":\"width\",\"value\":\"2px\"}",
				"id {\"type\":\"ADDCLASS\",\"selector\":\"#box\",\"value\":\"a\"}",
				"id {\"type\":\"REMOVECLASS\",\"selector\":\"#box\",\"value\":\"a\"}"), client);
		assertEquals("hi", box.getInnerHTML());
		assertEquals("2px", box.getProperty(CSSProperty.WIDTH));
	}

	@Test
	public void replaysHtmlStateOnConnect() {
		HTMLElement box = remote.get(HTMLElementImpl.class, "#box");
		box.setInnerHTML("hi");
		box.animate(CSSProperty.WIDTH, "2px", 500);
		box.addClass("a");
		box.addClass("b");
		box.removeClass("a");
		assertEquals(singleton("b"), box.getClasses());
		// The replay carries only the end state: the last width without its animation fields, and
		// only class b, since a was added and then removed.
		assertEquals(asList(
				"id {\"type\":\"INNERHTML\",\"selector\":\"#box\",\"value\":\"hi\"}",
				"id {\"type\":\"STYLE\",\"selector\":\"#box\",\"key\":\"width\",\"value\":\"2px\"}",
				"id {\"type\":\"ADDCLASS\",\"selector\":\"#box\",\"value\":\"b\"}"), connect());
	}

	@Test
	public void replaysWhileAnotherThreadChangesTheBox() throws Exception {
		HTMLElement box = remote.get(HTMLElementImpl.class, "#box");
		box.update(CSSProperty.WIDTH, "1px");
		box.update(CSSProperty.HEIGHT, "1px");
		Thread other = new Thread(() -> box.update(CSSProperty.BORDER, "none"));
		List<String> sent = new ArrayList<>();
		// The client is added before the replay runs, so the border change from the other thread
		// reaches it live; join(500) keeps the test from hanging if that change has to wait for
		// the replay.
		handler.connect((changeId, data) -> {
			sent.add(new Gson().toJson(data));
			if(sent.size() == 1) {
				// The other thread changes the box in the middle of the replay.
				other.start();
				try {
					other.join(500);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		other.join();
		// Three messages mean width and height came from the replay and border came once, after
		// them, rather than also inside the replay.
		assertEquals(3, sent.size());
		assertEquals("{\"type\":\"STYLE\",\"selector\":\"#box\",\"key\":\"border\",\"value\":\"none\"}", sent.get(2));
	}

	@Test
	public void sendsAndReplaysRectOpacity() {
		// A rect with no changes replays nothing; only opacity produces an update, while width and
		// x send nothing, and 0.5 goes out as a JSON number.
		SVGRectElement rect = remote.get(SVGRectElementImpl.class, "#rect");
		List<String> client = connect();
		assertEquals(asList(), client);
		rect.setOpacity(0.5);
		rect.setWidth(3);
		rect.setX(1);
		List<String> opacity = asList("id {\"type\":\"STYLE\",\"selector\":\"#rect\",\"key\":\"opacity\",\"value\":0.5}");
		assertEquals(opacity, client);
		assertEquals(opacity, connect());
	}

	@Test
	public void failsOnATypeItCannotCreate() {
		assertThrows(IllegalArgumentException.class, () -> remote.get(RemoteElement.class, "#box"));
	}

	@Test
	public void mapsTheClientScript() throws Exception {
		MappedResource script = ResourceMapping.get("remotescript");
		assertEquals("text/javascript", script.getContentType());
		byte[] file = Files.readAllBytes(Paths.get("src/main/resources/META-INF/resources/rt-remote/js/rt-remote.js"));
		try(Scanner scanner = new Scanner(script.getInputStream(), "UTF-8")) {
			// The \A delimiter makes next() return the whole stream as one token; an empty script
			// would throw NoSuchElementException here instead of failing the comparison.
			assertEquals(new String(file, StandardCharsets.UTF_8), scanner.useDelimiter("\\A").next());
		}
	}
}
