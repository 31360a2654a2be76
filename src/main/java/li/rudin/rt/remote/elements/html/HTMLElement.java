/*
 * Contract for one page element driven from Java: setters push inner HTML, CSS property and class
 * changes to clients, and getters report the values last set through this object.
 */
package li.rudin.rt.remote.elements.html;

import java.util.Set;

import li.rudin.rt.remote.elements.RemoteElement;
import li.rudin.rt.remote.elements.html.property.CSSProperty;

public interface HTMLElement extends RemoteElement {
	public String getId();
	public void setInnerHTML(String html);
	public String getInnerHTML();
	public void update(CSSProperty property, Object value);
	public void animate(CSSProperty property, Object value, long millis);
	public Object getProperty(CSSProperty property);
	public void addClass(String clazz);
	public void removeClass(String clazz);
	public Set<String> getClasses();
}
