/*
 * Sets an error drawable on the request, then builds it and queues it on the Coil loader, which
 * runs it asynchronously.
 */
package com.zendetor.gui;

import coil.ImageLoader;
import coil.request.ImageRequest;

public abstract class ImageLoadHelper {
    public static void loadImageWithError(ImageRequest.Builder builder, int errorResId, ImageLoader imageLoader) {
        builder.error(errorResId);
        imageLoader.enqueue(builder.build());
    }
}
