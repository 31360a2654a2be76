/*
 * Mirrors one HTML element for connected clients: each mutator sends a RemoteUpdate under the
 * change id through the sender given to init, then records the new value so onConnect can replay
 * it to clients that join later. init must run before any mutator, because sender, id and changeId
 * are assigned only there. Style values are kept per CSSProperty, so repeated updates of one
 * property leave only the last value.
 */
package li.rudin.rt.remote.elements.html.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.handler.RTSender;
import li.rudin.rt.api.listener.RTListener;
import li.rudin.rt.remote.elements.html.HTMLElement;
import li.rudin.rt.remote.elements.html.property.CSSProperty;
import li.rudin.rt.remote.update.AnimatedRemoteUpdate;
import li.rudin.rt.remote.update.RemoteUpdate;
import li.rudin.rt.remote.update.type.UpdateType;

public class HTMLElementImpl implements HTMLElement, RTListener {
	private String id;
	private String changeId;
	private RTSender sender;
	private String innerHtml;
	
	@Override
	public void init(RTSender rtSender, String changeId, String id) {
		this.id = id;
		this.changeId = changeId;
		this.sender = rtSender;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	
	/**
	 * Holds the last value per property whether it was set directly or by animate; replay sends it
	 * as a plain, unanimated style update.
	 */
	private final Map<CSSProperty, Object> properties = new HashMap<>();
	/**
	 * A set, so adding the same class twice is replayed once, and removeClass drops it from
	 * replay.
	 */
	private final Set<String> addedClasses = new HashSet<>();

	@Override
	public synchronized void setInnerHTML(String html) {
		sender.send(changeId, new RemoteUpdate(UpdateType.INNERHTML, id, null, html));
		this.innerHtml = html;
	}

	@Override
	public synchronized void update(CSSProperty property, Object value) {
		// The enum's propertyName, for instance "background" for BACKGROUND_COLOR, is the key
		// clients receive.
		sender.send(changeId, new RemoteUpdate(UpdateType.STYLE, id, property.propertyName, value));
		properties.put(property, value);
	}

	@Override
	public synchronized void animate(CSSProperty property, Object value, long time) {
		sender.send(changeId, new AnimatedRemoteUpdate(UpdateType.STYLE, id, property.propertyName, value, time));
		// The target value is stored, not the intermediate frames; a later client receives the end
		// state at once.
		properties.put(property, value);
	}
	
	@Override
	public synchronized void addClass(String clazz) {
		sender.send(changeId, new RemoteUpdate(UpdateType.ADDCLASS, id, null, clazz));
		addedClasses.add(clazz);
	}

	@Override
	public synchronized void removeClass(String clazz) {
		sender.send(changeId, new RemoteUpdate(UpdateType.REMOVECLASS, id, null, clazz));
		addedClasses.remove(clazz);
	}

	@Override
	public String getInnerHTML() {
		return innerHtml;
	}

	@Override
	public Object getProperty(CSSProperty property) {
		return properties.get(property);
	}
	
	@Override
	public Set<String> getClasses(){
		return addedClasses;
	}
	
	
	/**
	 * Replays the remembered state to a newly connected client: inner HTML if set, then each
	 * style, then each class, so it matches clients that saw the updates live. Changes and
	 * replays are synchronized, so a replay sees no change half made.
	 */
	@Override
	public synchronized void onConnect(RTSender client, RTHandler handler) {
		if(innerHtml != null) client.send(changeId, new RemoteUpdate(UpdateType.INNERHTML, id, null, innerHtml));
		for(Map.Entry<CSSProperty, Object> property : properties.entrySet()) {
			client.send(changeId, new RemoteUpdate(UpdateType.STYLE, id, property.getKey().propertyName, property.getValue()));
		}
		for(String clazz : addedClasses) {
			client.send(changeId, new RemoteUpdate(UpdateType.ADDCLASS, id, null, clazz));
		}
	}

	@Override
	public void onClose(RTSender sender, RTHandler handler) {
		
	}

}
