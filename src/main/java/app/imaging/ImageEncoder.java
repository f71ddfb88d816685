/*
 * Prepares an image path for use in a web page: asset URLs pass through as they are, and a file
 * path is decoded, scaled and returned as a base64 JPEG data URI. A file that BitmapFactory can't
 * decode yields null.
 */
package app.imaging;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageEncoder {

	// Asset paths are returned unchanged; other images become a scaled JPEG data URI.
	@SuppressLint("NewApi")
	public static String toDataUri(String imgPath){
		String imgBase64 = imgPath;
		
		if(!isAssetPath(imgPath)){
			Bitmap srcBmp = BitmapFactory.decodeFile(imgPath);

	        if (srcBmp == null) {
	            return null;
	        }

	        int maxDim = 360;
	        // The width is fixed at 360 and the height follows the aspect ratio; a 1200x800 image
	        // has ratio 1.5 and becomes 360x240, and a smaller source is enlarged.
	        double ratio = (double)srcBmp.getWidth() / srcBmp.getHeight();
	        Bitmap resizedBmp = Bitmap.createScaledBitmap(
	            srcBmp, maxDim, (int)(maxDim / ratio), false);
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        resizedBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	        byte[] bytes = baos.toByteArray();

            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            
            imgBase64 = "data:image/jpeg;base64," + base64;
		}
		
		return imgBase64;
	}
	
	public static boolean isAssetPath(String imgPath){
		// Matches the marker anywhere in the string, not only as a prefix.
		return imgPath.contains("file:///android_asset");
	}
	
}
