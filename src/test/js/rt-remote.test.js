// Loads rt-remote.js into a jsdom window and hands it one update of each type.
const test = require("node:test");
const assert = require("node:assert");
const fs = require("node:fs");
const path = require("node:path");
const { JSDOM } = require("jsdom");

const script = fs.readFileSync(path.join(__dirname, "../../main/resources/META-INF/resources/rt-remote/js/rt-remote.js"), "utf8");

test("applies each update type to the elements its selector matches", () => {
	const window = new JSDOM('<p class="box old">a</p><p class="box old">b</p><p id="other" class="old">c</p>', { runScripts: "outside-only" }).window;
	window.eval(script);
	const [first, second] = window.document.querySelectorAll(".box");
	const other = window.document.getElementById("other");

	window.rtRemoteUpdate({ type: "INNERHTML", selector: ".box", value: "<b>hi</b>" });
	window.rtRemoteUpdate({ type: "ADDCLASS", selector: ".box", value: "new" });
	window.rtRemoteUpdate({ type: "REMOVECLASS", selector: ".box", value: "old" });
	window.rtRemoteUpdate({ type: "STYLE", selector: ".box", key: "opacity", value: 0.5 });
	for (const element of [first, second]) {
		assert.strictEqual(element.querySelector("b").textContent, "hi");
		assert.strictEqual(element.className, "box new");
		assert.strictEqual(element.style.opacity, "0.5");
		assert.strictEqual(element.style.transition, "");
	}
	assert.strictEqual(other.outerHTML, '<p id="other" class="old">c</p>');

	window.rtRemoteUpdate({ delay: 500, animated: true, type: "STYLE", selector: "#other", key: "width", value: "20px" });
	assert.strictEqual(other.style.width, "20px");
	assert.strictEqual(other.style.transition, "width 500ms");
});
