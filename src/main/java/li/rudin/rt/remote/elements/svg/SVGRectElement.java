/*
 * Adds rectangle width and height setters to the SVG element contract.
 */
package li.rudin.rt.remote.elements.svg;

public interface SVGRectElement extends SVGElement{
	void setWidth(double width);
	void setHeight(double height);
}
