/*
 * Per-row holder kept in a grid entry's tag, so getView() can reach its thumbnail ImageView
 * without another findViewById().
 */
package com.mivorio.dev316020.app324582;

import android.widget.ImageView;

final class ThumbnailViewHolder {

    ImageView thumbnail = null;
}
