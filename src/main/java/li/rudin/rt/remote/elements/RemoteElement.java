package li.rudin.rt.remote.elements;

import li.rudin.rt.api.handler.RTSender;

/**
 * This is the base element that is used for the RTRemote engine
 *
 */
public interface RemoteElement {
	/**
	 * Binds the element to its sender, change id and selector before any update is sent.
	 */
	public void init(RTSender sender, String changeId, String id);
}
