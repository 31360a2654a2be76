package li.rudin.rt.remote.update;

import li.rudin.rt.remote.update.type.UpdateType;

/**
 * One change of the elements that the selector matches, as sent to the clients.
 */
public class RemoteUpdate {

	/**
	 * Gson writes these fields in this order and leaves out null ones, so an update without a key
	 * has no key in its JSON.
	 */
	private final UpdateType type;
	private final String selector;
	private final String key;
	private final Object value;

	public RemoteUpdate(UpdateType type, String selector, String key, Object value) {
		this.type = type;
		this.selector = selector;
		this.key = key;
		this.value = value;
	}

	public UpdateType getType() {
		return type;
	}

	public String getSelector() {
		return selector;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	public boolean isAnimated() {
		return false;
	}
}
