package li.rudin.rt.remote.elements.svg.impl;

import li.rudin.rt.remote.elements.svg.SVGRectElement;

/**
 * Rectangle keeping width and height beside the base position and opacity.
 */
public class SVGRectElementImpl extends SVGElementImpl implements SVGRectElement {

	private double width;
	private double height;

	/**
	 * Only stores the width; no update goes out, so clients never see it and nothing replays it.
	 */
	@Override
	public void setWidth(double width) {
		this.width = width;
	}

	public double getWidth() {
		return width;
	}

	@Override
	public void setHeight(double height) {
		this.height = height;
	}

	public double getHeight() {
		return height;
	}
}
