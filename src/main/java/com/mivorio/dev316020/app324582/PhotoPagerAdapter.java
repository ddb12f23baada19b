/*
 * Supplies one PhotoViewerFragment per photo to a ViewPager. File names, titles and captions come
 * from parallel string arrays, and the content activity's panel and caption visibility flags are
 * passed to each fragment. instantiateItem() records each live fragment in a map of weak
 * references keyed by position, so getExistingFragment() can reach the page at a position.
 * destroyItem() clears that position's reference.
 */
package com.mivorio.dev316020.app324582;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    final Gallery33190_Content content;
    /**
     * Weak references, so the map never keeps a destroyed fragment alive; entries are cleared but
     * not removed, so a key can remain whose get() returns null.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs;

    public PhotoPagerAdapter(Gallery33190_Content content, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentRefs = new HashMap<>();
        this.content = content;
    }

    /**
     * Returns null for a position that was never instantiated, or whose fragment was destroyed or
     * collected.
     */
    public final Fragment getExistingFragment(int position) {
        WeakReference<Fragment> ref = this.fragmentRefs.get(position);
        return ref != null?ref.get():null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> ref = this.fragmentRefs.get(position);
        if(ref != null) {
            ref.clear();
        }

    }

    @Override
    public final int getCount() {
        // Reads the array on every call; the three arrays must have equal length, because
        // getItem() indexes titles and captions with the same position.
        return this.content.getResources().getStringArray(R.array.Gallery33190_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;
        Resources resources = this.content.getResources();
        if(resources != null) {
            String[] files = resources.getStringArray(R.array.Gallery33190_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery33190_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery33190_photo_captions);
            if(files != null && titles != null && captions != null) {
                // The asset path is the fixed folder plus the file name, e.g. "a.jpg" becomes
                // Gallery33190/gallery_324582_316020_33190/a.jpg. The flags are passed with the
                // values they hold at creation; this adapter does not push later changes.
                fragment = PhotoViewerFragment.newInstance("Gallery33190/gallery_324582_316020_33190/" + files[position], titles[position], captions[position], this.content.panelVisible, this.content.captionVisible);
            }
        }

        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment without calling getItem(), so the map is
        // updated here, where every page passes.
        PhotoViewerFragment fragment = (PhotoViewerFragment)super.instantiateItem(container, position);
        if(fragment != null) {
            WeakReference<Fragment> ref = this.fragmentRefs.get(position);
            if(ref != null) {
                ref.clear();
            }

            // Replaces any older reference for this position after clearing it.
            this.fragmentRefs.put(position, new WeakReference<>(fragment));
        }

        return fragment;
    }
}
