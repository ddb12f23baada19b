/*
 * One pending asset load queued by ImageLoader, holding the asset path and the callback to notify;
 * both are filled in after construction.
 */
package com.mivorio.dev316020.app324582;

final class ImageRequest {

    final ImageLoader owner;
    public String path;
    public BitmapLoadCallback callback;

    private ImageRequest(ImageLoader owner) {
        this.owner = owner;
    }

    ImageRequest(ImageLoader owner, byte constructorMarker) {
        this(owner);
    }
}
