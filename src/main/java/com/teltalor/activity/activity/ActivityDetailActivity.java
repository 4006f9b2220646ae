/*
 * Shows one activity record, fetched by the id in the launching intent, on a pull-to-zoom detail
 * screen with a cover image pager, details, status, sharing and a comment input. onCreate binds
 * views and listeners and then starts the request through loadActivity. fillData is expected to
 * run once the record and cover images are in the fields; it fills every view and ends in
 * refreshStatus and fetchData, which set the join bar and the expired and soldOut flags that
 * onClick reads. The comment input, the soft keyboard and the emoji panel share their state
 * through emojiconToggle and emojiconView. EventBus events can reload the record, close the screen
 * or open the pay dialog.
 */
package com.teltalor.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.ClapListActivity;
import com.teltalor.activity.GeocoderActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.CommentAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Label;
import com.teltalor.event.Spacer;
import com.teltalor.event.Stub;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Activity2;
import com.teltalor.model.Comment2;
import com.teltalor.view.PullToZoomScrollViewEx;
import com.teltalor.view.dialog.ConfirmDialog;
import com.teltalor.view.dialog.ContactDialog;
import com.teltalor.view.dialog.CopyableTextDialog;
import com.teltalor.view.dialog.CostDialog;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.teltalor.view.dialog.MoreDialog;
import com.teltalor.view.dialog.NoticeDialog2;
import com.teltalor.view.dialog.PayDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.maxwin.view.XListView;

/**
 * The screen is its own listener for pager pages, text edits, clicks, touches and the emoji
 * toggle, so onClick and onTouch dispatch on the view id.
 */
