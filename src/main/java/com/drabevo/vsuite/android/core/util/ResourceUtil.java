/*
 * Tints an image with a colour resource, resolved through the view's own context.
 */
package com.drabevo.vsuite.android.core.util;

import android.widget.ImageView;

public class ResourceUtil {

    public static void setTint(ImageView view, int colorRes) {
        view.setColorFilter(view.getContext().getColor(colorRes));
    }
}
