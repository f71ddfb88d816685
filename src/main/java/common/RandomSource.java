package common;

import android.app.Activity;

import java.util.Random;

/**
 * One random source shared by the whole app, seeded when the menu starts.
 */
public class RandomSource {

	private static Random random = new Random();
	final Activity activity;

	public RandomSource(Activity activity) {
		this.activity = activity;
	}

	public void init() {
		random = new Random(System.nanoTime());
	}

	public static int nextValue() {
		return random.nextInt(Integer.MAX_VALUE);
	}
}
