/*
 * Backs the sticky-header list on the event detail screen, showing either the event's articles
 * (tabType 0) or its feed posts (tabType 1) under one shared radio-group header. getCount and
 * getItemViewType both read tabType, so at any moment all rows use one layout, and
 * onCheckedChanged switches tabType and calls notifyDataSetChanged to rebuild them. getView
 * inflates a layout only for a new row, caches its children in a FeedItemViewHolder, then binds an
 * article or a feed post, picking one of six image grids by image count. Click handling lives in
 * small listener classes that hold this adapter and reach back into its package-private members,
 * such as activity and showFragment.
 */
package com.teltalor.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.fragment.ShowPhotoFragment;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Activity2;
import com.teltalor.model.ActivityNews;
import com.teltalor.model.Feed;
import com.teltalor.model.Image;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

/**
 * Also implements RadioGroup.OnCheckedChangeListener so the RadioGroup built in getHeaderView
 * reports tab changes straight to this adapter.
 */
public class EventAdapter extends BaseAdapter implements RadioGroup.OnCheckedChangeListener, StickyListHeadersAdapter {

    /**
     * Package-private so the listener classes can use it; ArticleClickListener3 starts
     * ArticleActivity from it, showFragment takes its fragment manager, and onCheckedChanged
     * passes it to setPullLoadEnable and calls its fetchData.
     */
    EventDetailActivity activity;
    Activity2 event;

    /**
     * Feed posts for tabType 1; the constructor replaces this empty list with the caller's list by
     * reference, so the caller's later changes show after notifyDataSetChanged.
     */
    private List<Feed> newsItems = new ArrayList<Feed>();
    /**
     * Articles for tabType 0, held by reference like newsItems; it must not be null, because
     * getCount and getView call size() on it.
     */
    private List<ActivityNews> articles;

    private LayoutInflater inflater;
    /**
     * Selects what the rows show: 0 for articles, 1 for feed posts. Any other value gives a single
     * row that getItemViewType maps to type 0, so it is bound as the first article or the
     * no-articles placeholder.
     */
    private int tabType;
    /**
     * Supplies the user id for the owner check in getView and the screen width that sizes the
     * dialog in showRemoveDialog.
     */
    final DataManager settingsDao;
    private final ImageLoader imageLoader ;
    /**
     * Starts at 0 even when the adapter is built with tabType 1; only onCheckedChanged and the
     * default branch of getHeaderView write it.
     */
    private int currentTab = 0;
    private XStickyListHeadersListView listView;
    /**
     * This flag and newsLoadEnabled decide whether onCheckedChanged turns pull-to-load on for the
     * intro or the news tab; they are set only in the constructor.
     */
    private boolean introLoadEnabled;
    private boolean newsLoadEnabled;
    SocialShareManager session;

