/*
 * Shows one post, fetched by id, as a list whose header holds the author, text, photo grid, claps
 * and activity link, with paged comments below and a comment input fragment at the bottom.
 * onCreate reads the intent extras, shows a cancellable loading dialog and wires the adapter and
 * input fragment, then calls loadShowDetail. On success that stores the Feed in show, builds the
 * header with createHeaderView, attaches the adapter and calls f for the first comment page. State
 * is shared through fields: show, the comments list (also held by the adapter), page, and replyId,
 * which replyTo sets and onMessageSent reads. The clap views and gridView are only assigned inside
 * createHeaderView, so clapShow, unclapShow and loadClaps rely on the header having been built
 * first.
 */
package com.teltalor.activity.square;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.HomeActivity;
import com.teltalor.activity.ClapListActivity;
import com.teltalor.activity.WebActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.ClapAvatarAdapter;
import com.teltalor.adapter.CommentAdapter3;
import com.teltalor.api.ApiError;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.CommentInputFragment;
import com.teltalor.fragment.ShowPhotoFragment;
import com.teltalor.fragment.ReplyListener;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Clap;
import com.teltalor.model.Comment;
import com.teltalor.model.EmptyResponse;
import com.teltalor.model.Feed;
import com.teltalor.model.Image;
import com.teltalor.model.Region;
import com.teltalor.model.Vote;
import com.teltalor.util.DateUtils;
import com.teltalor.util.DialogUtil;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * Serves as the click listener for its own header views, the touch listener for the list and root
 * layout, the ReplyListener of the comment input fragment, and the provider of the list callbacks
 * f and g.
 */
