/*
 * Shows the photos of shows in a swipeable pager with a counter title and close, save, comment and
 * clap controls. Each Image carries a sequence, the index of its Feed in shows, and a priority,
 * its place within that feed. onPageSelected uses these to pick currentShow and build the title.
 * Package-visible views and currentShow are changed directly by classes such as
 * ClapCancelCallback. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroyView.
 */
package com.teltalor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.api.DateAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.event.Tally;
import com.teltalor.model.Feed;
import com.teltalor.model.Image;
import com.teltalor.view.HackyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Display photos in a show album
 */
public class ShowPhotoFragment extends BaseFragment implements android.support.v4.view.ViewPager.OnPageChangeListener {
    /**
     * A flat list of photos; pager page numbers index into it.
     */
    List<Image> items;
    private List<Feed> shows;
    private int position;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Writes the show into arguments and reads it back in onViewCreated, with DateAdapter handling
     * Date fields in both directions.
     */
    private static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().registerTypeAdapter(java.util.Date.class, new DateAdapter()).create();
    DataManager dataStore = DataManager.getInstance();
    RelativeLayout titleBar;
    private TextView titleText, actionText, enterText;
    private LinearLayout commentLayout;
    /**
     * Package-visible so listener and callback classes in this package can change them.
     */
    LinearLayout otherOperation, clapLayout;
    TextView clapText;
    ImageView clapImage;
    
    Feed currentShow;
    
    /**
     * position indexes items, not shows. If shows is still null when the view is created,
     * onViewCreated rebuilds everything from arguments, so those must exist.
     */
    public void setData(List<Feed> shows, List<Image> photoItems, int position) {
        this.shows = shows;
        items = photoItems;
        this.position = position;
    }

    /**
     * Opens one show's photos at the given image index. Its images get sequence 0 (the only show)
     * and their own index as priority, as AlbumGridAdapter numbers them.
     */
    public static ShowPhotoFragment newInstance(Feed show, int position) {
        // The new list holds the show's own Image objects, so the loop also changes them inside
        // the show. Three images get priorities 0, 1 and 2.
        List<Image> photos = new java.util.ArrayList<Image>(show.getImages());
        for (int i = 0; i < photos.size(); i++) {
            photos.get(i).setSequence(0);
            photos.get(i).setPriority(i);
        }
        ShowPhotoFragment fragment = new ShowPhotoFragment();
        fragment.setData(java.util.Collections.singletonList(show), photos, position);
        // Also in the arguments, from which a fragment that the framework recreates is filled.
        Bundle args = new Bundle();
        args.putString("show", gson.toJson(show));
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        EventBus bus = EventBus.getDefault();
        // Registers only when bus.isRegistered(this) is false, so recreating the view does not register this
        // fragment a second time.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        return inflater.inflate(R.layout.album_photo, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fragment recreated by the framework has null fields. Calling newInstance on the stored
        // show rebuilds items and numbering the same way, and only the built fragment's data is
        // kept.
        if (shows == null) {
            ShowPhotoFragment saved = newInstance(gson.fromJson(getArguments().getString("show"), Feed.class),
                    getArguments().getInt("position"));
            setData(saved.shows, saved.items, saved.position);
        }
        HackyViewPager viewPager = (HackyViewPager) view.findViewById(R.id.vp);
        titleText = (TextView) view.findViewById(R.id.title_text);
        actionText = (TextView) view.findViewById(R.id.action);
        final TextView closeView = (TextView) view.findViewById(R.id.close);
        closeView.setText("关闭");
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new CloseClickListener2(this));
        commentLayout = (LinearLayout) view.findViewById(R.id.comment);
        titleBar = (RelativeLayout) view.findViewById(R.id.titleBar);
        enterText = (TextView) view.findViewById(R.id.into);
        
        clapLayout = (LinearLayout) view.findViewById(R.id.clap);
        otherOperation = (LinearLayout) view.findViewById(R.id.other_operation);
        
        clapText = (TextView) view.findViewById(R.id.clap_text);
        clapImage = (ImageView) view.findViewById(R.id.clap_image);
        
        // The starting image's sequence chooses its feed. Data built by newInstance always gives
        // 0.
        currentShow = shows.get(items.get(position).getSequence());
        
