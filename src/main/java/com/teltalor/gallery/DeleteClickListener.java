/*
 * Deletes the photo at the fragment's current position from its path list, and closes the viewer
 * once the list is empty.
 */
package com.teltalor.gallery;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final GalleryShowFragment fragment;

    DeleteClickListener(GalleryShowFragment fg) {
        this.fragment = fg;
    }

    @Override
    public void onClick(View v) {
        fragment.paths.remove(fragment.position);
        if (fragment.paths.size() == 0) {
            fragment.getFragmentManager().popBackStack();
        } else {
            fragment.titleText.setText(String.format("%d/%d", fragment.position + 1, fragment.paths.size()));
            // The adapter reports POSITION_NONE for every item, so this call rebuilds all pages
            // from the shortened list.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