    /**
     * Keeps the given lists by reference instead of copying them and takes shared instances from
     * DataManager, ImageLoader and SocialShareManager through getInstance; tabType decides which
     * tab is shown first.
     */
    public EventAdapter(EventDetailActivity activity,XStickyListHeadersListView listView, List<Feed> feeds, Activity2 activity2, int tabType,
                        List<ActivityNews> articles, boolean introLoadEnabled, boolean newsLoadEnabled) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.listView = listView;
        this.tabType = tabType;
        event = activity2;
        newsItems = feeds;
        settingsDao = DataManager.getInstance();
        imageLoader =ImageLoader.getInstance();
        session = SocialShareManager.getInstance();
        this.articles = articles;
        this.introLoadEnabled = introLoadEnabled;
        this.newsLoadEnabled = newsLoadEnabled;
    }

    /**
     * Returns the value onCheckedChanged or getHeaderView last wrote, not tabType itself.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // An empty list still yields one row so that getView can show the no-articles or no-news
        // placeholder. For example, 0 articles gives 1 row and 3 articles give 3 rows. A tabType
        // other than 0 or 1 keeps the default of 1.
        int result = 1;
        switch (tabType) {
            case 0:
                result = (articles.size()==0?1:articles.size());
                break;
            case 1:
                result = (newsItems.size()==0?1:newsItems.size());
                break;
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        // getView binds rows straight from articles or newsItems by position, so no item object or
        // stable id is exposed here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, event_intro for type 0 and event_item_new for type 1; getItemViewType must
        // stay below this count, or the list's view recycling fails.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on tabType alone, not on position, so all rows share one layout at a
        // time, and after a tab switch every recycled view is of the other type.
        int type;
        switch (tabType){
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            default:
                type = 0;
        }
        return type;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row gets a holder that caches its child views, saving findViewById calls on later
        // binds. The holder is stored as the view's tag and read back when the list hands the view
        // in again.
        FeedItemViewHolder holder;

        // Create new views
        if (convertView == null) {
            holder = new FeedItemViewHolder(this);
            switch (getItemViewType(position)) {
                case 0:
                    // The intro layout needs only the article image, title, time, the article
                    // container and the no-articles placeholder. It is inflated with a null
                    // parent, so layout params from the XML root are not applied.
                    convertView = inflater.inflate(R.layout.event_intro, null);
                    holder.topicImage = (ImageView) convertView.findViewById(R.id.topic_image);
                    holder.topicName = (TextView) convertView.findViewById(R.id.topic_name);
                    holder.topicTime = (TextView) convertView.findViewById(R.id.topic_time);
                    holder.noArticles = (LinearLayout) convertView.findViewById(R.id.no_articles);
                    holder.articleParent = (LinearLayout) convertView.findViewById(R.id.article_parent);
                    break;
                case 1:
                    // The feed layout caches the date, clap, comment, text and all six grid
                    // containers with their images, so a recycled view can later show a post with
                    // any image count.
                    convertView = inflater.inflate(R.layout.event_item_new, null);
                    holder.shareView = (TextView) convertView.findViewById(R.id.share);
                    holder.day = (TextView) convertView.findViewById(R.id.day);
                    holder.month = (TextView) convertView.findViewById(R.id.month);
                    holder.time = (TextView) convertView.findViewById(R.id.time);
                    holder.clapLayout = (LinearLayout) convertView.findViewById(R.id.clap);
                    holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.comment);
                    holder.drinkText = (TextView) convertView.findViewById(R.id.commentNum);
                    holder.clapImage = (ImageView) convertView.findViewById(R.id.clap_image);
                    holder.clapText = (TextView) convertView.findViewById(R.id.clap_text);
                    holder.contentView = (EmojiconTextView) convertView.findViewById(R.id.content);
                    holder.textContentLayout = (LinearLayout) convertView.findViewById(R.id.textContentLayout);

                    holder.imagesLayout = (RelativeLayout) convertView.findViewById(R.id.for_the_icon);
                    holder.parent2 = (LinearLayout) convertView.findViewById(R.id.parent2);
                    holder.parent3 = (LinearLayout) convertView.findViewById(R.id.parent3);
                    holder.parent4 = (LinearLayout) convertView.findViewById(R.id.parent4);
                    holder.parent5 = (LinearLayout) convertView.findViewById(R.id.parent5);
                    holder.parent6 = (LinearLayout) convertView.findViewById(R.id.parent6);

                    holder.parent2Image2 = (ImageView)convertView.findViewById(R.id.parent2_image2);
                    holder.parent4Image2 = (ImageView)convertView.findViewById(R.id.parent4_image2);
                    holder.parent4Image4 = (ImageView)convertView.findViewById(R.id.parent4_image4);
                    holder.parent5Image2 = (ImageView)convertView.findViewById(R.id.parent5_image2);


                    holder.parent1Image1 = (AspectRatioImageView) convertView.findViewById(R.id.parent1_image1);
                    holder.parent2Image1 = (SquareImageView) convertView.findViewById(R.id.parent2_image1);
                    holder.parent3Image1 = (SquareImageView) convertView.findViewById(R.id.parent3_image1);
                    holder.parent3Image2 = (SquareImageView) convertView.findViewById(R.id.parent3_image2);
                    holder.parent3Image3 = (SquareImageView) convertView.findViewById(R.id.parent3_image3);
                    holder.parent4Image1 = (SquareImageView) convertView.findViewById(R.id.parent4_image1);
                    holder.parent4Image3 = (SquareImageView) convertView.findViewById(R.id.parent4_image3);
                    holder.parent5Image1 = (SquareImageView) convertView.findViewById(R.id.parent5_image1);
                    holder.parent5Image3 = (SquareImageView) convertView.findViewById(R.id.parent5_image3);
                    holder.parent5Image4 = (SquareImageView) convertView.findViewById(R.id.parent5_image4);
                    holder.parent5Image5 = (SquareImageView) convertView.findViewById(R.id.parent5_image5);
                    holder.parent6Image1 = (SquareImageView) convertView.findViewById(R.id.parent6_image1);
                    holder.parent6Image2 = (SquareImageView) convertView.findViewById(R.id.parent6_image2);
                    holder.parent6Image3 = (SquareImageView) convertView.findViewById(R.id.parent6_image3);
                    holder.parent6Image4 = (SquareImageView) convertView.findViewById(R.id.parent6_image4);
                    holder.parent6Image5 = (SquareImageView) convertView.findViewById(R.id.parent6_image5);
                    holder.parent6Image6 = (SquareImageView) convertView.findViewById(R.id.parent6_image6);

                    holder.moreView = (TextView) convertView.findViewById(R.id.whole_text);

                    holder.newsParent = (LinearLayout) convertView.findViewById(R.id.news_parent);
                    holder.noNews = (LinearLayout)convertView.findViewById(R.id.no_news);

                    break;
                default:
                    // A fallback for an unknown view type: a plain View that no branch of the
                    // binding switch below touches.
                    convertView = new View(activity);
            }

            // The tag is set only when the view is created, so the else branch depends on each
            // recycled view having come from this method.
            convertView.setTag(holder);
        }else{
            holder = (FeedItemViewHolder)convertView.getTag();
        }


        // Binding runs for new and recycled views alike, so the branches set visibility, text and
        // listeners explicitly rather than trusting the state the view had for its previous item.
        switch (getItemViewType(position)) {
            case 0:
                // With no articles, getCount returns 1, so position 0 arrives here; the
                // placeholder is shown instead of calling get(0) on an empty list.
                if (articles.size() !=0) {
                    final ActivityNews news = articles.get(position);
                    holder.topicName.setText(news.getTitle());
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ARTICLE, news.getCoverImage()), holder.topicImage);
                    holder.topicTime.setText(DateUtils.formatDate(news.getTime()));
                    holder.noArticles.setVisibility(View.GONE);
                    holder.articleParent.setVisibility(View.VISIBLE);

                    // A fresh listener is attached on each bind so a recycled row opens the
                    // article it now shows.
                    holder.articleParent.setOnClickListener(new ArticleClickListener3(this,news));
                }else{
                    holder.noArticles.setVisibility(View.VISIBLE);
                    holder.articleParent.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The same guard as for articles: an empty newsItems still produces one row, which
                // shows noNews instead of reading get(0).
                if (newsItems.size() != 0) {
                    holder.noNews.setVisibility(View.GONE);
                    holder.newsParent.setVisibility(View.VISIBLE);
                    final Feed item = newsItems.get(position);
                    final ArrayList<Image> images = item.getImages();

                    // A new SimpleDateFormat is built on each bind with the device's default
                    // locale and time zone, all from the same item time.
                    holder.day.setText(new SimpleDateFormat("dd").format(item.getTime()));
                    holder.month.setText(new SimpleDateFormat("MM月").format(item.getTime()));
                    holder.time.setText(new SimpleDateFormat("MM月").format(item.getTime()));
                    // A global layout listener runs after the view tree's next layout pass, when
                    // moreView has its measured size; a new one is added on each bind with this
                    // holder and item.
                    holder.moreView.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsisExpandLayoutListener(this,holder, item));


                    // A null or empty image list hides the whole image area. Otherwise exactly one
                    // of parent1Image1 and the containers parent2 to parent6 becomes visible,
                    // chosen by image count.
                    if (images != null && images.size() > 0) {
                        holder.imagesLayout.setVisibility(View.VISIBLE);

                        // Counts 1 to 5 each have their own grid, and slot n always shows
                        // images.get(n). Six or more fall to the default grid, which shows only
                        // the first six; for example, 8 images show images 0 to 5.
                        switch (images.size()) {
                            case 1:
                                // Every case sets all six containers because a recycled row may
                                // still be showing the grid of the previous post.
                                holder.parent1Image1.setVisibility(View.VISIBLE);
                                holder.parent2.setVisibility(View.GONE);
                                holder.parent3.setVisibility(View.GONE);
                                holder.parent4.setVisibility(View.GONE);
                                holder.parent5.setVisibility(View.GONE);
                                holder.parent6.setVisibility(View.GONE);

                                // Each slot loads the TYPE_IMAGE_SHOW_SMALL URL built from the
                                // image name, using the TYPE_IMAGE_SHOW display options.
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(0).getName()),
                                        holder.parent1Image1,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                                // The ratio is height over width, capped at 1.5. An image 800 wide
                                // and 600 high gives 0.75, which is used as is; one 400 wide and
                                // 1000 high gives 2.5, which is cut to 1.5. A width of 0 yields
                                // Infinity or NaN, both of which fail the < 1.5 test, so such
                                // images also get 1.5.
                                float ratio = (float) images.get(0).getHeight() / (float) images.get(0).getWidth();
                                if (ratio < 1.5) {
                                    holder.parent1Image1.setAspectRatioEnabled(true);
                                    holder.parent1Image1.setAspectRatio(ratio);

                                } else {
                                    holder.parent1Image1.setAspectRatioEnabled(true);
                                    holder.parent1Image1.setAspectRatio(1.5f);
                                }

                                holder.parent1Image1.setOnClickListener(new ActionClick0BListener(this,item));
                                break;
                            case 2:
                                holder.parent1Image1.setVisibility(View.GONE);
                                holder.parent2.setVisibility(View.VISIBLE);
                                holder.parent3.setVisibility(View.GONE);
                                holder.parent4.setVisibility(View.GONE);
                                holder.parent5.setVisibility(View.GONE);
                                holder.parent6.setVisibility(View.GONE);

                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(0).getName()),
                                        holder.parent2Image1,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(1).getName()),
                                        holder.parent2Image2,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));


                                holder.parent2Image1.setOnClickListener(new ActionClick0CListener(this,item));
                                holder.parent2Image2.setOnClickListener(new ActionClick1BListener(this,item));
                                break;
                            case 3:
                                holder.parent1Image1.setVisibility(View.GONE);
                                holder.parent2.setVisibility(View.GONE);
                                holder.parent3.setVisibility(View.VISIBLE);
                                holder.parent4.setVisibility(View.GONE);
                                holder.parent5.setVisibility(View.GONE);
                                holder.parent6.setVisibility(View.GONE);
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(0).getName()),
                                        holder.parent3Image1,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(1).getName()),
                                        holder.parent3Image2,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(2).getName()),
                                        holder.parent3Image3,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                                holder.parent3Image1.setOnClickListener(new ActionClick0DListener(this,item));
                                holder.parent3Image2.setOnClickListener(new ActionClick1CListener(this,item));
                                holder.parent3Image3.setOnClickListener(new ActionClick2BListener(this,item));
                                break;
                            case 4:
                                holder.parent1Image1.setVisibility(View.GONE);
                                holder.parent2.setVisibility(View.GONE);
                                holder.parent3.setVisibility(View.GONE);
                                holder.parent4.setVisibility(View.VISIBLE);
                                holder.parent5.setVisibility(View.GONE);
                                holder.parent6.setVisibility(View.GONE);
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(0).getName()),
                                        holder.parent4Image1,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(1).getName()),
                                        holder.parent4Image2,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(2).getName()),
                                        holder.parent4Image3,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(3).getName()),
                                        holder.parent4Image4,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                                // In the four-image grid, the second and third slots use
                                // ShareClickListener and CommentClickListener, which call
                                // showFragment with 1 and 2; the other slots use their own
                                // listener classes.
                                holder.parent4Image1.setOnClickListener(new ActionClick0EListener(this,item));
                                holder.parent4Image2.setOnClickListener(new ShareClickListener(this,item));
                                holder.parent4Image3.setOnClickListener(new CommentClickListener(this,item));
                                holder.parent4Image4.setOnClickListener(new ActionClick3Listener(this,item));
                                break;
                            case 5:
                                holder.parent1Image1.setVisibility(View.GONE);
                                holder.parent2.setVisibility(View.GONE);
                                holder.parent3.setVisibility(View.GONE);
                                holder.parent4.setVisibility(View.GONE);
                                holder.parent5.setVisibility(View.VISIBLE);
                                holder.parent6.setVisibility(View.GONE);
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(0).getName()),
                                        holder.parent5Image1,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(1).getName()),
                                        holder.parent5Image2,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(2).getName()),
                                        holder.parent5Image3,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(3).getName()),
                                        holder.parent5Image4,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(4).getName()),
                                        holder.parent5Image5,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                                holder.parent5Image1.setOnClickListener(new ActionClick0Listener(this,item));
                                holder.parent5Image2.setOnClickListener(new ActionClick1Listener(this,item));
                                holder.parent5Image3.setOnClickListener(new ActionClick2Listener(this,item));
                                holder.parent5Image4.setOnClickListener(new ActionClick3AltListener(this,item));
                                holder.parent5Image5.setOnClickListener(new ActionClick4Listener(this,item));

                                break;
                            default:
                                holder.parent1Image1.setVisibility(View.GONE);
                                holder.parent2.setVisibility(View.GONE);
                                holder.parent3.setVisibility(View.GONE);
                                holder.parent4.setVisibility(View.GONE);
                                holder.parent5.setVisibility(View.GONE);
                                holder.parent6.setVisibility(View.VISIBLE);

                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(0).getName()),
                                        holder.parent6Image1,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(1).getName()),
                                        holder.parent6Image2,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(2).getName()),
                                        holder.parent6Image3,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(3).getName()),
                                        holder.parent6Image4,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(4).getName()),
                                        holder.parent6Image5,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
                                                images.get(5).getName()),
                                        holder.parent6Image6,
                                        ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                                holder.parent6Image1.setOnClickListener(new ActionClick0AltListener(this,item));
                                holder.parent6Image2.setOnClickListener(new ActionClick1AltListener(this,item));
                                holder.parent6Image3.setOnClickListener(new ActionClick2AltListener(this,item));
                                holder.parent6Image4.setOnClickListener(new ActionClick3BListener(this,item));
                                holder.parent6Image5.setOnClickListener(new ActionClick4AltListener(this,item));
                                holder.parent6Image6.setOnClickListener(new ActionClick5Listener(this,item));
                        }
                    }else{
                        // Only the outer area is hidden here; the grid containers keep their old
                        // state until a later bind with images resets them.
                        holder.imagesLayout.setVisibility(View.GONE);
                    }

                    // TextUtils.isEmpty treats null as empty. Either way the text block is hidden
                    // and the text cleared, so a recycled row does not keep the previous post's
                    // text.
                    if (!TextUtils.isEmpty(item.getContent())){
                        holder.textContentLayout.setVisibility(View.VISIBLE);
                        holder.contentView.setText(item.getContent());
                    }else{
                        holder.textContentLayout.setVisibility(View.GONE);
                        holder.contentView.setText("");
                    }

                    // Unlike most listeners here, this one is given the holder as well as the
                    // item.
                    holder.clapLayout.setOnClickListener(new LikeOrLoginClickListener(this,item, holder));

                    // The count line is shown when either count is non-zero; for example, 3 claps
                    // and 0 comments give "3人喝彩，0条评论". When both are zero it is hidden.
                    if (item.getClapNum() != 0 || item.getCommentNum() != 0) {
                        holder.drinkText.setVisibility(View.VISIBLE);
                        holder.drinkText.setText(item.getClapNum() + "人喝彩，"
                                + +item.getCommentNum() + "条评论");
                    } else {
                        holder.drinkText.setVisibility(View.GONE);
                    }
                    // Only the value 1 counts as clapped: it shows the text label on
                    // background_round_be7f07. Any other value shows the clap icon on
                    // background_round_white_line_dp.
                    if (item.getClapped() == 1) {
                        holder.clapText.setText("喝彩了");
                        holder.clapImage.setVisibility(View.GONE);
                        holder.clapText.setVisibility(View.VISIBLE);
                        holder.clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);
                    } else {
                        holder.clapText.setVisibility(View.GONE);
                        holder.clapImage.setVisibility(View.VISIBLE);
                        holder.clapImage.setBackgroundResource(R.drawable.icon_clap);
                        holder.clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
                    }

                    holder.commentLayout.setOnClickListener(new CommentOrLoginClickListener(this,item));
                    holder.drinkText.setOnClickListener(new CommentClickListener2(this,item));

                    // The post's author, matched against DataManager's user id, gets a
                    // DeleteClickListener on the same icon; everyone else gets a
                    // ReportClickListener.
                    if (item.getUser().getId() == settingsDao.getUserId()) {
                        holder.shareView.setBackgroundResource(R.drawable.show_more);
                        holder.shareView.setOnClickListener(new DeleteClickListener(this,item));
                    } else {
                        holder.shareView.setBackgroundResource(R.drawable.show_more);
                        holder.shareView.setOnClickListener(new ReportClickListener(this,item));
                    }
                }else{
                    holder.noNews.setVisibility(View.VISIBLE);
                    holder.newsParent.setVisibility(View.GONE);
                }

            break;
        }
        return convertView;
    }

    /**
     * Replaces the whole content area, android.R.id.content, with a ShowPhotoFragment built from
     * the feed item and the int, e.g. 1 from ShareClickListener and 2 from CommentClickListener.
     * The transaction goes on the back stack so Back removes the fragment and shows the list
     * again; commit() throws if the activity has already saved its state.
     */
    void showFragment(Feed event2, int i) {
        ShowPhotoFragment f = ShowPhotoFragment.newInstance(event2,i);

        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, f)
                .addToBackStack((String) null)
                .commit();
    }

    /**
     * The RadioGroup is inflated once, and this adapter is registered as its listener only then,
     * so a recycled header keeps that listener. check() fires onCheckedChanged when the checked
     * button changes, but for tabType 0 or 1 the checked button already matches, so the guard
     * there skips any reload.
     */
    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        RadioGroup v;
        if (view == null) {
            v = (RadioGroup) inflater.inflate(R.layout.event_item_tab, viewGroup, false);
            v.setOnCheckedChangeListener(this);
        } else {
            v = (RadioGroup) view;
        }

        switch (tabType) {
            default:
                // Any tabType other than 1 checks the intro button and resets currentTab to 0; the
                // news case leaves currentTab unchanged.
                currentTab = 0;
                v.check(R.id.event_intro);
                break;
            case 1:
                v.check(R.id.event_news);
                break;
        }


        return v;
    }

    @Override
    public long getHeaderId(int i) {
        // All rows share the same header id, so the list shows a single sticky header, the tab
        // bar, above every row.
        return 0;
    }

    /**
     * Each branch acts only on a real change of tab. It updates tabType and currentTab, calls
     * notifyDataSetChanged so the rows are rebuilt with the other view type, then calls
     * setSelection(2). If that tab's flag is set, pull-to-load is enabled with the activity;
     * otherwise listView.c() is called.
     */
    @Override
    public void onCheckedChanged(RadioGroup view, int checkedId) {
        switch (checkedId) {
            case R.id.event_intro:
                if (tabType!=0) {
                    tabType = 0;
                    currentTab = 0;
                    notifyDataSetChanged();
                    listView.setSelection(2);
                    if (introLoadEnabled) {
                        listView.setPullLoadEnable(activity);
                    }else{
                        listView.c();
                    }
                }
                break;
            case R.id.event_news:
                if (tabType!=1) {
                    tabType = 1;
                    currentTab = 1;
                    notifyDataSetChanged();
                    listView.setSelection(2);
                    // Only the news tab asks the activity to fetch data on a switch; the intro tab
                    // reuses the articles list it already holds.
                    activity.fetchData();
                    if (newsLoadEnabled) {
                        listView.setPullLoadEnable(activity);
                    }else{
                        listView.c();
                    }
                }
                break;
        }
    }

    /**
     * Sends a getShowClaps request for the item through DzApplication.addRequest. The reply goes
     * to DrinkCountResponseListener, which receives the item and holder, and errors go to
     * EmptyErrorListener.
     */
    void loadComments(final Feed item, final FeedItemViewHolder holder) {

        DzApplication.addRequest(ApiRequests.getShowClaps(item.getId(),
                        new DrinkCountResponseListener(this,item,holder),
                        new EmptyErrorListener(this)));
    }


    /**
     * Sends a clapShow request for the item; the success and the error listener each receive the
     * item and holder.
     */
    final void toggleLike(Feed item, final FeedItemViewHolder holder) {

        DzApplication.addRequest(ApiRequests.clapShow(item.getId(),
                        new DrinkSuccessListener(this,item, holder),
                        new DrinkErrorListener(this,item, holder)));
    }

    /**
     * Sends an unclapShow request for the item; only the success listener receives the item and
     * holder, while the error listener gets just the adapter.
     */
    final void refreshItem(Feed item, final FeedItemViewHolder holder) {

        DzApplication.addRequest(ApiRequests.unclapShow(item.getId(),
                        new CancelDrinkSuccessListener(this,item, holder),
                        new CancelDrinkErrorListener(this)));
    }

    /**
     * Shows a confirmation dialog built from the remove_show layout with the R.style.dialog theme;
     * position is handed to the confirm listener and is not read here.
     */
    public void showRemoveDialog(final int position) {
        final Dialog dialog = new Dialog(activity,R.style.dialog);


        View v = LayoutInflater.from(activity).inflate(R.layout.remove_show,null);

        TextView view = (TextView) v.findViewById(R.id.title);
        // The title warns that deleting the post also deletes its comments and asks for
        // confirmation.
        view.setText("删除后将一并删除评论信息。\n确定要删除吗？");

        // The clean button gets a DeleteConfirmClickListener holding the position and the dialog,
        // and cancel gets a DialogDismissClickListener, so either button can close this dialog.
        v.findViewById(R.id.clean).setOnClickListener(new DeleteConfirmClickListener(this,position,
                dialog));

        v.findViewById(R.id.cancel).setOnClickListener(new DialogDismissClickListener(this,dialog));

        // The width is 80% of DataManager's screen width, truncated by the int cast; for example,
        // 1080 gives 864, and 1081 gives 864.8, which becomes 864.
        dialog.setContentView(v,new LinearLayout.LayoutParams((int)
                (settingsDao.getScreenWidth()
                * 0.8),LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.show();
    }

}
