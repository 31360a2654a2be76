// Stand-in for the push framework's API (li.rudin.rt.api), which is not to be had here.
package li.rudin.rt.api.handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.enterprise.context.ApplicationScoped;

import li.rudin.rt.api.listener.RTListener;

/**
 * Hands each send to every connected client; the transport connects and closes the clients.
 */
@ApplicationScoped
public class RTHandler implements RTSender {
	private final List<RTSender> clients = new CopyOnWriteArrayList<>();
	private final List<RTListener> listeners = new CopyOnWriteArrayList<>();

	public void addListener(RTListener listener) {
		listeners.add(listener);
	}

	@Override
	public void send(String changeId, Object data) {
		for(RTSender client : clients) {
			client.send(changeId, data);
		}
	}

	public void connect(RTSender client) {
		clients.add(client);
		for(RTListener listener : listeners) {
			listener.onConnect(client, this);
		}
	}

	public void close(RTSender client) {
		clients.remove(client);
		for(RTListener listener : listeners) {
			listener.onClose(client, this);
		}
	}
}
