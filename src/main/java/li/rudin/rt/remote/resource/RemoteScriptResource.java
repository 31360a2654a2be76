/*
 * Exposes the client script under the name "remotescript" as JavaScript, read from the classpath.
 */
package li.rudin.rt.remote.resource;

import java.io.InputStream;

import li.rudin.rt.api.resource.MappedResource;

/**
 * Mapping for the remote script
 *
 */
public class RemoteScriptResource implements MappedResource {
	public static final String SCRIPT_URL = "/META-INF/resources/rt-remote/js/rt-remote.js";

	@Override
	public InputStream getInputStream() {
		// The leading slash resolves from the classpath root; a missing file gives null.
		return RemoteScriptResource.class.getResourceAsStream(SCRIPT_URL);
	}

	@Override
	public String getName() {
		return "remotescript";
	}

	@Override
	public String getContentType() {
		return "text/javascript";
	}

}
