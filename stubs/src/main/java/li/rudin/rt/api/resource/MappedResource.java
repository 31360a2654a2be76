// Stand-in for the push framework's API (li.rudin.rt.api), which is not to be had here.
package li.rudin.rt.api.resource;

import java.io.InputStream;

/**
 * A resource that the transport serves under its name.
 */
public interface MappedResource {
	public InputStream getInputStream();
	public String getName();
	public String getContentType();
}
