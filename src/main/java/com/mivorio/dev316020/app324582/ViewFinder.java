package com.mivorio.dev316020.app324582;

import android.view.View;

final class ViewFinder {

    /**
     * The view with the given id at or under root, or null.
     */
    static View findChildView(View root, int id) {
        return root != null ? root.findViewById(id) : null;
    }
}
