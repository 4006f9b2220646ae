/*
 * Binds a list of Feed objects to list rows, each showing the author, time, text, up to six
 * images, an optional linked activity, clap and comment counts, and action buttons. getView
 * inflates one of two layouts, with position 0 getting its own layout. It caches the subviews in
 * an ActivityItemHolder stored as the row's tag, then rewrites content, visibility and click
 * listeners on each bind, because recycled rows keep their earlier state. Clicks go to small
 * listener classes built with this adapter and the feed. openDetail, requestLike, requestFollow,
 * requestShare and showDeleteDialog cover photo viewing, queued network requests through
 * DzApplication.addRequest, and delete confirmation.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.fragment.ShowPhotoFragment;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Activity2;
import com.teltalor.model.Feed;
import com.teltalor.model.Image;
import com.teltalor.model.User;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;

public class BroadcastAdapter extends BaseAdapter {

    /**
     * Host activity, used to start screens, build dialogs and reach getSupportFragmentManager for
     * the photo fragment, so it must be a BaseActivity offering that method.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list object, not a copy; getCount and getView read it live, so a
     * caller that changes it must call notifyDataSetChanged for the rows to follow.
     */
    private ArrayList<Feed> items;
    private ImageLoader imageLoader;
    SocialShareManager userSession;
    OnDoneListener callback;
    /**
     * Singleton that supplies friend display names, the signed-in user's id and the screen width
     * used below.
     */
    private DataManager dataManager = DataManager.getInstance();

    public BroadcastAdapter(BaseActivity activity, ArrayList<Feed> items, OnDoneListener callback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.imageLoader = ImageLoader.getInstance();
        userSession = SocialShareManager.getInstance();
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns no item object; getView reads each feed straight from items by position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Two view types make the ListView hand back only a recycled row built from the same layout:
     * broadcast_item_first for row 0 and broadcast_item for every other row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }


    /**
     * Position 0 is type 0 and all others are type 1; this test must match the layout choice
     * inside getView, or a recycled view could arrive with the other layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else
            return 1;
    }

    /**
     * Builds or reuses a row, then binds the feed at position. Because rows are recycled, most
     * sections below set both the shown and the hidden state of their views rather than only the
     * shown one.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ActivityItemHolder holder;
        View rowView = convertView;
        // New row: inflate by position and look up every subview once, keeping the holder as the
        // row's tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ActivityItemHolder(this);
            if (position == 0)
                rowView = inflater.inflate(R.layout.broadcast_item_first, null);
            else
                rowView = inflater.inflate(R.layout.broadcast_item, null);
            holder.shareText = (TextView) rowView.findViewById(R.id.share);
            holder.clapAndCommentText = (TextView) rowView.findViewById(R.id.clapAndComment);

            holder.clapLayout = (LinearLayout) rowView.findViewById(R.id.clap);
            holder.dipIcon = (ImageView) rowView.findViewById(R.id.dip);
            holder.clapText = (TextView) rowView.findViewById(R.id.clap_text);
            holder.clapIcon = (ImageView) rowView.findViewById(R.id.clap_image);
            holder.commentLayout = (LinearLayout) rowView.findViewById(R.id.comment);

            holder.avatarIcon = (ImageView) rowView.findViewById(R.id.userAvatar);
            holder.userNameText = (TextView) rowView.findViewById(R.id.userName);
            holder.timeText = (TextView) rowView.findViewById(R.id.time);

            holder.contentText = (TextView) rowView.findViewById(R.id.content);
            holder.textContentLayout = (LinearLayout) rowView.findViewById(R.id.textContentLayout);

            holder.activityLayout = (LinearLayout) rowView.findViewById(R.id.activityShow);
            holder.activityNameText = (TextView) rowView.findViewById(R.id.activityName);
            holder.activityStatusText = (TextView) rowView.findViewById(R.id.activityStatus);

            holder.imagesLayout = (RelativeLayout) rowView.findViewById(R.id.for_the_icon);

            holder.twoImagesLayout = (LinearLayout) rowView.findViewById(R.id.parent2);
            holder.threeImagesLayout = (LinearLayout) rowView.findViewById(R.id.parent3);
            holder.fourImagesLayout = (LinearLayout) rowView.findViewById(R.id.parent4);
            holder.fiveImagesLayout = (LinearLayout) rowView.findViewById(R.id.parent5);
            holder.sixImagesLayout = (LinearLayout) rowView.findViewById(R.id.parent6);

            holder.parent2Image2 = (ImageView) rowView.findViewById(R.id.parent2_image2);

            holder.parent4Image2 = (ImageView) rowView.findViewById(R.id.parent4_image2);
            holder.parent4Image4 = (ImageView) rowView.findViewById(R.id.parent4_image4);
            holder.parent5Image2 = (ImageView) rowView.findViewById(R.id.parent5_image2);
            holder.contentImage = (AspectRatioImageView) rowView.findViewById(R.id.parent1_image1);

            holder.parent2Image1 = (SquareImageView) rowView.findViewById(R.id.parent2_image1);

            holder.parent3Image1 = (SquareImageView) rowView.findViewById(R.id.parent3_image1);
            holder.parent3Image2 = (SquareImageView) rowView.findViewById(R.id.parent3_image2);
            holder.parent3Image3 = (SquareImageView) rowView.findViewById(R.id.parent3_image3);

            holder.parent4Image1 = (SquareImageView) rowView.findViewById(R.id.parent4_image1);
            holder.parent4Image3 = (SquareImageView) rowView.findViewById(R.id.parent4_image3);

            holder.parent5Image1 = (SquareImageView) rowView.findViewById(R.id.parent5_image1);
            holder.parent5Image3 = (SquareImageView) rowView.findViewById(R.id.parent5_image3);
            holder.parent5Image4 = (SquareImageView) rowView.findViewById(R.id.parent5_image4);
            holder.parent5Image5 = (SquareImageView) rowView.findViewById(R.id.parent5_image5);

            holder.parent6Image1 = (SquareImageView) rowView.findViewById(R.id.parent6_image1);
            holder.parent6Image2 = (SquareImageView) rowView.findViewById(R.id.parent6_image2);
            holder.parent6Image3 = (SquareImageView) rowView.findViewById(R.id.parent6_image3);
            holder.parent6Image4 = (SquareImageView) rowView.findViewById(R.id.parent6_image4);
            holder.parent6Image5 = (SquareImageView) rowView.findViewById(R.id.parent6_image5);
            holder.parent6Image6 = (SquareImageView) rowView.findViewById(R.id.parent6_image6);
            holder.moreText = (TextView) rowView.findViewById(R.id.whole_text);
            rowView.setTag(holder);
        } else {
            // A recycled row already carries its holder, and the view type guarantees it came from
            // the same layout as this position needs.
            holder = (ActivityItemHolder) rowView.getTag();
        }

        // The ListView only asks for positions 0 to getCount()-1, so this get stays in range while
        // items is unchanged between notifications.
        final Feed feed = items.get(position);
        final User user = feed.getUser();
        // Author avatar, badge, name and their listeners are written only when a user is present.
        if (user != null) {
            imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatar()), holder.avatarIcon, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
            // A user type of 1 or above shows the dipIcon view. Type 0 or below hides it.
            if (user.getType() >= 1) {
                holder.dipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.dipIcon.setVisibility(View.GONE);
            }

            // A non-empty friend name from DataManager takes precedence over the user's own name;
            // a null or empty result falls back to getName().
            if (TextUtils.isEmpty(dataManager.getFriendName(user.getId()))) {
                holder.userNameText.setText(user.getName());
            } else {
                holder.userNameText.setText(dataManager.getFriendName(user.getId()));
            }
            // Tapping the avatar opens PersonalInfoActivity with the author's id under the extra
            // key userId; the name uses a listener class built with the same user.
            holder.avatarIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, PersonalInfoActivity.class).putExtra("userId", user.getId()));
                }
            });
            holder.userNameText.setOnClickListener(new OpenPersonalInfoListener(this, user));
        }
        final TextView mypeco = holder.moreText;
        // A fresh ExpandTextLayoutListener, built with the holder and this feed, is registered on
        // moreText's view tree observer on every bind.
        mypeco.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandTextLayoutListener(this, holder, feed));
        Date date = feed.getTime();
        // Shows month, day, hour and minute in 24-hour form, with no year.
        holder.timeText.setText(DateUtils.format("MM-dd HH:mm", date));
        // A null image list, or a size with no matching container, hides the whole image area.
        // Otherwise the size picks one of six containers.
        ArrayList<Image> images = feed.getImages();
        if (images != null) {
            holder.imagesLayout.setVisibility(View.VISIBLE);
            // Cases 1 to 4 load the small URL variant and cases 5 and 6 the full show variant; all
            // cases use the show display options.
            switch (images.size()) {
                case 1:
					// Each case sets all six containers because a recycled row may have shown a
					// different image count last time.
					holder.contentImage.setVisibility(View.VISIBLE);
					holder.twoImagesLayout.setVisibility(View.GONE);
					holder.threeImagesLayout.setVisibility(View.GONE);
					holder.fourImagesLayout.setVisibility(View.GONE);
					holder.fiveImagesLayout.setVisibility(View.GONE);
					holder.sixImagesLayout.setVisibility(View.GONE);

					imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL,
							images.get(0).getName()), holder.contentImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
					// Height divided by width as a float, e.g. 300/400 gives 0.75, which is used
					// as is, while 600/400 gives 1.5, which fails the < 1.5 test and is capped at
					// 1.5. A zero width gives infinity or NaN, and both also fall to the cap.
					float ratio = (float) images.get(0).getHeight()
							/ images.get(0).getWidth();
					if (ratio < 1.5) {
						holder.contentImage.setAspectRatioEnabled(true);
						holder.contentImage.setAspectRatio(ratio);
					} else {
						holder.contentImage.setAspectRatioEnabled(true);
						holder.contentImage.setAspectRatio(1.5f);
					}

					holder.contentImage
							.setOnClickListener(new FilterTab0bListener(this,
									feed));
					break;

                case 2:
                    holder.contentImage.setVisibility(View.GONE);
                    holder.twoImagesLayout.setVisibility(View.VISIBLE);
                    holder.threeImagesLayout.setVisibility(View.GONE);
                    holder.fourImagesLayout.setVisibility(View.GONE);
                    holder.fiveImagesLayout.setVisibility(View.GONE);
                    holder.sixImagesLayout.setVisibility(View.GONE);

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.parent2Image1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.parent2Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    // Each image gets its own listener class built with this adapter and the feed.
                    holder.parent2Image1.setOnClickListener(new FilterTab0cListener(this, feed));
                    holder.parent2Image2.setOnClickListener(new FilterTab1bListener(this, feed));
                    break;

                case 3:
                    holder.contentImage.setVisibility(View.GONE);
                    holder.twoImagesLayout.setVisibility(View.GONE);
                    holder.threeImagesLayout.setVisibility(View.VISIBLE);
                    holder.fourImagesLayout.setVisibility(View.GONE);
                    holder.fiveImagesLayout.setVisibility(View.GONE);
                    holder.sixImagesLayout.setVisibility(View.GONE);
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.parent3Image1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.parent3Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()), holder.parent3Image3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    holder.parent3Image1.setOnClickListener(new FilterTab0dListener(this, feed));
                    holder.parent3Image2.setOnClickListener(new FilterTab1cListener(this, feed));
                    holder.parent3Image3.setOnClickListener(new FilterTab2cListener(this, feed));
                    break;

                case 4:
                    holder.contentImage.setVisibility(View.GONE);
                    holder.twoImagesLayout.setVisibility(View.GONE);
                    holder.threeImagesLayout.setVisibility(View.GONE);
                    holder.fourImagesLayout.setVisibility(View.VISIBLE);
                    holder.fiveImagesLayout.setVisibility(View.GONE);
                    holder.sixImagesLayout.setVisibility(View.GONE);
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()), holder.parent4Image1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()), holder.parent4Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()), holder.parent4Image3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(3).getName()), holder.parent4Image4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    // Here each tap passes its image's index straight to openDetail, 0 to 3 in
                    // display order.
                    holder.parent4Image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(feed, 0);
                        }
                    });
                    holder.parent4Image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(feed, 1);
                        }
                    });
                    holder.parent4Image3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(feed, 2);
                        }
                    });
                    holder.parent4Image4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(feed, 3);
                        }
                    });
                    break;

                case 5:
                    holder.contentImage.setVisibility(View.GONE);
                    holder.twoImagesLayout.setVisibility(View.GONE);
                    holder.threeImagesLayout.setVisibility(View.GONE);
                    holder.fourImagesLayout.setVisibility(View.GONE);
                    holder.fiveImagesLayout.setVisibility(View.VISIBLE);
                    holder.sixImagesLayout.setVisibility(View.GONE);
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(0).getName()), holder.parent5Image1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(1).getName()), holder.parent5Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(2).getName()), holder.parent5Image3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(3).getName()), holder.parent5Image4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(4).getName()), holder.parent5Image5, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

					// The first two of five images call openDetail directly with index 0 and 1;
					// the remaining three use listener classes.
					holder.parent5Image1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openDetail(feed, 0);
						}
					});
					holder.parent5Image2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openDetail(feed, 1);
						}
					});
                    holder.parent5Image3.setOnClickListener(new FilterTab2bListener(this, feed));
                    holder.parent5Image4.setOnClickListener(new FilterTab3bListener(this, feed));
                    holder.parent5Image5.setOnClickListener(new FilterTab4bListener(this, feed));
                    break;

                case 6:
                    holder.contentImage.setVisibility(View.GONE);
                    holder.twoImagesLayout.setVisibility(View.GONE);
                    holder.threeImagesLayout.setVisibility(View.GONE);
                    holder.fourImagesLayout.setVisibility(View.GONE);
                    holder.fiveImagesLayout.setVisibility(View.GONE);
                    holder.sixImagesLayout.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(0).getName()), holder.parent6Image1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(1).getName()), holder.parent6Image2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(2).getName()), holder.parent6Image3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(3).getName()), holder.parent6Image4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(4).getName()), holder.parent6Image5, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, images.get(5).getName()), holder.parent6Image6, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    holder.parent6Image1.setOnClickListener(new FilterTab0Listener(this, feed));
                    holder.parent6Image2.setOnClickListener(new FilterTab1Listener(this, feed));
                    holder.parent6Image3.setOnClickListener(new FilterTab2Listener(this, feed));
                    holder.parent6Image4.setOnClickListener(new FilterTab3Listener(this, feed));
                    holder.parent6Image5.setOnClickListener(new FilterTab4Listener(this, feed));
                    holder.parent6Image6.setOnClickListener(new FilterTab5Listener(this, feed));
                    break;

                default:
                    holder.imagesLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.imagesLayout.setVisibility(View.GONE);
        }

        // Null or empty content hides the text block and also clears the text, so a recycled row
        // shows none of its old content.
        if (!TextUtils.isEmpty(feed.getContent())) {
            holder.textContentLayout.setVisibility(View.VISIBLE);
            holder.contentText.setText(feed.getContent());
        } else {
            holder.textContentLayout.setVisibility(View.GONE);
            holder.contentText.setText("");
        }

        // An activity id of 0 means no linked activity; any other value shows the block and reads
        // getActivity().
        if (feed.getActivityId() == 0) {
            holder.activityLayout.setVisibility(View.GONE);
        } else {
            holder.activityLayout.setVisibility(View.VISIBLE);

            final Activity2 activityInfo = feed.getActivity();
            // A type 1 activity replaces the author's avatar, badge, name and both click listeners
            // set earlier in this method. Its result depends on running after the user block;
            // placed earlier, the author data would overwrite it.
            if (activityInfo.getType() == 1) {
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY, activityInfo.getCoverImage()), holder.avatarIcon, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                holder.avatarIcon.setOnClickListener(new OpenEventDetailListener(this, activityInfo));
                holder.dipIcon.setVisibility(View.VISIBLE);
                holder.userNameText.setText(activityInfo.getShortname());
                holder.userNameText.setOnClickListener(new OpenEventDetailBListener(this, activityInfo));
            }

            // Maps the status alias to a bracketed label: 0 sign-up open, 1 in progress, 2 ended,
            // 4 cancelled. Any other value leaves the label's current text unchanged.
            switch (activityInfo.getShowStatusAlias()) {
                case 0:
                    holder.activityStatusText.setText("（报名中）");
                    break;
                case 1:
                    holder.activityStatusText.setText("（进行中）");
                    break;
                case 2:
                    holder.activityStatusText.setText("（已结束）");
                    break;
                case 4:
                    holder.activityStatusText.setText("（已取消）");
                    break;
                default:
                    break;
            }
            holder.activityNameText.setText(activityInfo.getName());
            // The feed is stored as the tag on the activity, clap, comment and count views, next
            // to listeners that are also built with it.
            holder.activityLayout.setTag(feed);
            holder.activityLayout.setOnClickListener(new OpenActivityByTypeListener(this, activityInfo));
        }

        // Hidden only when both counts are 0; otherwise the text reads, for example with 3 claps
        // and 0 comments, "3人喝彩，0条评论" (3 people cheered, 0 comments).
        if (feed.getClapNum() == 0 && feed.getCommentNum() == 0) {
            holder.clapAndCommentText.setVisibility(View.GONE);
        } else {
            holder.clapAndCommentText.setVisibility(View.VISIBLE);
            holder.clapAndCommentText.setText(feed.getClapNum() + "人喝彩，" + feed.getCommentNum() + "条评论");
        }

        // Only a clapped value of exactly 1 shows the white "喝彩了" (cheered) label on the filled
        // background; any other value shows the plain clap icon. In the clapped branch the clicked
        // icon is set even though the icon is hidden.
        if (feed.getClapped() == 1) {
            holder.clapText.setText("喝彩了");
            holder.clapText.setTextColor(Color.parseColor("#ffffff"));
            holder.clapIcon.setVisibility(View.GONE);
            holder.clapText.setVisibility(View.VISIBLE);
            holder.clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);
            holder.clapIcon.setBackgroundResource(R.drawable.icon_clap_click);
        } else {
            holder.clapText.setVisibility(View.GONE);
            holder.clapIcon.setVisibility(View.VISIBLE);
            holder.clapIcon.setBackgroundResource(R.drawable.icon_clap);
            holder.clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
        }
        holder.clapLayout.setTag(feed);
        // Unlike the other click listeners here, this one is also given the row's holder.
        holder.clapLayout.setOnClickListener(new ShareDialogListener(this, feed,
                holder));

        holder.commentLayout.setTag(feed);
        holder.commentLayout
                .setOnClickListener(new ShowCommentWithAutoListener(this, feed));
        holder.clapAndCommentText.setTag(feed);
        holder.clapAndCommentText
                .setOnClickListener(new ShowCommentListener(this, feed));
        // The share button differs for the signed-in user's own feeds, compared by user id through
        // DataManager; a feed with no user always takes the other branch. Only the own-feed branch
        // tags the button with the feed.
        if (feed.getUser() != null && feed.getUser().getId() == dataManager.getUserId()) {
            holder.shareText.setBackgroundResource(R.drawable.show_more);
            holder.shareText.setTag(feed);
            holder.shareText
                    .setOnClickListener(new ShareMenuListener(this, feed));
        } else {
            holder.shareText.setBackgroundResource(R.drawable.show_more_others);
            holder.shareText
                    .setOnClickListener(new ShareTwoMenuListener(this, feed));
        }

        return rowView;
    }

    /**
     * Adds a ShowPhotoFragment for the feed and image index on top of the activity's root content
     * view and pushes it on the back stack, so Back removes it and returns to the list.
     */
    void openDetail(Feed feed, int index) {
        ShowPhotoFragment fragment = ShowPhotoFragment.newInstance(feed, index);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack((String) null)
                .commit();
    }

    /**
     * Queues a like request for the feed id; the success and error callbacks are both built with
     * the feed and the row's holder.
     */
    void requestLike(final Feed feed, final ActivityItemHolder holder) {
        DzApplication.addRequest(ApiRequests.like(feed.getId(),
                new DrinkAddCallback(this, feed, holder),
                new DrinkAddErrorCallback(this, feed, holder)));
    }

    /**
     * Same pattern with ApiRequests.follow; only the success callback receives the feed and
     * holder, and the error callback receives just this adapter.
     */
    final void requestFollow(final Feed feed, final ActivityItemHolder holder) {
        DzApplication.addRequest(ApiRequests.follow(feed.getId(),
                new DrinkCountCallback(this, feed, holder),
                new DrinkAddErrorIgnore(this)));
    }

    /**
     * Same pattern with ApiRequests.share; the success callback gets the feed and holder, and the
     * error callback only this adapter.
     */
    final void requestShare(final Feed feed, final ActivityItemHolder holder) {
        DzApplication.addRequest(ApiRequests.share(feed.getId(),
                new DrinkCancelCallback(this, feed, holder),
                new DrinkCancelErrorIgnore(this)));
    }

    /**
     * Shows a confirm dialog for the feed at position; the confirm button gets a
     * DeleteConfirmListener with that position and the dialog, and the cancel button a
     * DialogCancelListener with the dialog.
     */
    public void showDeleteDialog(final int position) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.remove_show, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        // The prompt says deleting also removes the comments, then asks for confirmation.
        title.setText("删除后将一并删除评论信息。\n确定要删除吗？");
        view.findViewById(R.id.clean).setOnClickListener(
                new DeleteConfirmListener(this, position, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(
                new DialogCancelListener(this, dialog));
        // Dialog width is 80% of the screen width, truncated to int, e.g. 1080 gives 864; the
        // height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (dataManager.getScreenWidth() * 0.8),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        dialog.show();
    }

}
