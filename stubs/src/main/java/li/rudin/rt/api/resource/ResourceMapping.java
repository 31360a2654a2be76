// Stand-in for the push framework's API (li.rudin.rt.api), which is not to be had here.
package li.rudin.rt.api.resource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resources by name, for the transport to serve.
 */
public class ResourceMapping {
	private static final Map<String, MappedResource> resources = new ConcurrentHashMap<>();

	public static void add(MappedResource resource) {
		resources.put(resource.getName(), resource);
	}

	public static MappedResource get(String name) {
		return resources.get(name);
	}
}
