/*
 * A RemoteUpdate that also carries an animation length and reports itself as animated.
 */
package li.rudin.rt.remote.update;

import li.rudin.rt.remote.update.type.UpdateType;

public class AnimatedRemoteUpdate extends RemoteUpdate {

	private final long delay;
	
	public AnimatedRemoteUpdate(UpdateType type, String selector, String key, Object value, long length) {
		super(type, selector, key, value);
		// The length argument is stored as delay; HTMLElementImpl.animate passes its duration
		// here.
		this.delay = length;
	}
	
	public long getDelay() {
		return delay;
	}
	
	@Override
	public boolean isAnimated() {
		return true;
	}

	private final boolean animated = true;
}
