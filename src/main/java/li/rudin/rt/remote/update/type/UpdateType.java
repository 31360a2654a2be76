package li.rudin.rt.remote.update.type;

/**
 * Kind of change a RemoteUpdate applies to its target element.
 */
public enum UpdateType {
	/** CSS Updates */
	STYLE,
	/** Replaces the inner HTML of an Element */
	INNERHTML,
	/** Adds a class to an element */
	ADDCLASS,
	/** Removes a class from an element */
	REMOVECLASS;
}
