/*
 * Boots one Weld SE container for all tests and checks what @Remote injection yields in each
 * scope: live elements in an application-scoped bean, sending through the container's RTHandler,
 * null in a session-scoped bean, and an IllegalArgumentException in a dependent one.
 */
package li.rudin.rt.remote.cdi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;

import org.jboss.weld.context.bound.BoundLiteral;
import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import li.rudin.rt.api.cdi.ChangeId;
import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.remote.elements.html.HTMLElement;
import li.rudin.rt.remote.elements.svg.SVGRectElement;
import li.rudin.rt.remote.update.RemoteUpdate;

public class RemoteElementProducerTest {
	private static WeldContainer container;

	@ApplicationScoped
	public static class Page {
		@Inject @Remote HTMLElement box;
		@Inject @Remote SVGRectElement rect;
		@Inject @Remote @ChangeId(prefix = "a", value = "b", suffix = "c") HTMLElement named;

		public void change() {
			box.addClass("x");
			rect.setOpacity(1);
			named.addClass("y");
		}
	}

	@SessionScoped
	public static class SessionPage implements Serializable {
		@Inject @Remote HTMLElement box;

		public HTMLElement box() {
			return box;
		}
	}

	@Dependent
	public static class DependentPage {
		@Inject @Remote HTMLElement box;
	}

	@BeforeClass
	public static void boot() {
		container = new Weld().addBeanClasses(Page.class, SessionPage.class, DependentPage.class).initialize();
	}

	@AfterClass
	public static void shutdown() {
		container.shutdown();
	}

	@Test
	public void injectsLiveElementsInApplicationScope() {
		List<String> sent = new ArrayList<>();
		// The selector is the field name after a hash, and the change id is remote unless
		// @ChangeId gives one, built as prefix, value, suffix: a, b, c give abc.
		container.select(RTHandler.class).get().connect((changeId, data) -> sent.add(changeId + " " + ((RemoteUpdate) data).getSelector()));
		// The call goes through the container's proxy, and the sent order follows the order of the
		// calls in change().
		container.select(Page.class).get().change();
		assertEquals(asList("remote #box", "remote #rect", "abc #named"), sent);
	}

	@Test
	public void injectsNullInSessionScope() {
		BoundSessionContext session = container.select(BoundSessionContext.class, BoundLiteral.INSTANCE).get();
		// The bound session context needs a storage map and must be active before the session bean
		// can be created.
		session.associate(new HashMap<>());
		session.activate();
		assertNull(container.select(SessionPage.class).get().box());
		session.deactivate();
	}

	@Test
	public void failsInAnyOtherScope() {
		// Creating the dependent bean runs its injection, and the exception comes out unwrapped,
		// as IllegalArgumentException itself.
		assertThrows(IllegalArgumentException.class, () -> container.select(DependentPage.class).get());
	}
}
