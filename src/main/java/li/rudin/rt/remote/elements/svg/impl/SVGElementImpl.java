/*
 * Base for a remote SVG element: init binds the sender, change id and selector id, and setOpacity
 * is the one setter that sends an update, a style change keyed "opacity".
 */
package li.rudin.rt.remote.elements.svg.impl;

import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.handler.RTSender;
import li.rudin.rt.api.listener.RTListener;
import li.rudin.rt.remote.elements.svg.SVGElement;
import li.rudin.rt.remote.update.RemoteUpdate;
import li.rudin.rt.remote.update.type.UpdateType;

public class SVGElementImpl implements SVGElement, RTListener{

	/**
	 * Protected, so subclasses can reach the sender, change id and selector set by init.
	 */
	protected RTSender sender;
	protected String changeId;
	protected String id;
	private double x;
	private double y;
	/**
	 * Boxed so null means never set: onConnect then sends nothing, and getOpacity reports 0.
	 */
	private Double opacity;
	

	@Override
	public void init(RTSender rtSender, String changeId, String id) {
		this.sender = rtSender;
		this.changeId = changeId;
		this.id = id;
	}

	@Override
	public void setX(double x) {
		this.x = x;
	}
	
	public double getX() {
		return x;
	}

	@Override
	public void setY(double y) {
		this.y = y;
	}
	
	public double getY() {
		return y;
	}
	
	@Override
	public void setOpacity(double opacity) {
		this.sender.send(changeId, new RemoteUpdate(UpdateType.STYLE, id, "opacity", opacity));
		this.opacity = opacity;
	}
	
	public double getOpacity() {
		return opacity == null ? 0 : opacity;
	}
	
	@Override
	public String getId() {
		return id;
	}

	@Override
	public void onConnect(RTSender client, RTHandler handler) {
		if(opacity != null) client.send(changeId, new RemoteUpdate(UpdateType.STYLE, id, "opacity", opacity));
	}

	@Override
	public void onClose(RTSender sender, RTHandler handler) {
		
	}

}
