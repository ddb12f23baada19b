/*
 * Opens the full-screen content activity for a tapped gallery item, passing the tapped position in
 * the extra index_position.
 */
package com.mivorio.dev316020.app324582;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    final Gallery33190 gallery;

    GalleryItemClickListener(Gallery33190 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long rowId) {
        try {
            // The class is looked up by name at run time; if it cannot be found, the tap is
            // silently ignored.
            Class contentClass = Class.forName("com.mivorio.dev316020.app324582.Gallery33190_Content");
            Intent imageIntent = new Intent(this.gallery, contentClass);
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing content instance in
            // the task instead of stacking another copy on top of them.
            imageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            imageIntent.putExtra("index_position", position);
            this.gallery.startActivity(imageIntent);
        } catch (ClassNotFoundException e) {
        }

    }
}
