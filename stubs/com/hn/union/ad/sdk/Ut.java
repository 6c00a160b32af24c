/*
 * Stand-in for the union SDK's resource helper (the SDK is not rebuilt here).
 */
package com.hn.union.ad.sdk;

import android.content.Context;

public class Ut {
    /** The id of the drawable of that name in the app's package, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
