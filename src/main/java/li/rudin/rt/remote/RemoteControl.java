/*
 * Registers the client script resource once when the class loads, then builds remote elements: get
 * instantiates the requested type, subscribes it to the handler's connect and close callbacks if
 * it is a listener, and binds it to the handler, change id and selector.
 */
package li.rudin.rt.remote;

import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.listener.RTListener;
import li.rudin.rt.api.resource.ResourceMapping;
import li.rudin.rt.remote.elements.RemoteElement;
import li.rudin.rt.remote.resource.RemoteScriptResource;

/**
 * This is the remote engine that allows to control UI Elements from java
 */
public class RemoteControl {
	static {
		ResourceMapping.add(new RemoteScriptResource());
	}
	
	private final RTHandler handler;
	private final String changeId;
	
	public RemoteControl(RTHandler handler, String changeId) {
		this.handler = handler;
		this.changeId = changeId;
	}
	
	public <T extends RemoteElement> T get(Class<T> type, String selector){
		try {
			// The type needs a public no-argument constructor; any failure here or in init is
			// rethrown as IllegalArgumentException.
			T element = type.newInstance();
			if(element instanceof RTListener) {
				handler.addListener((RTListener) element);
			}
			element.init(handler, changeId, selector);
			return element;
		} catch (Exception e) {
			throw new IllegalArgumentException("get", e);
		}
	}
}