public class ShowCommentActivity extends BaseActivity implements
        OnClickListener, OnTouchListener, ReplyListener, me.maxwin.view.a_2,
        me.maxwin.view.b_2 {
    /**
     * Holds the header view and the comments. Pull-refresh is turned on in onCreate, but pull-load
     * only after the detail has arrived.
     */
    XListView commentList;
    /**
     * Like clapNum, clapButton, clapDetails and clapImage, this is null until createHeaderView
     * assigns it from the inflated header.
     */
    LinearLayout clapLayout;
    TextView clapNum, clapDetails, contentText, wholeText;
    ImageView clapImage;
    LinearLayout clapButton;
    SocialShareManager manager;
    /**
     * Assigned on every createHeaderView call; nothing reads it before then.
     */
    public LayoutInflater inflater;
    /**
     * Built in onCreate around the comments field itself, so changes to that list show up after
     * notifyDataSetChanged.
     */
    CommentAdapter3 adapter;
    /**
     * Stays null until getShow succeeds. After that the header callbacks read it, and loadClaps
     * writes the latest clap list back into it.
     */
    Feed show;
    /**
     * Read from the intent, where 0 stands for an absent extra. Every request in this class is
     * keyed on it.
     */
    int showId;
    ArrayList<Clap> showImages;
    ClapAvatarAdapter imageAdapter;
    /**
     * The clap avatar grid from the header. loadClaps replaces its adapter on each reload.
     */
    GridView gridView;
    /**
     * Created and attached in onCreate. Keyboard, emoji panel and reply label are all driven
     * through it.
     */
    CommentInputFragment commentInput;
    /**
     * The image list of show, kept after the header is built. Its size picks which photo container
     * is shown.
     */
    private ArrayList<Image> photos;
    /**
     * Cancelling it finishes the activity. When autoComment is set, its dismissal also opens the
     * keyboard.
     */
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);

        // Init Social Share
        manager = SocialShareManager.getInstance();
        // The dialog is shown before any request is sent, so a slow getShow leaves the user on a
        // blocking spinner rather than a header-less list. Cancelling it with back closes the
        // screen.
        loadingDialog = LoadingDialogFactory.create(this, "信息加载中");
        loadingDialog
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });

        loadingDialog.show();

        // A missing showId extra gives the default 0. event_image and event_short_name are only
        // used for the author block when the post's activity has type 1.
        showId = getIntent().getIntExtra("showId", 0);
        eventImage = getIntent().getStringExtra("event_image");
        eventName = getIntent().getStringExtra("event_short_name");
        // Zero also covers a caller that forgot the extra, because getIntExtra falls back to its
        // default.
        if (showId == 0) {
            showToast("数据错误");
            finish();
        }
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText("详情");

        commentList = (XListView) findViewById(R.id.myCommentList);
        // Pull-load is deliberately left off here. loadShowDetail turns it on once the header and
        // adapter exist, so paging cannot start against an empty screen.
        commentList.setPullRefreshEnable(this);
        // The adapter's vote callbacks change the Comment object in place and then refresh,
        // instead of reloading the whole page from the server.
        adapter = new CommentAdapter3(this, comments, new ShowCommentActionListener(this) {
            @Override
            public void vote(final Comment comment) {
                // An empty Vote is posted. The id returned by the server is kept on the comment
                // because unvote must send it back to removeCommentVote.
                Vote v = new Vote();
                executeRequest(ApiRequests.addCommentVote(v, comment.getId(), new Response.Listener<Vote>() {
                    @Override
                    public void onResponse(Vote response) {
                        comment.setVoteId(response.getId());
                        // The count is raised locally by one. For example, 4 becomes 5 without
                        // another fetch.
                        comment.setVotes(comment.getVotes() + 1);
                        adapter.notifyDataSetChanged();
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ApiError apiError = ApiError.parse(error);
                        // Only status 400 gets a toast, taken as "already voted"; other errors are
                        // dropped silently.
                        if (apiError.getStatus() == 400) {
                            showToast("您已赞过");
                        }
                    }
                }));
            }

            @Override
            public void unvote(final Comment comment) {
                // Sends the voteId stored by vote. On success the id goes back to 0 and the local
                // count drops by one.
                executeRequest(ApiRequests.removeCommentVote(comment.getId(), comment.getVoteId(), new Response.Listener<EmptyResponse>() {
                    @Override
                    public void onResponse(EmptyResponse response) {
                        comment.setVoteId(0);
                        comment.setVotes(comment.getVotes() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }));
            }
        });
        // commit() runs the fragment transaction later. The listener is set on the instance
        // straight away, so onMessageSent will come back to this activity.
        commentInput = new CommentInputFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.reply, commentInput).commit();
        commentInput.setListener(this);
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main);
        // Both the list and the root layout forward touches to onTouch, so a drag anywhere on the
        // screen closes the keyboard and emoji panel.
        commentList.setOnTouchListener(this);
        mainLayout.setOnTouchListener(this);
        // This runs on every layout pass. A bottom system-window inset larger than the status bar
        // height is taken to mean the keyboard is open, and the list jumps toward its end.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // getRootWindowInsets belongs to the attached view hierarchy and reports
                        // the current bottom inset in pixels.
                        int insetBottom = mainLayout.getRootWindowInsets().getSystemWindowInsetBottom();
                        if (insetBottom > dao.getStatusBarHeight()) {
                            // comments.size() + 1 counts one header row ahead of the comments.
                            // With 5 comments this selects position 6.
                            commentList.setSelection(comments.size() + 1);
                        }
                    }
                });

        // With autoComment set to 1, the keyboard opens when the loading dialog goes away, which
        // normally happens once loadShowDetail receives the detail.
        if (getIntent().getIntExtra("autoComment", 0) == 1) {
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    commentInput.showKeyboard();
                }
            });
        }
        // Starts the chain: detail, then header, then adapter, then the first comment page.
        loadShowDetail();
    }

    /**
     * Replaces the whole content area with the photo viewer, opened at the tapped index. Adding it
     * to the back stack makes back return to this detail screen.
     */
    void showDetailFragment(Feed feed, int position) {
        ShowPhotoFragment detailFragment = ShowPhotoFragment.newInstance(feed, position);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, detailFragment).addToBackStack(null).commit();
    }

    /**
     * The id is kept until onMessageSent sends it as the comment's toId. Calling replyTo("", 0)
     * clears both the label and the target, which is what onBackPressed does.
     */
    public void replyTo(String name, int commentId) {
        commentInput.setReplyTo(name);
        replyId = commentId;
    }

    /**
     * On success the button switches to the same "clapped" look that createHeaderView uses for
     * getClapped() == 1. loadClaps then refetches so the avatars and count include the new clap.
     * Failures are ignored.
     */
    private void clapShow() {
        executeRequest(ApiRequests.clapShow(showId,
                new Response.Listener<Feed>() {
                    @Override
                    public void onResponse(Feed response) {
                        clapDetails.setText("喝彩了");
                        clapImage.setVisibility(View.GONE);
                        clapDetails.setVisibility(View.VISIBLE);
                        clapButton.setBackgroundResource(R.drawable.background_round_be7f07);
                        loadClaps();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }));
    }

    /**
     * Reverses clapShow: on success it restores the unclapped look from createHeaderView's else
     * branch and refetches the clap list.
     */
    final void unclapShow() {
        executeRequest(ApiRequests.unclapShow(showId, new Response.Listener<EmptyResponse>() {
            @Override
            public void onResponse(EmptyResponse response) {
                clapDetails.setVisibility(View.GONE);
                clapImage.setBackgroundResource(R.drawable.icon_clap);
                clapImage.setVisibility(View.VISIBLE);
                clapDetails.setText("");
                clapButton.setBackgroundResource(R.drawable.background_round_white_line_dp);
                loadClaps();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * Asks for confirmation before deleting the post and its comments. Whether the delete succeeds
     * or fails, the activity closes; failure shows a toast first.
     */
    public void showDeleteDialog() {
        final Dialog dialog = new Dialog(
                this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.remove_show, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("" + "删除后将一并删除评论信息。\n确定要删除吗？");
        view.findViewById(R.id.clean).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request goes out only from the confirm button. Cancel just closes
                        // the dialog and leaves the post untouched.
                        executeRequest(ApiRequests.deleteShow(showId,
                                new Response.Listener<EmptyResponse>() {
                                    @Override
                                    public void onResponse(EmptyResponse response) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        showToast("删除失败");
                                        finish();
                                    }
                                }));
                    }
                });
        view.findViewById(R.id.cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        // The dialog is 80% of the screen width from dao. On a 1080-pixel-wide screen that is
        // (int) 864.0, so 864 pixels.
        dialog.setContentView(view, new LinearLayout.LayoutParams(
                (int) (dao.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * Handles the back arrow, the author avatar, the clap button and the comment button from the
     * header. Each of them registered this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.userAvatar:
                // The keyboard is closed before PersonalInfoActivity starts, so it does not stay
                // open over the next screen.
                commentInput.hideKeyboard();
                startActivity(new Intent(ShowCommentActivity.this,
                        PersonalInfoActivity.class).putExtra("userId", show
                        .getUser().getId()));
                break;
            case R.id.clap:
                commentInput.hideKeyboard();
                // Clapping needs a login. Without one the user sees a toast, is sent to
                // LoginActivity, and the method returns before clapShow runs.
                if (!dao.hasLoginInfo()) {
                    showToast("请先登录再操作");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                clapShow();
                break;
            case R.id.comment:
                // The comment button toggles the keyboard based on commentOpen.
                if (commentOpen) {
                    commentInput.hideKeyboard();
                } else {
                    commentInput.showKeyboard();
                }
                break;
        }
    }

    /**
     * Builds the list header from show, so it must only run after loadShowDetail has stored the
     * response. Besides returning the view, it assigns the clap views and gridView fields that
     * clapShow, unclapShow and loadClaps use later. Its steps run in order: author block, region,
     * clap state, date, text collapse, photo grid, owner or report menu, activity banner, clap
     * avatars.
     */
    final View createHeaderView() {
        inflater = LayoutInflater.from(ShowCommentActivity.this);
        View headerView = inflater.inflate(R.layout.comment_head, null);
        TextView userName = (TextView) headerView.findViewById(R.id.userName);
        TextView activityName = (TextView) headerView
                .findViewById(R.id.activityName);
        TextView activityStatus = (TextView) headerView
                .findViewById(R.id.activityStatus);
        LinearLayout activityShow = (LinearLayout) headerView
                .findViewById(R.id.activityShow);
        ImageView userAvatar = (ImageView) headerView
                .findViewById(R.id.userAvatar);
        ImageView dip = (ImageView) headerView.findViewById(R.id.dip);
        TextView share = (TextView) headerView.findViewById(R.id.share);

        final TextView city = (TextView) headerView.findViewById(R.id.city);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Picks the author block. An attached activity of type 1 shows the event image and name
        // from the intent extras, hides the badge and leaves the avatar unclickable. Any other
        // type, or no activity, shows the user's avatar and name, and the avatar opens their
        // profile.
        if (show.getActivity() != null) {
            if (show.getActivity().getType() != 1) {
                imageLoader
                        .displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, show
                        .getUser().getAvatar()), userAvatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                // A non-empty friend alias from dao takes priority over the user's own name.
                if (TextUtils.isEmpty(dao.getFriendName(show.getUser()
                        .getId()))) {
                    userName.setText(show.getUser().getName());
                } else {
                    userName.setText(dao.getFriendName(show.getUser()
                            .getId()));
                }
                // The dip badge appears for accessType 1 or higher and is hidden at 0 or below.
                if (show.getUser().getAccessType() >= 1) {
                    dip.setVisibility(View.VISIBLE);
                } else {
                    dip.setVisibility(View.GONE);
                }
                userAvatar.setOnClickListener(this);
            } else {
                imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY, eventImage),
                        userAvatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                userName.setText(eventName);
                dip.setVisibility(View.GONE);
            }
        } else {
            imageLoader
                    .displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, show.getUser().getAvatar()),
                            userAvatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
            if (TextUtils.isEmpty(dao.getFriendName(show.getUser().getId()))) {
                userName.setText(show.getUser().getName());
            } else {
                userName.setText(dao.getFriendName(show.getUser().getId()));
            }

            if (show.getUser().getAccessType() >= 1) {
                dip.setVisibility(View.VISIBLE);
            } else {
                dip.setVisibility(View.GONE);
            }
            userAvatar.setOnClickListener(this);
        }

        // Region id 0 is shown as unknown without a request. Otherwise the name is fetched through
        // DzApplication.addRequest, and both a null region and an error fall back to the unknown
        // label.
        if (show.getRegionId() == 0) {
            city.setText("未知");
        } else {
            DzApplication.addRequest(ApiRequests.getRegion(
                            show.getRegionId(),
                            new Response.Listener<Region>() {
                                @Override
                                public void onResponse(final Region region) {
                                    String name;
                                    if (region == null) {
                                        name = "未知";
                                    } else {
                                        name = region.getName();
                                    }
                                    city.setText(name);
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    city.setText("未知");
                                }
                            }));
        }
        // From here on the clap views become fields, because the clap callbacks outside this
        // method change them.
        clapLayout = (LinearLayout) headerView.findViewById(R.id.clapLayout);
        clapLayout.setOnClickListener(this);
        clapNum = (TextView) headerView.findViewById(R.id.clapNum);
        clapButton = (LinearLayout) headerView.findViewById(R.id.clap);
        clapButton.setOnClickListener(this);
        clapDetails = (TextView) headerView.findViewById(R.id.clap_details);
        clapImage = (ImageView) headerView.findViewById(R.id.clap_image);
        ((LinearLayout) headerView.findViewById(R.id.comment)).setOnClickListener(this);
        // The clapped or unclapped look is only set for a logged-in user. Logged-out users keep
        // whatever the header layout declares.
        if (dao.hasLoginInfo()) {
            if (show.getClapped() == 1) {
                clapDetails.setText("喝彩了");
                clapImage.setVisibility(View.GONE);
                clapDetails.setVisibility(View.VISIBLE);
                clapButton.setBackgroundResource(R.drawable.background_round_be7f07);
            } else {
                clapDetails.setVisibility(View.GONE);
                clapImage.setVisibility(View.VISIBLE);
                clapImage.setBackgroundResource(R.drawable.icon_clap);
                clapButton.setBackgroundResource(R.drawable.background_round_white_line_dp);
            }
        }
        // The distance icon is hidden and its TextView is reused to show the formatted post time.
        headerView.findViewById(R.id.distanceImage).setVisibility(View.GONE);
        final TextView date = (TextView) headerView
                .findViewById(R.id.distance);
        date.setText(DateUtils.format(show.getTime()));
        gridView = (GridView) headerView.findViewById(R.id.gridView);
        wholeText = (TextView) headerView.findViewById(R.id.whole_text);
        contentText = (TextView) headerView.findViewById(R.id.textContent);
        LinearLayout contentLayout = (LinearLayout) headerView
                .findViewById(R.id.contentLayout);

        if (!TextUtils.isEmpty(show.getContent())) {
            contentText.setText(show.getContent());
            contentLayout.setVisibility(View.VISIBLE);
            // The listener is never removed, so the check reruns on every layout pass. When
            // wholeText reports more than three lines, contentText is cut to three lines ending in
            // an ellipsis and wholeText is shown; otherwise wholeText is hidden.
            wholeText.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            if (wholeText.getLineCount() > 3) {
                                contentText.setMaxLines(3);
                                contentText.setEllipsize(TextUtils.TruncateAt.END);
                                wholeText.setVisibility(View.VISIBLE);
                            } else {
                                wholeText.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        // The number of images picks the container. Each count from 1 to 6 has its own row set,
        // and any other count matches no case below.
        photos = show.getImages();

        LinearLayout parent2 = (LinearLayout) headerView
                .findViewById(R.id.parent2);
        LinearLayout parent3 = (LinearLayout) headerView
                .findViewById(R.id.parent3);

        LinearLayout parent4 = (LinearLayout) headerView
                .findViewById(R.id.parent4);

        LinearLayout parent5 = (LinearLayout) headerView
                .findViewById(R.id.parent5);

        LinearLayout parent6 = (LinearLayout) headerView
                .findViewById(R.id.parent6);

        // These four slots are fetched as plain ImageView while the other slots are
        // SquareImageView. Each cast must match the class declared in R.layout.comment_head, or it
        // throws ClassCastException.
        ImageView p2I2 = (ImageView) headerView.findViewById(R.id.parent2_image2);
        ImageView p4I2 = (ImageView) headerView.findViewById(R.id.parent4_image2);
        ImageView p4I4 = (ImageView) headerView.findViewById(R.id.parent4_image4);

        ImageView p5I2 = (ImageView) headerView.findViewById(R.id.parent5_image2);

        AspectRatioImageView p1I1 = (AspectRatioImageView) headerView
                .findViewById(R.id.parent1_image1);
        SquareImageView p2I1 = (SquareImageView) headerView
                .findViewById(R.id.parent2_image1);

        SquareImageView p3I1 = (SquareImageView) headerView
                .findViewById(R.id.parent3_image1);

        SquareImageView p3I2 = (SquareImageView) headerView
                .findViewById(R.id.parent3_image2);

        SquareImageView p3I3 = (SquareImageView) headerView
                .findViewById(R.id.parent3_image3);

        SquareImageView p4I1 = (SquareImageView) headerView
                .findViewById(R.id.parent4_image1);

        SquareImageView p4I3 = (SquareImageView) headerView
                .findViewById(R.id.parent4_image3);

        SquareImageView p5I1 = (SquareImageView) headerView
                .findViewById(R.id.parent5_image1);

        SquareImageView p5I3 = (SquareImageView) headerView
                .findViewById(R.id.parent5_image3);

        SquareImageView p5I4 = (SquareImageView) headerView
                .findViewById(R.id.parent5_image4);

        SquareImageView p5I5 = (SquareImageView) headerView
                .findViewById(R.id.parent5_image5);

        SquareImageView p6I1 = (SquareImageView) headerView
                .findViewById(R.id.parent6_image1);

        SquareImageView p6I2 = (SquareImageView) headerView
                .findViewById(R.id.parent6_image2);

        SquareImageView p6I3 = (SquareImageView) headerView
                .findViewById(R.id.parent6_image3);

        SquareImageView p6I4 = (SquareImageView) headerView
                .findViewById(R.id.parent6_image4);

        SquareImageView p6I5 = (SquareImageView) headerView
                .findViewById(R.id.parent6_image5);

        SquareImageView p6I6 = (SquareImageView) headerView
                .findViewById(R.id.parent6_image6);

        // Null or empty photo lists change nothing, so every container keeps the visibility set in
        // the layout.
        if (photos == null || photos.size() == 0) {
        } else {
            // Every case works the same way: hide the other containers, load photo i into the i-th
            // slot, and make slot i open the viewer at index i. Adding a seventh layout means a
            // new case plus its own set of views.
            switch (photos.size()) {
                case 1:
                    p1I1.setVisibility(View.VISIBLE);
                    parent2.setVisibility(View.GONE);
                    parent3.setVisibility(View.GONE);
                    parent4.setVisibility(View.GONE);
                    parent5.setVisibility(View.GONE);
                    parent6.setVisibility(View.GONE);

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(0).getName()), p1I1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    // Height-to-width ratio, capped at 1.5
                    float ratio = (float) photos.get(0).getHeight() / (float) photos
                            .get(0).getWidth();
                    // Float division never throws. For example, 600 high by 800 wide gives 0.75,
                    // which is used as is, while 1000 by 500 gives 2.0, which is capped to 1.5. A
                    // width of 0 gives Infinity or NaN, and both fail the < 1.5 test, so they also
                    // get 1.5.
                    if (ratio < 1.5) {
                        p1I1.setAspectRatioEnabled(true);
                        p1I1.setAspectRatio(ratio);
                    } else {
                        p1I1.setAspectRatioEnabled(true);
                        p1I1.setAspectRatio(1.5f);
                    }

                    // A single photo opens the viewer at index 0, matching photos.get(0) above.
                    p1I1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 0);
                        }
                    });
                    break;
                // Two photos use the parent2 row: index 0 goes to the square left slot and index 1
                // to the plain ImageView slot.
                case 2:
                    p1I1.setVisibility(View.GONE);

                    parent2.setVisibility(View.VISIBLE);
                    parent3.setVisibility(View.GONE);
                    parent4.setVisibility(View.GONE);
                    parent5.setVisibility(View.GONE);
                    parent6.setVisibility(View.GONE);

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(0).getName()), p2I1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(1).getName()), p2I2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    p2I1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 0);
                        }
                    });

                    p2I2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 1);
                        }
                    });

                    break;
                // Three photos fill parent3 left to right with indices 0 to 2.
                case 3:
                    p1I1.setVisibility(View.GONE);

                    parent2.setVisibility(View.GONE);
                    parent3.setVisibility(View.VISIBLE);
                    parent4.setVisibility(View.GONE);
                    parent5.setVisibility(View.GONE);
                    parent6.setVisibility(View.GONE);

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(0).getName()), p3I1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(1).getName()), p3I2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(2).getName()), p3I3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    p3I1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 0);
                        }
                    });

                    p3I2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 1);
                        }
                    });

                    p3I3.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 2);
                        }
                    });

                    break;
                // Four photos use parent4, where slots 2 and 4 are plain ImageViews. Indices still
                // run 0 to 3 in slot order.
                case 4:
                    p1I1.setVisibility(View.GONE);

                    parent2.setVisibility(View.GONE);
                    parent3.setVisibility(View.GONE);
                    parent4.setVisibility(View.VISIBLE);
                    parent5.setVisibility(View.GONE);
                    parent6.setVisibility(View.GONE);

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(0).getName()), p4I1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(1).getName()), p4I2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(2).getName()), p4I3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(3).getName()), p4I4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    p4I1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 0);
                        }
                    });

                    p4I2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 1);
                        }
                    });

                    p4I3.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 2);
                        }
                    });

                    p4I4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 3);
                        }
                    });

                    break;
                // Five photos use parent5. Slot 2 is the plain ImageView, and clicks map slot n to
                // index n - 1.
                case 5:
                    p1I1.setVisibility(View.GONE);

                    parent2.setVisibility(View.GONE);
                    parent3.setVisibility(View.GONE);
                    parent4.setVisibility(View.GONE);
                    parent5.setVisibility(View.VISIBLE);
                    parent6.setVisibility(View.GONE);

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(0).getName()), p5I1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(1).getName()), p5I2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(2).getName()), p5I3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(3).getName()), p5I4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(4).getName()), p5I5, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    p5I1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 0);
                        }
                    });

                    p5I2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 1);
                        }
                    });

                    p5I3.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 2);
                        }
                    });

                    p5I4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 3);
                        }
                    });
                    p5I5.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 4);
                        }
                    });

                    break;
                // Six photos fill the six square slots of parent6, with slot n opening index n -
                // 1.
                case 6:
                    p1I1.setVisibility(View.GONE);

                    parent2.setVisibility(View.GONE);
                    parent3.setVisibility(View.GONE);
                    parent4.setVisibility(View.GONE);
                    parent5.setVisibility(View.GONE);
                    parent6.setVisibility(View.VISIBLE);

                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(0).getName()), p6I1, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(1).getName()), p6I2, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(2).getName()), p6I3, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(3).getName()), p6I4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(4).getName()), p6I5, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
                    imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW,
                            photos.get(5).getName()), p6I6, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

                    p6I1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 0);
                        }
                    });

                    p6I2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 1);
                        }
                    });

                    p6I3.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 2);
                        }
                    });

                    p6I4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 3);
                        }
                    });
                    p6I5.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 4);
                        }
                    });
                    p6I6.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDetailFragment(show, 5);
                        }
                    });
                    break;
            }
        }

        // The owner of the post gets a hide/show and delete menu. Anyone else gets the report
        // dialog instead.
        if (show.getUser().getId() == dao.getUserId()) {
            share.setBackgroundResource(R.drawable.show_more);
            share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The first label depends on the current onDisplay value: 1 (visible) offers
                    // hide, and any other value offers show. The second item is always delete.
                    String[] items = new String[2];
                    if (show.getOnDisplay() == 1) {
                        items[0] = "隐藏";
                    } else {
                        items[0] = "显示";
                    }
                    items[1] = "删除";

                    DialogUtil.showItemsDialog(ShowCommentActivity.this, "", items, new DialogUtil.DzItemDlgListener() {
                        @Override
                        public boolean OnItemClick(int position, String item) {
                            // The delete choice is recognised by its label, the same string placed
                            // in items[1], not by its position.
                            if (item.equals("删除")) {
                                showDeleteDialog();

                            } else {
                                final String hideShow;

                                // The flag is flipped locally between 1 and 2 before the whole
                                // show is PUT. hideShow keeps the label of the chosen action so
                                // the failure toast can name it.
                                if (show.getOnDisplay() == 1) {
                                    show.setOnDisplay(2);
                                    hideShow = "隐藏";
                                } else {
                                    show.setOnDisplay(1);
                                    hideShow = "显示";
                                }

                                executeRequest(ApiRequests.putShow(show, show.getId(), new Response.Listener<Feed>() {

                                    @Override
                                    public void onResponse(Feed response) {
                                        // v is the tapped share view. Its text is set to the
                                        // action now available, and the broadcast tells the home
                                        // screen to reload its data.
                                        if (show.getOnDisplay() == 1) {
                                            ((TextView) v).setText("隐藏");
                                        } else {
                                            ((TextView) v).setText("显示");
                                        }

                                        sendBroadcast(new Intent(
                                                HomeActivity.ACTION_FRESH_DATA));
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(
                                            VolleyError error) {
                                        showToast("执行" + hideShow + "操作失败");
                                    }
                                }));
                            }
                            return true;
                        }
                    });

                }
            });
        } else {
            share.setBackgroundResource(R.drawable.show_more_others);
            share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil
                            .showReportDialog(
                                    ShowCommentActivity.this,
                                    "举报",
                                    "我们不喜欢不健康不和谐的东西，请选择你要举报的理由，示例社区帮你保密。",
                                    new DialogUtil.DzItemDlgListener() {

                                        @Override
                                        public boolean OnItemClick(int position, String item) {
                                            // Only report positions 0 to 2 are sent, as reasons 1
                                            // to 3; for example, position 0 becomes reason 1. Any
                                            // other position closes the dialog without a request.
                                            if (position < 0 || position > 2) {
                                                return true;
                                            }

                                            executeRequest(ApiRequests
                                                    .reportShow(
                                                            showId,
                                                            position + 1,
                                                            new Response.Listener<EmptyResponse>() {
                                                                @Override
                                                                public void onResponse(
                                                                        EmptyResponse response) {
                                                                    showToast("举报成功");
                                                                }
                                                            },
                                                            new Response.ErrorListener() {
                                                                @Override
                                                                public void onErrorResponse(
                                                                        VolleyError error) {
                                                                    showToast("举报失败");
                                                                }
                                                            }));
                                            return true;
                                        }
                                    });
                }
            });
        }

        // Activity id 0 hides the banner. A type-1 activity also overwrites the author block
        // chosen earlier with its cover image and name, and sends avatar and name taps to
        // PersonalInfoActivity with userId 1.
        if (show.getActivityId() == 0) {
            activityShow.setVisibility(View.GONE);
        } else {
            activityShow.setVisibility(View.VISIBLE);
            if (show.getActivityType() == 1) {
                ImageLoader.getInstance().displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY,
                                show.getActivityCoverImage()),
                        userAvatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                userAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ShowCommentActivity.this,
                                PersonalInfoActivity.class).putExtra("userId", 1));
                    }
                });
                dip.setVisibility(View.GONE);
                userName.setText(show.getActivityName());
                userName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ShowCommentActivity.this,
                                PersonalInfoActivity.class).putExtra("userId", 1));
                    }
                });
            }
            activityName.setText(show.getActivityName());
            // The show is stored as the view's tag and read back in the click handler. The handler
            // branches on the activity type: anything but 1 opens ActivityDetailActivity, and type
            // 1 opens WebActivity with the signing URL and share extras.
            activityShow.setTag(show);
            activityShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Feed show = (Feed) v.getTag();
                    if (show.getActivity().getType() != 1) {
                        startActivity(new Intent(ShowCommentActivity.this,
                                ActivityDetailActivity.class)
                                .putExtra("activityId", show.getActivityId()));
                    } else {

                        startActivity(new Intent(ShowCommentActivity.this,
                                WebActivity.class).putExtra("url",
                                show.getActivity().getSigningUrl())
                                .putExtra("id", show.getActivityId())
                                .putExtra("share", true)
                                .putExtra("eImage", show.getActivity().getCoverImage())
                                .putExtra("eTitle", show.getActivity().getName())
                                .putExtra("eContent", show.getActivity().getIntro())
                                .putExtra("title", "活动详情"));
                    }
                }
            });
        }

        // Claps already in the feed are used directly, and a null list triggers loadClaps. An
        // empty list hides the row, and the count label appears only above six, so 8 claps show
        // "8" plus the label. INVISIBLE keeps the label's space so the grid does not shift.
        if (show.getClaps() == null) {
            loadClaps();
        } else {
            final List<Clap> clapAvatars = show.getClaps();
            if (clapAvatars.size() == 0) {
                clapLayout.setVisibility(View.GONE);
            } else {
                clapLayout.setVisibility(View.VISIBLE);
            }
            if (clapAvatars.size() > 6) {
                clapNum.setVisibility(View.VISIBLE);
                clapNum.setText(clapAvatars.size() + " 喝彩");
            } else {
                clapNum.setVisibility(View.INVISIBLE);
            }
            ClapAvatarAdapter avatarAdapter = new ClapAvatarAdapter(
                    ShowCommentActivity.this, clapAvatars);
            gridView.setAdapter(avatarAdapter);
        }

        // A tap on any avatar, whatever its position, opens the full clap list for this show.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                startActivity(new Intent(ShowCommentActivity.this,
                        ClapListActivity.class).putExtra("showId", showId));
            }
        });

        clapNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShowCommentActivity.this,
                        ClapListActivity.class).putExtra("showId", showId));
            }
        });
        return headerView;
    }

    /**
     * The order of steps matters. show must be assigned before createHeaderView reads it, and the
     * header is added before setAdapter, the order ListView needs on older Android versions. Only
     * then is pull-load enabled, any focused keyboard hidden, and f called to fetch page 1. A
     * failure shows a toast and closes the screen.
     */
    private void loadShowDetail() {
        executeRequest(ApiRequests.getShow(showId,
                new Response.Listener<Feed>() {
                    @Override
                    public void onResponse(Feed response) {
                        // Dismissing the dialog also fires the autoComment listener set in
                        // onCreate, if one was added.
                        loadingDialog.dismiss();
                        show = response;
                        commentList.addHeaderView(createHeaderView());
                        commentList.setAdapter(adapter);
                        commentList.setPullLoadEnable(ShowCommentActivity.this);
                        InputMethodManager inputManager = (InputMethodManager) ShowCommentActivity.this
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focus = ShowCommentActivity.this.getCurrentFocus();
                        if (focus != null) {
                            inputManager.hideSoftInputFromWindow(
                                    focus.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        f();

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("获取详情失败");
                        finish();
                    }
                }));
    }

    /**
     * Fetches the clap list and applies the same rules as createHeaderView: hide the row at 0,
     * show the count above 6. The result is written into show so the feed stays current, and a
     * fresh adapter is set on the grid. It needs show and the header fields to exist, so it must
     * not run before loadShowDetail succeeds.
     */
    final void loadClaps() {
        executeRequest(ApiRequests.getShowClaps(showId,
                new Response.Listener<List<Clap>>() {
                    @Override
                    public void onResponse(List<Clap> response) {
                        if (response.size() == 0) {
                            clapLayout.setVisibility(View.GONE);
                        } else {
                            clapLayout.setVisibility(View.VISIBLE);
                        }
                        if (response.size() > 6) {
                            clapNum.setVisibility(View.VISIBLE);
                            clapNum.setText(response.size() + " 喝彩");
                        } else {
                            clapNum.setVisibility(View.INVISIBLE);
                        }
                        show.setClaps(response);
                        ClapAvatarAdapter avatarAdapter = new ClapAvatarAdapter(
                                ShowCommentActivity.this, response);
                        gridView.setAdapter(avatarAdapter);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("获取喝彩显示失败");
                    }
                }));
    }

    /**
     * This same list object is held by the adapter, so f and g change it in place and then call
     * notifyDataSetChanged rather than replacing it.
     */
    ArrayList<Comment> comments = new ArrayList<Comment>();
    /**
     * Read by the comment button in onClick to choose between hiding and showing the keyboard.
     */
    boolean commentOpen = false;
    Handler handler = new Handler();

    @Override
    public void f() {
        executeRequest(ApiRequests.getShowComments(showId,
                1, 20, new Response.Listener<ArrayList<Comment>>() {
                    @Override
                    public void onResponse(ArrayList<Comment> response) {
                        commentList.stopRefresh();
                        comments.clear();
                        if (response != null) {
                            comments.addAll(response);
                            page = 1;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        commentList.stopRefresh();
                    }
                }));
    }

    /**
     * Field initializers run before onCreate, and getStringExtra returns null for an absent key,
     * so these end up null whenever the extras are missing.
     */
    private String eventImage = "", eventName = "";

    /**
     * The last page that has been loaded successfully. f resets it to 1 and g raises it by one on
     * each non-null page.
     */
    int page = 1;

    @Override
    public void g() {
        executeRequest(ApiRequests.getShowComments(showId,
                page + 1, 20, new Response.Listener<ArrayList<Comment>>() {

                    @Override
                    public void onResponse(ArrayList<Comment> response) {
                        if (response != null) {
                            page++;
                            comments.addAll(response);
                        }
                        commentList.stopLoadMore();
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("获取评论列表失败");
                    }
                }));
    }

    /**
     * Closes the keyboard through the input fragment. Used after a comment is posted.
     */
    final void hideCommentInput() {
        commentInput.hideKeyboard();
    }

    /**
     * 0 means a top-level comment. Any other value is the id of the comment being answered.
     */
    private int replyId = 0;

    @Override
    public void onMessageSent(final String content) {
        Comment comment = new Comment();
        comment.setContent(content);
        comment.setShowId(showId);

        if (replyId != 0) {
            comment.setToId(replyId);
        }
        com.android.volley.Request request = ApiRequests.createShowComment(comment, showId,
                new Response.Listener<Comment>() {
                    @Override
                    public void onResponse(Comment response) {
                        hideCommentInput();
                        showToast("评论成功");
                        adapter.addHeadNotify(response);
                        sendBroadcast(new Intent(
                                HomeActivity.ACTION_FRESH_SHOW).putExtra(
                                "net_data", true).putExtra("autoLoadComment",
                                true));
                        setResult(Activity.RESULT_OK,
                                new Intent().putExtra("clapped", 1));
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("评论失败");
                    }
                });
        if (dao.hasLoginInfo()) {
            executeRequest(request);
        } else {
            showToast("请先登录再操作");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        if (CommentInputFragment.emojiVisible) {
            commentInput.resetEmojiToggle();
        } else {
            commentInput.hideKeyboard();
            if (replyId != 0) {
                replyTo("", 0);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Close the emoji panel and keyboard while the user drags
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            commentInput.resetEmojiToggle();
            commentInput.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }
}
