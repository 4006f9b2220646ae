/*
 * Shows local image paths as a swipeable pager with an n/total title and a delete button.
 * newInstance sets the fields directly and also stores them in the arguments, which onViewCreated
 * reads when the fields are empty, as after recreation. The fields are shared state:
 * PhotoPagerAdapter reads paths, DeleteClickListener edits paths and the title, and
 * PhotoTapListener toggles the title bar.
 */
package com.teltalor.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.view.HackyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryShowFragment extends Fragment implements android.support.v4.view.ViewPager.OnPageChangeListener {

    /**
     * One path per page. newInstance keeps the caller's list itself, so deletes change that list
     * too.
     */
    List<String> paths;

    ImageLoader imageLoader;

    private HackyViewPager pager;

    PhotoPagerAdapter adapter;

    int position;

    RelativeLayout titleBar;

    TextView titleText;

    public static GalleryShowFragment newInstance(int position, List<String> paths) {
        GalleryShowFragment galleryShowFragment = new GalleryShowFragment();
        galleryShowFragment.position = position;
        galleryShowFragment.paths = paths;
        galleryShowFragment.imageLoader = ImageLoader.getInstance();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Bundles need an ArrayList, so any other List is copied into one.
        args.putStringArrayList("paths", paths instanceof ArrayList
                ? (ArrayList<String>) paths : new ArrayList<String>(paths));
        galleryShowFragment.setArguments(args);
        return galleryShowFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.gallery_show, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Empty fields mean the fragment was not built by newInstance in this process, so state
        // comes from the arguments.
        if (paths == null) {
            Bundle args = getArguments();
            paths = args.getStringArrayList("paths");
            position = args.getInt("position");
            imageLoader = ImageLoader.getInstance();
        }
        pager = (HackyViewPager) view.findViewById(R.id.vp);
        titleBar = (RelativeLayout) view.findViewById(R.id.title);
        titleText = (TextView) view.findViewById(R.id.title_text);
        titleText.setText(String.format("1/%d", paths.size()));
        adapter = new PhotoPagerAdapter(this);
        pager.setAdapter(adapter);
        // Set before setCurrentItem so that a start page other than 0 reaches onPageSelected; for
        // example, position 2 of 5 then shows 3/5.
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(position);
        view.findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(this));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        titleText.setText(String.format("%d/%d", this.position + 1, paths.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
