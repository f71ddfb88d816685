// Stand-in for the analytics library's tracker (not rebuilt): it keeps the hits it is given and
// sends nothing.
package com.google.android.gms.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class l {

	public final int configResId;
	public final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();

	l(int configResId) {
		this.configResId = configResId;
	}

	public void a(Map<String, String> hit) {
		sent.add(hit);
	}
}
