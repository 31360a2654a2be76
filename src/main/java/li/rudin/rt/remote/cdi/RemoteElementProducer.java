/*
 * Supplies @Remote HTMLElement and SVGRectElement injection points by creating a RemoteControl for
 * the injecting bean and asking it for an element whose selector is "#" followed by the injected
 * member's name. The change id comes from a ChangeId annotation on the injection point, or is
 * "remote" when there is none. Which branch runs depends on the scope of the bean receiving the
 * injection.
 */
package li.rudin.rt.remote.cdi;

import java.lang.annotation.Annotation;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.SessionScoped;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

import li.rudin.rt.api.cdi.ChangeId;
import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.remote.RemoteControl;
import li.rudin.rt.remote.elements.html.HTMLElement;
import li.rudin.rt.remote.elements.html.impl.HTMLElementImpl;
import li.rudin.rt.remote.elements.svg.SVGRectElement;
import li.rudin.rt.remote.elements.svg.impl.SVGRectElementImpl;

public class RemoteElementProducer {

	private static String getChangeId(InjectionPoint injectionPoint) {
		ChangeId changeId = injectionPoint.getAnnotated().getAnnotation(ChangeId.class);

		// Prefix, value and suffix are joined in that order; for example prefix "ui-", value "box"
		// and suffix "" give "ui-box".
		return changeId == null ? "remote" : changeId.prefix() + changeId.value() + changeId.suffix();
	}

	@Produces
	@Remote
	public HTMLElement produceHtmlElement(InjectionPoint injectionPoint, RTHandler handler) {
		Class<? extends Annotation> scope = injectionPoint.getBean().getScope();
		String id = getChangeId(injectionPoint);
		if(scope == ApplicationScoped.class) {
			RemoteControl remote = new RemoteControl(handler, id);
			// A field named status yields the selector "#status", so the page element's id must
			// equal the member name.
			return remote.get(HTMLElementImpl.class, "#" + injectionPoint.getMember().getName());
		} else if(scope == SessionScoped.class) {
			return null;
		} else {
			throw new IllegalArgumentException("Scope not usable/implemented: " + scope);
		}
	}
	
	@Produces
	@Remote
	public SVGRectElement produceRectElement(InjectionPoint injectionPoint, RTHandler handler) {
		Class<? extends Annotation> scope = injectionPoint.getBean().getScope();
		String id = getChangeId(injectionPoint);
		if(scope == ApplicationScoped.class) {
			RemoteControl remote = new RemoteControl(handler, id);
			return remote.get(SVGRectElementImpl.class, "#" + injectionPoint.getMember().getName());
		} else if(scope == SessionScoped.class) {
			return null;
		} else {
			throw new IllegalArgumentException("Scope not usable/implemented: " + scope);
		}
	}
}
