// Stand-in for the ads library's ad size (not rebuilt): a banner's width and height in dp.
package com.google.android.gms.ads;

public class e_2 {

	public static final e_2 e = new e_2(320, 50);
	public static final e_2 g = new e_2(300, 250);

	public final int width;
	public final int height;

	public e_2(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
