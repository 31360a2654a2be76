/**
 * Applies one RemoteUpdate, in its JSON form, to each element that its selector matches.
 */
function rtRemoteUpdate(update) {
	var elements = document.querySelectorAll(update.selector);
	for (var i = 0; i < elements.length; i++) {
		var element = elements[i];
		switch (update.type) {
		case "STYLE":
			element.style.transition = update.animated ? update.key + " " + update.delay + "ms" : "";
			element.style.setProperty(update.key, update.value);
			break;
		case "INNERHTML":
			element.innerHTML = update.value;
			break;
		case "ADDCLASS":
			element.classList.add(update.value);
			break;
		case "REMOVECLASS":
			element.classList.remove(update.value);
			break;
		}
	}
}
