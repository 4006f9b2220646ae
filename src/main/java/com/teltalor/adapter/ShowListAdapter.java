/*
 * Binds a list of feed posts to list rows. getView inflates a row or reuses a recycled one, caches
 * the child views in a GroundViewHolder, then fills in the author, activity, city, photos, text,
 * clap and comment areas from the Feed at that position. Clickable parts get new listener objects
 * on each bind, and each listener holds this adapter, so it can call back into openShowDetail, the
 * request methods or confirmRemoveShow. Region names and clap lists, along with clap and unclap
 * actions, go out as network requests through DzApplication, and their callbacks are given the
 * holder to update. The context, feed list and data manager are package-visible fields, so the
 * helper classes in this package can read them.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.fragment.ShowPhotoFragment;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Clap;
import com.teltalor.model.Feed;
import com.teltalor.model.Image;
import com.teltalor.model.User;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.SquareImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowListAdapter extends BaseAdapter {

    /**
     * Mode 1 turns on the sport icon, the activity block and the city lookup in getView. Any other
     * value hides those three parts.
     */
    private int showMode;
    /**
     * Used to inflate views, resolve drawables by name and build dialogs. openShowDetail also
     * casts it to BaseActivity, so navigation needs it to be that kind of activity.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. getCount and getView read the caller's list directly, so the
     * caller's changes appear on the next refresh.
     */
    ArrayList<Feed> shows;
    SocialShareManager shareManager;
    /**
     * Singleton store that getView and confirmRemoveShow query for sport codes, friend names, the
     * signed-in user id and the screen width.
     */
    DataManager userDao = DataManager.getInstance();
    /**
     * Shared image loader singleton that does every avatar, cover and photo load in getView.
     */
    private ImageLoader imageLoader;
    /**
     * Callback supplied by the creator of the adapter and kept for the helper classes to reach.
     */
    IndexCallback listener;

    List<Clap> clapUsers;

    public static int TYPE_HEADER = 0;
    public static int TYPE_ITEM = 1;
    public static int TYPE_FOOTER = 2;
    public static int TYPE_LOADING = 3;

    /**
     * Looks up the inflater, image loader and share manager once here, so getView does not fetch
     * them for each row.
     */
    public ShowListAdapter(Context context, ArrayList<Feed> shows, int showMode, IndexCallback listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.shows = shows;
        imageLoader = ImageLoader.getInstance();
        shareManager = SocialShareManager.getInstance();
        this.showMode = showMode;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One row for each feed in the list.
        return shows.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item. Listeners use the Feed they were built with instead of looking it up by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Binds row i. A recycled view brings its holder back through its tag; otherwise show_item_new
     * is inflated and every child is looked up once. Because rows are reused, each branch below
     * has to set visibility, text and listeners itself, or values from the feed shown earlier stay
     * on screen.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // getImages is expected to return a list, possibly empty, because its size picks the photo
        // layout below.
        final Feed show = shows.get(i);
        final ArrayList<Image> images = show.getImages();

        final GroundViewHolder holder;

        // First bind of this view: inflate it with no parent, then keep every child lookup in the
        // holder.
        if (view == null) {
            holder = new GroundViewHolder(this);
            view = inflater.inflate(R.layout.show_item_new, null);
            holder.cityText = (TextView) view.findViewById(R.id.city);
            holder.avatar = (CircleImageView) view.findViewById(R.id.userAvatar);
            holder.activityNameText = (TextView) view.findViewById(R.id.activityName);
            holder.contentText = (TextView) view.findViewById(R.id.textContent);
            holder.textContentLayout = (LinearLayout) view.findViewById(R.id.textContentLayout);

            holder.clapLayout = (LinearLayout) view.findViewById(R.id.clap);
            holder.commentLayout = (LinearLayout) view.findViewById(R.id.comment);
            holder.userNameText = (TextView) view.findViewById(R.id.userName);
            holder.clapNumText = (TextView) view.findViewById(R.id.clapNum);
            holder.commentNumText = (TextView) view.findViewById(R.id.commentNum);
            holder.clapAvatarGrid = (GridView) view.findViewById(R.id.gridView);
            holder.activityShowLayout = (LinearLayout) view.findViewById(R.id.activityShow);

            holder.headerLayout = (RelativeLayout) view.findViewById(R.id.good_people);

            holder.moreText = (TextView) view.findViewById(R.id.share);
            holder.timeText = (TextView) view.findViewById(R.id.message);
            holder.icon = (ImageView) view.findViewById(R.id.clap_image);
            holder.clapText = (TextView) view.findViewById(R.id.clap_text);
            holder.dipIcon = (ImageView) view.findViewById(R.id.dip);
            holder.sportTypeIcon = (ImageView) view.findViewById(R.id.sports_type);
            holder.footerRow = (LinearLayout) view.findViewById(R.id.parent);
            holder.mediaRow = (LinearLayout) view.findViewById(R.id.parent2);
            holder.actionRow = (LinearLayout) view.findViewById(R.id.shareLayout);
            holder.bottomRow = (LinearLayout) view.findViewById(R.id.parent3);
            holder.parent4 = (LinearLayout) view.findViewById(R.id.parent4);
            holder.parent5 = (LinearLayout) view.findViewById(R.id.parent5);
            holder.rowPhotos = (LinearLayout) view.findViewById(R.id.parent6);
            holder.parent2Image2 = (ImageView) view.findViewById(R.id.parent2_image2);
            holder.parent4Image2 = (ImageView) view.findViewById(R.id.parent4_image2);
            holder.parent4Image4 = (ImageView) view.findViewById(R.id.parent4_image4);
            holder.parent5Image2 = (ImageView) view.findViewById(R.id.parent5_image2);
            holder.ratioImage = (AspectRatioImageView) view.findViewById(R.id.parent1_image1);
            holder.mainPhoto = (SquareImageView) view.findViewById(R.id.parent2_image1);
            holder.photo1 = (SquareImageView) view.findViewById(R.id.parent3_image1);
            holder.photo2 = (SquareImageView) view.findViewById(R.id.parent3_image2);
            holder.parent3Image3 = (SquareImageView) view.findViewById(R.id.parent3_image3);
            holder.parent4Image1 = (SquareImageView) view.findViewById(R.id.parent4_image1);
            holder.parent4Image3 = (SquareImageView) view.findViewById(R.id.parent4_image3);
            holder.photo3 = (SquareImageView) view.findViewById(R.id.parent5_image1);
            holder.photo4 = (SquareImageView) view.findViewById(R.id.parent5_image3);
            holder.photo5 = (SquareImageView) view.findViewById(R.id.parent5_image4);
            holder.photo6 = (SquareImageView) view.findViewById(R.id.parent5_image5);
            holder.photo7 = (SquareImageView) view.findViewById(R.id.parent6_image1);
            holder.photo8 = (SquareImageView) view.findViewById(R.id.parent6_image2);
            holder.photo9 = (SquareImageView) view.findViewById(R.id.parent6_image3);
            holder.photo10 = (SquareImageView) view.findViewById(R.id.parent6_image4);
            holder.photo11 = (SquareImageView) view.findViewById(R.id.parent6_image5);
            holder.photo12 = (SquareImageView) view.findViewById(R.id.parent6_image6);
            holder.wholeText = (TextView) view.findViewById(R.id.whole_text);

            // Storing the holder as the tag lets later binds of this recycled view skip all of the
            // findViewById calls.
            view.setTag(holder);
        } else {
            holder = (GroundViewHolder) view.getTag();
        }

        // Added on every bind. It checks the text only after layout, when the line count of
        // contentText is known.
        holder.wholeText.getViewTreeObserver().addOnGlobalLayoutListener(new ShowTextLayoutListener(this, holder, show));

        // Mode 1 shows the sport icon, the activity block and the city. The else branch hides all
        // three.
        if (showMode == 1) {
            holder.sportTypeIcon.setVisibility(View.VISIBLE);
            // A sport id of 0 means no sport, so the generic icon is used.
            if (show.getSportId() == 0) {
                holder.sportTypeIcon.setBackgroundResource(R.drawable.show_icon_others);
            } else {
                // The long sport id is narrowed to int. getSport must return an entry for any
                // nonzero id, because getCode is called on it directly.
                String sportCode = userDao.getSport((int) show.getSportId()).getCode();
                if (sportCode != null) {
                    // Builds a drawable name from the code, for example code abc gives
                    // show_icon_abc, and resolves it at run time. getIdentifier returns 0 when no
                    // drawable has that name.
                    int resId = context.getResources().getIdentifier(String.format(Locale.US, "show_icon_%s", sportCode), "drawable", context.getPackageName());
                    holder.sportTypeIcon.setBackgroundResource(resId);
                }
            }

            if (show.getActivityId() == 0) {  // 如果无关联活动
                holder.activityShowLayout.setVisibility(View.GONE);
            } else {
                // The block shows for any nonzero activity id. Only type 1 swaps the avatar and
                // user name below.
                holder.activityShowLayout.setVisibility(View.VISIBLE);
                // For activityType 1 the avatar shows the activity cover and opens the event
                // detail. If the show has a creator, the creator block below overwrites the avatar
                // image, its listener and userNameText.
                if (show.getActivityType() == 1) {
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY, show.getActivityCoverImage()), holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                    holder.avatar.setOnClickListener(new EventDetailClickListener2(this, show));
                    holder.dipIcon.setVisibility(View.GONE);
                    holder.userNameText.setText(show.getActivityName());
                    holder.userNameText.setOnClickListener(new EventDetailClickListener22(this, show));
                }
                // The activity name label is set for every activity type.
                holder.activityNameText.setText(show.getActivityName());

                // The feed is stored on the layout's tag as well as inside its click listener.
                holder.activityShowLayout.setTag(show);
                holder.activityShowLayout.setOnClickListener(new TopicOrActivityClickListener(this, show));
            }

            // Region 0 shows the placeholder text at once. Any other id starts a lookup whose
            // success and error callbacks both receive this holder to write the city.
            int regionId = show.getRegionId();
            if (regionId == 0) {
                holder.cityText.setText("未知");
            } else {
                DzApplication.addRequest(ApiRequests.getRegion(regionId, new SetTextCallback(this, holder), new UnknownTextCallback(this, holder)));
            }
        } else {
            holder.cityText.setVisibility(View.GONE);
            holder.activityShowLayout.setVisibility(View.GONE);
            holder.sportTypeIcon.setVisibility(View.GONE);
        }

        // 放置照片-根据照片数量选择布局
        switch (images.size()) {
            // No photos: every photo container is hidden, and the sport icon is hidden too, even
            // in mode 1.
            case 0:
                holder.sportTypeIcon.setVisibility(View.GONE);
                holder.ratioImage.setVisibility(View.GONE);
                holder.mediaRow.setVisibility(View.GONE);
                holder.bottomRow.setVisibility(View.GONE);
                holder.parent4.setVisibility(View.GONE);
                holder.parent5.setVisibility(View.GONE);
                holder.rowPhotos.setVisibility(View.GONE);
                break;
            // A single photo goes in the aspect-ratio view, and the grid containers are hidden.
            case 1:
                holder.ratioImage.setVisibility(View.VISIBLE);
                holder.mediaRow.setVisibility(View.GONE);
                holder.bottomRow.setVisibility(View.GONE);
                holder.parent4.setVisibility(View.GONE);
                holder.parent5.setVisibility(View.GONE);
                holder.rowPhotos.setVisibility(View.GONE);
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.ratioImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                // Ratio is height over width, capped at 1.5. A 800x600 image (width 800, height
                // 600) gives 0.75 and is kept, while 400x1000 gives 2.5 and becomes 1.5. A width
                // of 0 gives infinity or NaN, and both fail the < test, so they are capped as
                // well.
                float ratio = (float) images.get(0).getHeight() / images.get(0).getWidth();
                if (ratio < 1.5) {
                    holder.ratioImage.setAspectRatioEnabled(true);
                    holder.ratioImage.setAspectRatio(ratio);
                } else {
                    holder.ratioImage.setAspectRatioEnabled(true);
                    holder.ratioImage.setAspectRatio(1.5f);
                }
                holder.ratioImage.setOnClickListener(new SelectClickListener(this, show));
                break;
            // Two photos use the mediaRow pair, and each image gets its own listener class.
            case 2:
                holder.ratioImage.setVisibility(View.GONE);
                holder.mediaRow.setVisibility(View.VISIBLE);
                holder.bottomRow.setVisibility(View.GONE);
                holder.parent4.setVisibility(View.GONE);
                holder.parent5.setVisibility(View.GONE);
                holder.rowPhotos.setVisibility(View.GONE);
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.mainPhoto, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.parent2Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                holder.mainPhoto.setOnClickListener(new SelectAltClickListener(this, show));
                holder.parent2Image2.setOnClickListener(new SelectIndexClickListener(this, show));
                break;
            // Three photos use bottomRow. The first photo opens the detail view through
            // ShowCommentClickListener, which calls openShowDetail with mode 0.
            case 3:
                holder.ratioImage.setVisibility(View.GONE);
                holder.mediaRow.setVisibility(View.GONE);
                holder.bottomRow.setVisibility(View.VISIBLE);
                holder.parent4.setVisibility(View.GONE);
                holder.parent5.setVisibility(View.GONE);
                holder.rowPhotos.setVisibility(View.GONE);
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.photo1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.photo2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()), holder.parent3Image3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                holder.photo1.setOnClickListener(new ShowCommentClickListener(this, show));
                holder.photo2.setOnClickListener(new StatusOption1Listener(this, show));
                holder.parent3Image3.setOnClickListener(new StatusOption2Listener(this, show));
                break;
            // Four photos use the parent4 block, with a separate listener class for each position.
            case 4:
                holder.ratioImage.setVisibility(View.GONE);
                holder.mediaRow.setVisibility(View.GONE);
                holder.bottomRow.setVisibility(View.GONE);
                holder.parent4.setVisibility(View.VISIBLE);
                holder.parent5.setVisibility(View.GONE);
                holder.rowPhotos.setVisibility(View.GONE);
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.parent4Image1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.parent4Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()), holder.parent4Image3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(3).getName()), holder.parent4Image4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                holder.parent4Image1.setOnClickListener(new StatusOption0Listener(this, show));
                holder.parent4Image2.setOnClickListener(new StatusOption1BListener(this, show));
                holder.parent4Image3.setOnClickListener(new StatusOption2BListener(this, show));
                holder.parent4Image4.setOnClickListener(new StatusOption3Listener(this, show));
                break;
            // Five photos use the parent5 block, with the images placed in index order 0 to 4.
            case 5:
                holder.ratioImage.setVisibility(View.GONE);
                holder.mediaRow.setVisibility(View.GONE);
                holder.bottomRow.setVisibility(View.GONE);
                holder.parent4.setVisibility(View.GONE);
                holder.parent5.setVisibility(View.VISIBLE);
                holder.rowPhotos.setVisibility(View.GONE);
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.photo3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.parent5Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()), holder.photo4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(3).getName()), holder.photo5, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(4).getName()), holder.photo6, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                holder.photo3.setOnClickListener(new StatusOption0BListener(this, show));
                holder.parent5Image2.setOnClickListener(new StatusOption1CListener(this, show));
                holder.photo4.setOnClickListener(new StatusOption2CListener(this, show));
                holder.photo5.setOnClickListener(new StatusOption3BListener(this, show));
                holder.photo6.setOnClickListener(new StatusOption4Listener(this, show));
                break;
            // Reaching default means at least six images, so get(5) is in range. Only the first
            // six are bound, and any images past index 5 are not displayed in the row.
            default:
                holder.ratioImage.setVisibility(View.GONE);
                holder.mediaRow.setVisibility(View.GONE);
                holder.bottomRow.setVisibility(View.GONE);
                holder.parent4.setVisibility(View.GONE);
                holder.parent5.setVisibility(View.GONE);
                holder.rowPhotos.setVisibility(View.VISIBLE);
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.photo7, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.photo8, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()), holder.photo9, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(3).getName()), holder.photo10, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(4).getName()), holder.photo11, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(5).getName()), holder.photo12, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                holder.photo7.setOnClickListener(new StatusOption0CListener(this, show));
                holder.photo8.setOnClickListener(new StatusOption1DListener(this, show));
                holder.photo9.setOnClickListener(new StatusOption2DListener(this, show));
                holder.photo10.setOnClickListener(new StatusOption3CListener(this, show));
                holder.photo11.setOnClickListener(new StatusOption4BListener(this, show));
                holder.photo12.setOnClickListener(new StatusOption5Listener(this, show));
                break;
        }

        // The raw feed time is formatted by DateUtils before display.
        holder.timeText.setText(DateUtils.formatTime(show.getTime()));

        // Null or empty content hides the text block. The text is still cleared, so the layout
        // listener reads no lines left over from the feed this recycled row showed before.
        if (!TextUtils.isEmpty(show.getContent())) {
            holder.textContentLayout.setVisibility(View.VISIBLE);
            holder.contentText.setText(show.getContent());
        } else {
            holder.textContentLayout.setVisibility(View.GONE);
            holder.contentText.setText("");
        }

        // 喝彩 监听器
        holder.clapLayout.setOnClickListener(new LoginGatedStatusListener(this, show, holder));
        // Zero comments hides the count line. Otherwise the count is put into the prompt, so 12
        // comments gives 查看全部12条评论.
        if (show.getCommentNum() == 0) {
            holder.commentNumText.setVisibility(View.GONE);
        } else {
            holder.commentNumText.setVisibility(View.VISIBLE);
            holder.commentNumText.setText("查看全部" + show.getCommentNum() + "条评论");
        }
        // Without a creator, only the more button is rebound below, to a report action.
        User creator = show.getUser();

        if (creator != null) {
            holder.actionRow.setVisibility(View.VISIBLE);
            // A locally stored friend name takes precedence over the creator's own name.
            if (TextUtils.isEmpty(userDao.getFriendName(creator.getId()))) {
                holder.userNameText.setText(creator.getName());
            } else {
                holder.userNameText.setText(userDao.getFriendName(creator.getId()));
            }
            holder.userNameText.setOnClickListener(new PersonalInfoClickListener4(this, show));
            // Ids are compared directly. The signed-in user's own posts get the delete action and
            // all others get the report action, both with the same more icon.
            if (creator.getId() == userDao.getUserId()) {
                holder.moreText.setBackgroundResource(R.drawable.show_more);
                holder.moreText.setOnClickListener(new DeleteShowClickListener(this, show));
            } else {
                holder.moreText.setBackgroundResource(R.drawable.show_more);
                holder.moreText.setOnClickListener(new ReportShowClickListener(this, show));
            }
            imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, creator.getAvatar()), holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));

            // dipIcon is shown for any creator type of 1 or above.
            if (creator.getType() >= 1) {
                holder.dipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.dipIcon.setVisibility(View.GONE);
            }

            holder.avatar.setOnClickListener(new PersonalInfoClickListener22(this, show));
        } else {
            // With no creator, reporting goes through the ReportShowClickListener2 variant instead
            // of ReportShowClickListener.
            holder.moreText.setBackgroundResource(R.drawable.show_more);
            holder.moreText.setOnClickListener(new ReportShowClickListener2(this, show));
        }

        // Runs in every mode, including when cityText was hidden above.
        int regionId = show.getRegionId();

        // Same rule as in mode 1: id 0 shows the placeholder, and otherwise the name arrives
        // through this pair of callback classes with the holder.
        if (regionId == 0) {
            holder.cityText.setText("未知");
        } else {
            DzApplication.addRequest(ApiRequests.getRegion(regionId, new ShowNameLoadCallback(this, holder), new ShowNameErrorCallback(this, holder)));
        }

        // A null or empty clap list hides the clap header. When claps exist, the total appears
        // only above 6: 9 claps shows "9 喝彩", while 6 or fewer show only the avatars.
        List<Clap> clapped = show.getClaps();
        if (clapped == null) {
            holder.headerLayout.setVisibility(View.GONE);
        } else if (clapped.size() == 0) {
            holder.headerLayout.setVisibility(View.GONE);
        } else {
            holder.headerLayout.setVisibility(View.VISIBLE);
            if (show.getClapNum() > 6) {
                holder.clapNumText.setVisibility(View.VISIBLE);
                holder.clapNumText.setText(show.getClapNum() + " 喝彩");
            } else {
                holder.clapNumText.setVisibility(View.GONE);
            }
            // A new avatar adapter is built on each bind and is given the feed's clap list.
            ClapAvatarAdapter adapter = new ClapAvatarAdapter(context, clapped);
            holder.clapAvatarGrid.setAdapter(adapter);
        }

        // Both clap listeners are rebound on every bind, whether or not the header is visible, so
        // they point at the current feed.
        holder.clapAvatarGrid.setOnItemClickListener(new ClapListItemClickListener(this, show));
        holder.clapNumText.setOnClickListener(new ClapListClickListener(this, show));

        // A clapped value of 1 shows the label in white on the filled background and hides the
        // icon. Any other value shows the icon on the outlined background.
        if (show.getClapped() == 1) {
            holder.clapText.setText("喝彩了");
            holder.clapText.setTextColor(Color.parseColor("#ffffff"));
            holder.icon.setVisibility(View.GONE);
            holder.clapText.setVisibility(View.VISIBLE);
            holder.clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);

        } else {
            holder.clapText.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(R.drawable.icon_clap);
            holder.clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
        }

        // These three listeners are built with only the adapter. The current feed is placed on
        // each view's tag on every bind, right before its listener is set.
        holder.commentLayout.setTag(show);
        holder.commentLayout.setOnClickListener(new CommentClickListener4(this));
        holder.commentNumText.setTag(show);
        holder.commentNumText.setOnClickListener(new CommentClickListener22(this));
        holder.footerRow.setTag(show);
        holder.footerRow.setOnClickListener(new CommentClickListener32(this));
        return view;
    }

    /**
     * Replaces the whole activity content area with ShowPhotoFragment for the feed and adds the
     * change to the back stack, so Back returns to the list. mode is passed through unchanged. The
     * cast throws ClassCastException if the context is not a BaseActivity.
     */
    void openShowDetail(Feed show, int mode) {
        ShowPhotoFragment fragment = ShowPhotoFragment.newInstance(show, mode);
        ((BaseActivity) context).getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack((String) null).commit();

    }

    /**
     * Requests the feed's clap list. The success callback gets the holder and the feed, so it can
     * update this row when the reply arrives.
     */
    void loadLikes(Feed show, GroundViewHolder holder) {
        DzApplication.addRequest(ApiRequests.getShowClaps(show.getId(), new ClapLoadCallback(this, holder, show), new ClapLoadErrorCallback(this)));
    }

    /**
     * Sends a clapShow request for the feed. The success and error callbacks both receive the feed
     * and the holder.
     */
    final void loadComments(Feed show, GroundViewHolder holder) {
        DzApplication.addRequest(ApiRequests.clapShow(show.getId(), new ClapRequestCallback(this, show, holder), new ClapErrorCallback(this, show, holder)));
    }

    /**
     * Sends an unclapShow request. Only the success callback gets the feed and the holder; the
     * error callback gets just the adapter.
     */
    final void loadShares(Feed show, GroundViewHolder holder) {
        DzApplication.addRequest(ApiRequests.unclapShow(show.getId(), new ClapCancelCallback(this, show, holder), new ClapCancelErrorCallback(this)));
    }

    /**
     * Shows a removal confirmation dialog. The clean button's listener gets the position, the feed
     * and the dialog, while cancel gets only the dialog.
     */
    public void confirmRemoveShow(int position, Feed show) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.remove_show, null);

        TextView info = (TextView) v.findViewById(R.id.title);
        info.setText("删除后将一并删除评论信息。\n确定要删除照片吗？");

        v.findViewById(R.id.clean).setOnClickListener(new ClapConfirmClickListener(this, position, show, dialog));
        v.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener2(this, dialog));
        // The dialog is 80% of the screen width, truncated by the int cast: a width of 1080 gives
        // 864, and 1079 gives 863.2, which becomes 863.
        dialog.setContentView(v, new LinearLayout.LayoutParams((int) (userDao.getScreenWidth() * .80), LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}
