// Stand-in for the analytics library's screen-view hit builder (not rebuilt).
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class i {

	private final Map<String, String> params = new HashMap<String, String>();

	public i a(int index, String value) {
		params.put("cd" + index, value);
		return this;
	}

	public Map<String, String> a() {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("t", "screenview");
		return hit;
	}
}