public class ActivityDetailActivity extends BaseActivity implements android.support.v4.view.ViewPager.OnPageChangeListener, TextWatcher,
        View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener,
        com.rockerhieu.emojicon.f {

    /**
     * Request code for the edit screen. onActivityResult compares against this static field
     * through this.requestCode, because the method parameter of the same name hides it.
     */
    public static int requestCode = 1234;
    Dialog loadingDialog;
    Activity2 activity;
    int activityId;
    private SocialShareManager shareManager;
    private TextView nameText;
    private TextView costText;
    private TextView timeText;
    private TextView addressText;
    private TextView addressNameText;
    TextView infoText;
    TextView wholeText;
    TextView remarkText;
    private TextView infoItemText;
    private LinearLayout infoLayout;
    private TextView remarkItemText;
    private TextView organizerText;
    private TextView mobileText;
    private TextView weixinText;
    private TextView circleText;
    private TextView tencentText;
    private TextView sinaText;
    private TextView reportText;
    private PullToZoomScrollViewEx scrollView;
    private ImageView typeImage;
    TextView applyNumText;
    private ImageView shareImage;
    ImageView actionImage;
    private RelativeLayout mapLayout;
    private ImageView mapImage;
    private LinearLayout statusLayout;
    private TextView statusText;
    private ImageView statusImage;
    /**
     * Set only by refreshStatus. It decides whether the join bar is shown and whether taps on it
     * do anything.
     */
    private boolean statusEnabled;
    /**
     * Compared with dao.getUserId() when the apply count is tapped. It stays 0 unless something
     * outside the methods here assigns it.
     */
    int creatorId;
    private TextView pageIndicatorText;
    private ViewPager viewPager;
    double price;
    private ImageView sendButton;
    TextView commentItemText;
    LinearLayout commentItemLayout;
    private InputMethodManager inputMethodManager;
    View inputLayout;
    EditText messageInput;
    /**
     * No method here reads or writes this field.
     */
    int counter;
    private CheckBox emojiconToggle;
    private com.rockerhieu.emojicon.h emojiconFragment;
    private android.support.v4.app.FragmentManager fragmentManager;
    private View emojiconView;
    /**
     * Must be set before fillData or onPageSelected run, because both read its length.
     */
    String[] coverImages;
    int page = 1;
    boolean isLoading = false;
    ArrayList<Comment2> comments = new ArrayList<Comment2>();
    XListView commentList;
    CommentAdapter commentAdapter;
    TextView costDetailText;
    private CheckBox costDetailToggle;
    /**
     * Id of the comment being replied to. Opening the input through the comment row resets it to
     * 0, and sending attaches it only when it is non-zero.
     */
    int replyToId;
    TextView viewText;
    TextView commentWholeText;
    ImageView collectImage;
    View editButton;
    private LinearLayout commentLayout;
    /**
     * These two flags are recomputed by fetchData on every refresh and gate the cost dialog for
     * type 0 records.
     */
    private boolean expired = false;
    private boolean soldOut = false;
    private boolean showDialog;
    private String mobile;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        // register for the onEventMainThread callbacks below
        de.greenrobot.event.EventBus.getDefault().register(this);

        scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
        scrollView.setZoomEnabled(true);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenWidth = localDisplayMetrics.widthPixels;
        // The zoom header keeps a 4:3 ratio. For example, a 1080 px wide screen gives an 810 px
        // tall header.
        int mScreenHeight = (int)(mScreenWidth / 4.0F * 3);
        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenHeight);
        scrollView.setHeaderLayoutParams(headLayoutParams);

        bindViews();
        bindListeners();

        shareManager = SocialShareManager.getInstance();

        loadActivity();

        // A previously saved soft input height sizes the emoji panel, so it can take the
        // keyboard's place without the layout jumping. A stored value of 0 or less leaves the
        // layout height as it is.
        int emojiconHeight = dao.getSoftInputHeight();
        if (emojiconHeight > 0) {
            final ViewGroup.LayoutParams params = emojiconView.getLayoutParams();
            params.height = emojiconHeight;
            emojiconView.setLayoutParams(params);
        }

        final View entireLayout = findViewById(R.id.main);
        entireLayout.setOnTouchListener(this);
        inputLayout = findViewById(R.id.inputLayout);
        // The global layout listener watches the whole layout, which is the view whose size
        // changes when the keyboard opens or closes.
        entireLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, entireLayout));

        scrollView.setOnPullZoomListener(new LoadStateListener(this));

        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        // The scroll view requests focus first and the message input second, so the input ends up
        // holding focus.
        scrollView.requestFocus();
        messageInput.requestFocus();
    }

    private void bindViews() {
        typeImage = (ImageView)findViewById(R.id.img_activity_type);

        nameText = (TextView)findViewById(R.id.txt_activity_name);

        costText = (TextView)findViewById(R.id.txt_activity_cost);

        timeText = (TextView)findViewById(R.id.txt_activity_time);

        addressText = (TextView)findViewById(R.id.txt_activity_address);
        addressNameText = (TextView)findViewById(R.id.txt_activity_address_name);

        mapImage = (ImageView)findViewById(R.id.img_activity_map);

        infoText = (TextView)findViewById(R.id.txt_activity_info);

        wholeText = (TextView)findViewById(R.id.txt_activity_whole);

        remarkText = (TextView)findViewById(R.id.txt_activity_remark);

        remarkItemText = (TextView)findViewById(R.id.txt_activity_remark_item);

        organizerText = (TextView)findViewById(R.id.txt_activity_organizer);

        mobileText = (TextView)findViewById(R.id.txt_activity_mobile);

        weixinText = (TextView)findViewById(R.id.txt_share_weixin);

        circleText = (TextView)findViewById(R.id.txt_share_circle);

        tencentText = (TextView)findViewById(R.id.txt_share_tencent);

        sinaText = (TextView)findViewById(R.id.txt_share_sina);

        applyNumText = (TextView)findViewById(R.id.txt_activity_apply_num);

        reportText = (TextView)findViewById(R.id.txt_activity_report);

        infoItemText = (TextView)findViewById(R.id.txt_activity_info_item);
        infoLayout = (LinearLayout)findViewById(R.id.lay_activity_info);
        statusText = (TextView)findViewById(R.id.txt_activity_status);
        statusLayout = (LinearLayout)findViewById(R.id.lay_activity_status);
        commentLayout = (LinearLayout)findViewById(R.id.lay_activity_comment);
        statusImage = (ImageView)findViewById(R.id.img_activity_status);
        mapLayout = (RelativeLayout)findViewById(R.id.lay_activity_map);
        shareImage = (ImageView)findViewById(R.id.img_activity_share);
        actionImage = (ImageView)findViewById(R.id.img_activity_action);
        collectImage = (ImageView)findViewById(R.id.img_activity_collect);
        editButton = findViewById(R.id.img_activity_edit);

        // This lookup also runs in onCreate after bindViews; both lookups find the same view.
        inputLayout = findViewById(R.id.inputLayout);
        messageInput = (EditText)findViewById(R.id.et_message);
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        emojiconToggle = (CheckBox)findViewById(R.id.btn_emojicon);
        fragmentManager = getSupportFragmentManager();
        emojiconFragment = new com.rockerhieu.emojicon.h();
        emojiconView = findViewById(R.id.emojicon);

        sendButton = (ImageView)findViewById(R.id.comment_send);

        commentList = (XListView)findViewById(R.id.list_comment);

        commentWholeText = (TextView)findViewById(R.id.txt_comment_whole);
        commentItemText = (TextView)findViewById(R.id.txt_activity_comment_item);
        commentItemLayout = (LinearLayout)findViewById(R.id.lay_activity_comment_item);
        viewText = (TextView)findViewById(R.id.txt_activity_view);

        costDetailText = (TextView)findViewById(R.id.txt_cost_detail);
        costDetailToggle = (CheckBox)findViewById(R.id.img_extra);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        pageIndicatorText = (TextView)findViewById(R.id.txt_num);
    }

    private void bindListeners() {
        mapImage.setOnClickListener(this);
        infoText.setOnClickListener(this);
        wholeText.setOnClickListener(this);
        weixinText.setOnClickListener(this);
        circleText.setOnClickListener(this);
        tencentText.setOnClickListener(this);
        sinaText.setOnClickListener(this);
        applyNumText.setOnClickListener(this);
        reportText.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        mobileText.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        actionImage.setOnClickListener(this);
        commentLayout.setOnClickListener(this);

        findViewById(R.id.img_back).setOnClickListener(this);

        messageInput.setOnTouchListener(this);
        messageInput.addTextChangedListener(this);
        emojiconToggle.setOnCheckedChangeListener(this);
        // The emoji fragment is added and hidden in one commit, so checking the toggle later only
        // has to show it.
        fragmentManager.beginTransaction().add(R.id.emojicon, emojiconFragment).hide(emojiconFragment).commit();
        sendButton.setOnClickListener(this);
        findViewById(R.id.comment_cancel).setOnClickListener(this);

        commentWholeText.setOnClickListener(this);
        collectImage.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // The remark and the intro each get their own long-press handler, built around this
        // screen.
        remarkText.setOnLongClickListener(new CopyTitleLongClickListener(this));
        infoText.setOnLongClickListener(new CopyUrlLongClickListener(this));
    }

    private void loadActivity() {
        // A missing extra reads as 0, which is treated as "no such activity": the screen shows a
        // toast and closes without making a request.
        activityId = getIntent().getIntExtra("activityId", 0);
        showDialog = getIntent().getBooleanExtra("showDialog", false);
        if (activityId == 0) {
            showToast("该活动不存在");
            finish();
        } else {
            // The loading dialog is kept in a field so that code outside this method can dismiss
            // it after the request ends.
            loadingDialog = LoadingDialogFactory.create(ActivityDetailActivity.this, "信息加载中");
            loadingDialog.show();

            executeRequest(ApiRequests.getActivity(activityId, new ActivityDetailCallback(this),
                    new DetailLoadErrorCallback(this)));
        }
    }

    /**
     * Builds a dialog with a single copy item, which acts on the given TextView through
     * CopyTextDialogListener. The dialog can't be dismissed by tapping outside it.
     */
    public Dialog showCopyDialog(TextView textView) {
        Dialog dialog = new AlertDialog.Builder(this).setTitle("提示").setNegativeButton("取消", null)
                .setItems(new String[] {"复制"}, new CopyTextDialogListener(this, textView)).create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Copies the trimmed text with the older text-only clipboard API. info must not be null,
     * because trim is called on it.
     */
    public static void copyToClipboard(String info, Context context) {
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(info.trim());
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is 1-based, e.g. position 0 of 3 images reads "1/3". It depends on coverImages
        // being set before the pager can report a page.
        pageIndicatorText.setText((position + 1) + "/" + coverImages.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Expects activity and coverImages to be filled in first. It can run again on a reload, so every
     * branch sets both visibility and text instead of relying on defaults.
     */
    final void fillData() {
        // A new adapter is set on every call, so a reload rebuilds the pager and jumps back to the
        // first image.
        viewPager.setAdapter(new ImagePagerAdapter(this));
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);

        // A single image hides the indicator. Any other count shows it, starting at "1/" plus the
        // count; for example, 4 images read "1/4".
        if (coverImages.length == 1) {
            pageIndicatorText.setVisibility(View.GONE);
        } else {
            pageIndicatorText.setVisibility(View.VISIBLE);
            pageIndicatorText.setText("1/" + coverImages.length);
        }

        // The count and its label sit on two lines. The view is hidden while the count is 0, so it
        // can't be tapped to open an empty list.
        applyNumText.setText(activity.getMemberNum() + "\n已报名");
        if (activity.getMemberNum() == 0)
            applyNumText.setVisibility(View.GONE);
        else
            applyNumText.setVisibility(View.VISIBLE);

        organizerText.setText(activity.getTeamName());

        // Only an exact 0 reads as free. Any other value gets two decimals; for example, 12.5
        // shows as "￥ 12.50".
        if (activity.getCost() == 0.00) {
            costText.setText("免费");
        } else {
            costText.setText(String.format("￥ %.2f", activity.getCost()));
        }

        // The cost detail toggle and its text appear only when there is a description. Their
        // listener is attached only in that case.
        if (TextUtils.isEmpty(activity.getCostDesc())) {
            costDetailToggle.setVisibility(View.GONE);
            costDetailText.setVisibility(View.GONE);
        } else {
            costDetailToggle.setVisibility(View.VISIBLE);
            costDetailText.setText(activity.getCostDesc());
            costDetailText.setVisibility(View.VISIBLE);
            costDetailToggle.setOnCheckedChangeListener(new ToggleVisibilityListener(this));
        }

        nameText.setText(activity.getName());

        // The sport icon is found by resource name. For example, code "abc" looks up drawable
        // sport_abc_click2. getIdentifier returns 0 when no drawable has that name. A null code
        // leaves the previous image in place.
        String sportCode = dao.getStadiumTypeCode(activity.getSportId());
        if (sportCode != null) {
            int iconResource = getResources().getIdentifier(String.format(Locale.US, "sport_%s_click2", sportCode),
                    "drawable", getPackageName());
            typeImage.setImageResource(iconResource);
        }

        timeText.setText(activity.getTimeTxt());

        // With no place name, the main address line shows the plain address and the second line is
        // hidden. With a place name, the main line shows the name and the second line shows the
        // address when there is one.
        if (TextUtils.isEmpty(activity.getAddressName())) {
            addressText.setVisibility(View.GONE);
            addressNameText.setText(activity.getAddress());
        } else {
            if (TextUtils.isEmpty(activity.getAddress())) {
                addressText.setVisibility(View.GONE);
            } else {
                addressText.setVisibility(View.VISIBLE);
                addressText.setText(activity.getAddress());
            }
            addressNameText.setText(activity.getAddressName());
        }

        // Layout watching for the full-text link starts only when there is an intro to measure.
        if (TextUtils.isEmpty(activity.getIntro())) {
            infoLayout.setVisibility(View.GONE);
            infoItemText.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            infoItemText.setVisibility(View.VISIBLE);
            infoText.setText(activity.getIntro());
            watchWholeTextLayout();
        }

        if (TextUtils.isEmpty(activity.getRemark())) {
            remarkItemText.setVisibility(View.GONE);
            remarkText.setVisibility(View.GONE);
        } else {
            remarkText.setVisibility(View.VISIBLE);
            remarkItemText.setVisibility(View.VISIBLE);
            remarkText.setText(activity.getRemark());
        }

        // A latitude of exactly 0.0 counts as "no location". The map row then loses its clickable
        // background and icon, so onClick can't open the map with empty coordinates.
        if (activity.getLat() == 0.0) {
            mapLayout.setBackgroundResource(R.drawable.background_rectangle_white);
            mapLayout.setClickable(false);
            mapImage.setVisibility(View.GONE);
        } else {
            mapLayout.setBackgroundResource(R.drawable.clickable_bg);
            mapLayout.setClickable(true);
            mapImage.setVisibility(View.VISIBLE);
        }

        // Type 1 shows the phone number and every other type shows the contact info; "无" stands
        // in when the chosen field is empty.
        if (activity.getType() == 1) {
            if (TextUtils.isEmpty(activity.getTel())) {
                mobileText.setText("无");
            } else {
                mobileText.setText(activity.getTel());
            }
        } else {
            if (TextUtils.isEmpty(activity.getContactInfo())) {
                mobileText.setText("无");
            } else {
                mobileText.setText(activity.getContactInfo());
            }
        }

        // Only the value 1 counts as subscribed; any other value shows the plain icon.
        if (activity.getIsSubscribed() == 1) {
            collectImage.setImageResource(R.drawable.activity_collect_clicked);
        } else {
            collectImage.setImageResource(R.drawable.activity_collect);
        }

        // The status bar must be refreshed after the record changes, because onClick reads the
        // flags that it sets.
        refreshStatus();

        // Opens the share screen whenever the launching intent asked for it. This happens on every
        // fillData call, reloads included.
        if (showDialog) {
            startActivity(new Intent(this, ActivityShareActivity.class).putExtra("activityId", activity.getId()));
        }
    }

    private void watchWholeTextLayout() {
        // Adds a new EllipsisLayoutListener for wholeText on each call.
        wholeText.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsisLayoutListener(this));
    }

    private void refreshStatus() {
        // Show statuses 0 and 1 enable the join bar and 2 disables it. Any other value keeps the
        // previous setting, which starts as false.
        switch (activity.getShowStatus()) {
            case 0:
            case 1:
                setStatusEnabled(true);
                break;
            case 2:
                setStatusEnabled(false);
                break;
        }

        fetchData();
    }

    private void setStatusEnabled(boolean enabled) {
        statusEnabled = enabled;
    }

    /**
     * Only updates the join bar from data already held; it sends no request. A missing expire time
     * always reads as open. A past expire time wins over a full quota. Sold out needs an exact
     * match; for example, 20 members with a quota of 20 is sold out, and 19 is not.
     */
    public void fetchData() {
        if (statusEnabled) {
            statusLayout.setVisibility(View.VISIBLE);
            if (activity.getExpireTime() != null) {
                if (activity.getExpireTime().before(new Date())) {
                    expired = true;
                    soldOut = false;
                    statusText.setText("预订已截止");
                    statusImage.setVisibility(View.GONE);
                } else {
                    if (activity.getMemberNum() == activity.getPayQuota()) {
                        expired = false;
                        soldOut = true;
                        statusText.setText("已经卖完了");
                        statusImage.setVisibility(View.GONE);
                    } else {
                        expired = false;
                        soldOut = false;
                        statusText.setText("我要参加");
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.drawable.personal_plus);
                    }
                }
            } else {
                expired = false;
                soldOut = false;
                statusText.setText("我要参加");
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.personal_plus);
            }
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_activity_map:
                // The map screen gets coordinates, the address and the place name. This row is
                // clickable only when fillData saw a non-zero latitude.
                startActivity(new Intent(this, GeocoderActivity.class).putExtra("lat", activity.getLat())
                        .putExtra("lon", activity.getLng()).putExtra("address", activity.getAddress())
                        .putExtra("address_name", activity.getAddressName()));
                break;
            case R.id.txt_activity_info:
                new CopyableTextDialog(this, activity).show();
                break;
            case R.id.txt_activity_mobile:
                // Only type 1 records open the dialer, with the number prefilled. ACTION_DIAL does
                // not place the call. Other types ignore the tap.
                if (activity.getType() == 1) {
                    Uri uri = Uri.parse("tel:" + activity.getTel());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                }
                break;
            case R.id.txt_share_weixin:
                shareManager.shareActivity(activity, SHARE_MEDIA.WEIXIN, false);
                break;
            case R.id.txt_share_circle:
                shareManager.shareActivity(activity, SHARE_MEDIA.WEIXIN_CIRCLE, false);
                break;
            case R.id.txt_share_tencent:
                shareManager.shareActivity(activity, SHARE_MEDIA.QQ, false);
                break;
            case R.id.txt_share_sina:
                shareManager.shareActivity(activity, SHARE_MEDIA.SINA, false);
                break;
            case R.id.txt_comment_whole:
                startActivity(new Intent(this, ActivityCommentActivity.class).putExtra("activityId", activityId));
                break;
            case R.id.txt_activity_report:
                // The report tap only shows a notice dialog; no request is sent here.
                new NoticeDialog2(this, "举报成功", "我们会尽快处理你的举报！", new DismissListener(this)).show();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.lay_activity_status:
                // Type 0 needs a login, and then opens the cost dialog only while the record is
                // neither sold out nor expired; otherwise the tap does nothing. Type 1 shows
                // contact details. Type 2 asks before going to the external sign-up page named by
                // getSigningUrlName. Any other type does nothing.
                if (statusEnabled) {
                    switch (activity.getType()) {
                        case 0:
                            if (dao.hasLoginInfo()) {
                                if (!soldOut && !expired) {
                                    showCostDialog();
                                }
                            } else {
                                showToast("请先登录再操作");
                                startActivity(new Intent(this, LoginActivity.class));
                            }
                            break;
                        case 1:
                            showContactDialog();
                            break;
                        case 2:
                            new ConfirmDialog(this, "参加此活动", "需要前往" + activity.getSigningUrlName() + "操作", "前往",
                                    "取消", new WebPageOpenListener(this)).show();
                            break;
                    }
                }
                break;
            case R.id.lay_activity_comment:
                // Reset first, so that this entry point always starts a top-level comment and not
                // a reply.
                replyToId = 0;
                if (dao.hasLoginInfo()) {
                    messageInput.setText("");
                    messageInput.setHint("爱运动，讲礼貌，请文明发言...");
                    inputLayout.setVisibility(View.VISIBLE);
                    messageInput.requestFocus();
                    showCommentInput();
                } else {
                    showToast("请登录后再操作");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.img_activity_share:
                startActivity(new Intent(this, ActivityShareActivity.class).putExtra("activityId", activity.getId()));
                break;
            case R.id.img_activity_collect:
                if (dao.hasLoginInfo()) {
                    // Sends the current subscription flag together with the id. CollectCallback
                    // gets the result and IgnoreErrorCallback gets the failures.
                    executeRequest(ApiRequests.updateActivitySubscription(activity.getIsSubscribed(), activityId,
                            new CollectCallback(this), new IgnoreErrorCallback(this)));
                } else {
                    showToast("请登录后再操作");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.img_activity_edit:
                // Started for a result, so that a successful edit (RESULT_OK) closes this screen
                // through onActivityResult.
                startActivityForResult(new Intent(this, ActivityUpdateActivity.class).putExtra("activityId", activityId),
                        requestCode);
                break;
            case R.id.img_activity_action:
                ContactMenuHandler listener = new ContactMenuHandler(this);
                new MoreDialog(this, true, listener).show();
                break;
            case R.id.txt_activity_apply_num:
                // The clap list gets flag true only when the logged-in user matches creatorId.
                if (dao.getUserId() == creatorId) {
                    startActivity(new Intent(this, ClapListActivity.class).putExtra("activityId", activityId).putExtra(
                            "flag", true));
                } else {
                    startActivity(new Intent(this, ClapListActivity.class).putExtra("activityId", activityId).putExtra(
                            "flag", false));
                }
                break;
            case R.id.comment_cancel:
                // Unchecking the emoji toggle before hiding the keyboard makes hideKeyboard
                // collapse the emoji panel too.
                uncheckEmojicon();
                hideKeyboard();

                inputLayout.setVisibility(View.GONE);
                break;
            case R.id.comment_send:
                if (dao.hasLoginInfo()) {
                    showCommentInput();

                    // The send button is disabled before posting so that it can't be tapped twice.
                    // Empty input re-enables it at once. When a post is sent, both callbacks
                    // receive the button.
                    v.setClickable(false);
                    Editable messageBuffer = messageInput.getText();
                    // Any non-empty text is posted, including text made only of spaces.
                    if (messageBuffer.length() > 0) {
                        Comment2 comment = new Comment2();
                        comment.setActivityId(activityId);
                        comment.setContent(messageBuffer.toString());
                        if (replyToId != 0) comment.setToId(replyToId);

                        // This request goes through DzApplication.addRequest, not executeRequest
                        // as the other requests here do.
                        DzApplication.addRequest(ApiRequests.createActivityComment(comment, activityId,
                                new CommentPostCallback(this, v), new CommentPostErrorCallback(this, v)));
                    } else {
                        v.setClickable(true);
                        showToast("当前内容为空");
                    }
                } else {
                    showToast("请登录后再操作");
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    private void showContactDialog() {
        // The number shown follows the same type rule as the mobile row. The contact name falls
        // back to the team name when there is no linkman.
        if (activity.getType() == 1)
            mobile = activity.getTel();
        else
            mobile = activity.getContactInfo();
        if (TextUtils.isEmpty(activity.getLinkman()))
            name = activity.getTeamName();
        else
            name = activity.getLinkman();

        final Dialog dialog = new ContactDialog(this, name, mobile, new DialNumberListener(this));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.CustomAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The dialog is anchored to the bottom edge with a large negative y offset and a custom
        // animation. Tapping outside it closes it.
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    final void showCostDialog() {
        // The cost dialog gets the unit cost and the minimum pay quantity. PriceChangeHandler
        // receives its result.
        final Dialog dialog = new CostDialog(this, new PriceChangeHandler(this), activityId, activity.getCost(),
                activity.getMinPayQuantity());
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.CustomAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    void showPayDialog(String name) {
        // The name given here is passed on to PayMethodHandler together with this screen.
        final Dialog dialog = new PayDialog(this, new PayMethodHandler(this, name));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.CustomAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A Stub event reloads the record through the same path as onCreate, loading dialog included.
     */
    public void onEventMainThread(Stub stub) {
        loadActivity();
    }

    public void onEventMainThread(Spacer spacer) {
        finish();
    }

    /**
     * A Label event opens the pay dialog, using the label's text as the name.
     */
    public void onEventMainThread(Label label) {
        showPayDialog(label.getText());
    }

    @Override
    public void onBackPressed() {
        // Back first closes the emoji panel while keeping the input open. A second back then hides
        // the input. Only after that does back leave the screen.
        if (emojiconView.getVisibility() == View.VISIBLE) {
            uncheckEmojicon();
            hideKeyboard();
        } else if (inputLayout.getVisibility() == View.VISIBLE) {
            uncheckEmojicon();
            hideKeyboard();
            inputLayout.setVisibility(View.GONE);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. Any other result leaves the screen open.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    public void showCommentInput() {
        // The emoji panel area stays visible at keyboard height while the keyboard shows.
        // Unchecking the toggle when it is already unchecked does not call onCheckedChanged again,
        // which prevents a loop with its unchecked branch.
        emojiconView.setVisibility(View.VISIBLE);
        emojiconToggle.setChecked(false);
        messageInput.requestFocus();
        inputMethodManager.showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
    }

    public void hideEmojicon() {
        // Sets the panel to VISIBLE and unchecks the toggle, the same as the first two steps of
        // showCommentInput.
        emojiconView.setVisibility(View.VISIBLE);
        emojiconToggle.setChecked(false);
    }

    public void updateEmojiconVisibility() {
        if (emojiconToggle.isChecked()) {
            emojiconView.setVisibility(View.VISIBLE);
        } else {
            emojiconView.setVisibility(View.GONE);
        }
    }

    public void setEmojiconHeight(int newHeight) {
        // Any height is stored, including 0 or less, but only a positive height resizes the panel.
        // So a closed keyboard doesn't collapse it.
        dao.setSoftInputHeight(newHeight);
        if (newHeight > 0) {
            final ViewGroup.LayoutParams params = emojiconView.getLayoutParams();
            params.height = newHeight;
            emojiconView.setLayoutParams(params);
        }
    }

    public void hideKeyboard() {
        // The panel's visibility is settled from the toggle before the keyboard hides: it stays
        // visible only while the toggle is checked.
        updateEmojiconVisibility();
        inputMethodManager.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }

    public void uncheckEmojicon() {
        emojiconToggle.setChecked(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            // Touching the message input reopens the keyboard and unchecks emoji mode. Other views
            // routed here, such as the whole layout, only fall through to the screen's default
            // touch handling.
            case R.id.et_message:
                showCommentInput();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send icon tracks whether the input is empty. Sending is still checked separately in
        // onClick.
        if (TextUtils.isEmpty(s)) {
            sendButton.setImageResource(R.drawable.comment_send_disabled);
        } else {
            sendButton.setImageResource(R.drawable.comment_send_normal);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.equals(emojiconToggle)) {
            // Checking the toggle hides the keyboard; the panel stays visible because the toggle
            // is already checked. The panel is sized to the stored keyboard height and the emoji
            // fragment is shown. Unchecking hides the fragment and brings the keyboard back.
            if (isChecked) {
                hideKeyboard();

                int emojiconHeight = dao.getSoftInputHeight();
                if (emojiconHeight > 0) {
                    final ViewGroup.LayoutParams params = emojiconView.getLayoutParams();
                    params.height = emojiconHeight;
                    emojiconView.setLayoutParams(params);
                }
                emojiconView.setVisibility(View.VISIBLE);

                fragmentManager.beginTransaction().show(emojiconFragment).commit();
            } else {
                fragmentManager.beginTransaction().hide(emojiconFragment).commit();
                showCommentInput();
            }
        }
    }

    @Override
    public EditText k() {
        return messageInput;
    }
}