        // The title starts at 1. The page listener is attached before setCurrentItem, so a jump to
        // another page reaches onPageSelected, which rewrites the title.
        titleText.setText(String.valueOf("1" + "/" + currentShow.getImages().size()));
        viewPager.setAdapter(new MultiPhotoPagerAdapter(this));
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(position);
        
        // A clapped value of exactly 1 shows the clapped text on the filled background, and any
        // other value shows the icon on the outlined one. The same block appears in onPageSelected and
        // onEventMainThread, so keep all three in step.
        if (currentShow.getClapped() == 1) {
            clapText.setText("喝彩了");
            clapText.setTextColor(Color.parseColor("#ffffff"));
            clapImage.setVisibility(View.GONE);
            clapText.setVisibility(View.VISIBLE);
            clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);
        } else {
            clapText.setVisibility(View.GONE);
            clapImage.setVisibility(View.VISIBLE);
            clapImage.setBackgroundResource(R.drawable.icon_clap);
            clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
        }
        
        // onPageSelected replaces these with other listener classes. Clicks before and after the
        // first page change therefore run different code.
        commentLayout.setOnClickListener(new AutoCommentClickListener(this));
        enterText.setOnClickListener(new CommentClickListener(this));
        view.findViewById(R.id.action).setVisibility(View.VISIBLE);
        actionText.setVisibility(View.VISIBLE);
        actionText.setText("保存");
        
        
        actionText.setOnClickListener(new SaveImageClickListener(this));
        clapLayout.setOnClickListener(new CheerClickListener(this));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Image image = items.get(position);
        currentShow = shows.get(image.getSequence());
        // Numbers add before the string joins: priority 2 in a 5-image show gives 2 + 1 = 3, so
        // the title reads "3/5".
        titleText.setText(String.valueOf(image.getPriority() + 1 + "/"
                + currentShow.getImages().size()));
        
        if (currentShow.getClapped() == 1) {
            clapText.setText("喝彩了");
            clapText.setTextColor(Color.parseColor("#ffffff"));
            clapText.setVisibility(View.VISIBLE);
            clapImage.setVisibility(View.GONE);
            clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);
        } else {
            clapText.setVisibility(View.GONE);
            clapImage.setVisibility(View.VISIBLE);
            clapImage.setBackgroundResource(R.drawable.icon_clap);
            clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
        }
        
        
        commentLayout.setOnClickListener(new CommentLoginClickListener(this));
        enterText.setOnClickListener(new CommentClickListener2(this));
        // This page's Image is given to the save listener, unlike the SaveImageClickListener set
        // in onViewCreated.
        actionText.setOnClickListener(new SaveImageWithItemListener(this, image));
        
        clapLayout.setOnClickListener(new CheerRetryClickListener(this));
        
    }
    
    /**
     * Sends only an unclap request for id. Success runs ClapCancelCallback, which resets the
     * button's look but leaves currentShow's clapped value as it was.
     */
    final void toggleClap(int id) {
        submitRequest(ApiRequests.unclapShow(id, new ClapCancelCallback(this),
                new ClapCancelErrorCallback(this)));
    }
    
    @Override
    public void onPageScrollStateChanged(int i) {
    }
    
    /**
     * EventBus calls this on the main thread once the fragment is registered. A total of exactly 1
     * sets currentShow clapped, and any other total, such as 0 or 2, sets it unclapped. The view
     * changes match the block in onViewCreated.
     */
    public void onEventMainThread(Tally response) {
        if( response.getTotal() == 1 ) {
            currentShow.setClapped(1);
            clapText.setText("喝彩了");
            clapText.setTextColor( Color.parseColor("#ffffff"));
            clapText.setVisibility(View.VISIBLE);
            clapImage.setVisibility(View.GONE);
            clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);    
         } else {
            currentShow.setClapped(0);
            clapText.setVisibility(View.GONE);
            clapImage.setVisibility(View.VISIBLE);
            clapImage.setBackgroundResource(R.drawable.icon_clap);
            clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
         }   
    }

    @Override
    public void onDestroyView() {
        // Unregisters whenever the view is destroyed, so the isRegistered check in onCreateView
        // registers a recreated view once more.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
