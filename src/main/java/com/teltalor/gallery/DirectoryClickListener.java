/*
 * Each directory row gets one of these holding its bucket id and name; a click reloads the grid
 * for that bucket and closes the popup.
 */
package com.teltalor.gallery;

import android.view.View;

class DirectoryClickListener implements View.OnClickListener{
    final DirectoryAdapter adapter;
    final int dirId;
    final String dirName;
    DirectoryClickListener(DirectoryAdapter adapter,int dirId,String dirName){
        this.adapter=adapter;
        this.dirId=dirId;
        this.dirName=dirName;
    }

    @Override
    public void onClick(View v) {
        adapter.popup.fragment.switchDirectory(dirId,dirName);
        adapter.popup.dismiss();
    }
}
