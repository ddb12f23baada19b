/*
 * Feeds a grid of square thumbnails listed in the photo index string array, loading each image in
 * the background through an ImageLoader that reads assets. getView() reuses rows through a
 * ThumbnailViewHolder stored in the view's tag, and tags the ImageView with the requested asset
 * path. It then either sets a cached drawable at once or hands an ImageViewCallback to the loader
 * for later delivery. The item count comes from the index array, read once in the constructor.
 */
package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ThumbnailGridAdapter extends BaseAdapter {

    final Gallery33190 gallery;
    private final LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader = null;
    int photoIndexArrayId;
    Resources resources;
    String[] indexFiles;

    public ThumbnailGridAdapter(Gallery33190 parent, Context context) {
        this.photoIndexArrayId = R.array.Gallery33190_photo_index_files;
        this.gallery = parent;
        this.context = context;
        this.resources = this.gallery.getResources();
        // Read once here; getCount() and getView() both use this array.
        this.indexFiles = this.resources.getStringArray(this.photoIndexArrayId);
        this.inflater = LayoutInflater.from(context);
        // Each adapter gets its own loader with its own SoftBitmapCache, so thumbnails are not
        // shared with other adapters.
        this.imageLoader = ImageLoader.create(context);
    }

    @Override
    public final int getCount() {
        return this.indexFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        // No item object is offered; the click listener works from the position alone.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // A negative position returns null instead of a view.
        if(position >= 0) {
            View entryView;
            if(convertView == null) {
                if(this.inflater != null) {
                    // Inflated against the parent for its layout params, with attachToRoot false
                    // so that the grid attaches it itself.
                    entryView = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if(entryView != null) {
                        ThumbnailViewHolder holder = new ThumbnailViewHolder();
                        holder.thumbnail = (ImageView)entryView.findViewById(R.id.thumbnail);
                        // Thumbnails are square, gallery.thumbnailSize wide and gallery.thumbnailSize high.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                        entryView.setTag(holder);
                        view = entryView;
                    }
                }
            } else {
                // A recycled view already carries its holder and sized thumbnail; only the image
                // is replaced below.
                view = convertView;
            }

            if(view != null) {
                ThumbnailViewHolder viewHolder = (ThumbnailViewHolder)view.getTag();
                if(viewHolder != null && viewHolder.thumbnail != null) {
                    String bmpPath = "Gallery33190/gallery_324582_316020_33190/" + this.indexFiles[position];
                    ImageViewCallback imageViewCallback = new ImageViewCallback(viewHolder.thumbnail, bmpPath);
                    // Tagged with the path while a load is pending; the tag is cleared below when
                    // the cache answers at once.
                    viewHolder.thumbnail.setTag(bmpPath);
                    // Returns a drawable only on a cache hit; otherwise it returns null and the
                    // image arrives later through the callback, so until then a recycled view
                    // still shows its previous image.
                    BitmapDrawable bmpDrawable = this.imageLoader.loadBitmap(bmpPath, imageViewCallback);
                    if(bmpDrawable != null) {
                        viewHolder.thumbnail.setImageDrawable(bmpDrawable);
                        viewHolder.thumbnail.setTag(null);
                    }
                }
            }
        }

        return view;
    }
}
