/*
 * Looks up a string resource by name. If no such resource exists, it returns the key with
 * underscores turned into spaces, so "good_morning" becomes "good morning".
 */
package util;

import android.content.Context;

public class ResourceStrings {

    public static String resolveString(Context context, String key) {
        String resource = key;
        int stringId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name.
        if (stringId != 0) {
            resource = context.getResources().getString(stringId); 
        } else {
            resource = resource.replaceAll("_", " ");
        }
        return resource;
    }
}
