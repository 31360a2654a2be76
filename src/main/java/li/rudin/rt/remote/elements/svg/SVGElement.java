/*
 * Contract for a remote SVG element: position, opacity and its selector id.
 */
package li.rudin.rt.remote.elements.svg;

import li.rudin.rt.remote.elements.RemoteElement;

public interface SVGElement extends RemoteElement{
	void setX(double x);
	void setY(double y);
	void setOpacity(double opacity);
	public String getId();
}
