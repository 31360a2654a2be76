// Stand-in for the push framework's API (li.rudin.rt.api), which is not to be had here.
package li.rudin.rt.api.listener;

import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.handler.RTSender;

/**
 * Told when a client connects to or leaves a handler.
 */
public interface RTListener {
	public void onConnect(RTSender client, RTHandler handler);
	public void onClose(RTSender client, RTHandler handler);
}
