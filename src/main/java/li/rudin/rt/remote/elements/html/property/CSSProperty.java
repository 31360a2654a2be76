/*
 * Maps each supported CSS property to the name sent to clients in style updates.
 */
package li.rudin.rt.remote.elements.html.property;

public enum CSSProperty {
	HEIGHT("height"),
	WIDTH("width"),
	BORDER("border"),
	BACKGROUND_COLOR("background");
	
	public final String propertyName;
	
	private CSSProperty(String propertyName) {
		this.propertyName = propertyName;
	}
}
