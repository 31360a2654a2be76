// Stand-in for the push framework's API (li.rudin.rt.api), which is not to be had here.
package li.rudin.rt.api.handler;

/**
 * Sends data under a change id to a client.
 */
public interface RTSender {
	public void send(String changeId, Object data);
}
