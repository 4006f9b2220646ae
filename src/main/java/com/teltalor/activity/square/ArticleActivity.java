/*
 * Shows one article in a video-capable web view above a comment bar that switches between the soft
 * keyboard and an emoji panel. onCreate checks articleId, requests the article data, wires the web
 * view, and then wires the comment input. The emoji panel's height comes from the soft-input
 * height kept in preferenceDao, and markReady updates that height. The toggle checkbox, the emoji
 * fragment and the keyboard drive each other through onCheckedChanged, fetchData and hideKeyboard.
 * Comment counts are updated from EventBus Level events, and sending a comment needs a ready
 * session.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.event.Level;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.ArticleComment;
import com.teltalor.model.Topic;
import com.teltalor.model.UserProfile;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.VideoEnabledWebChromeClient;
import com.teltalor.view.VideoEnabledWebView;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Date;
import java.sql.Time;

public class ArticleActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener, com.rockerhieu.emojicon.f {
    /**
     * Holds the article whose comment number is rewritten on each Level event.
     */
    Topic articleInfo;

    TextView commentCountText;

    UserProfile userInfo;

    private TextView userNameText;

    private ImageView sendButton;

    View inputLayout;

    private int articleId;

    private View dividerView, bottomBar;
    private SocialShareManager appConfig;

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter())
            .create();
    VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient videoChromeClient;

    private CheckBox emojiconToggle;
    private View emojiconContainer;
    EditText messageEditText;
    private android.support.v4.app.FragmentManager fragmentManager;
    private com.rockerhieu.emojicon.h emojiconFragment;
    private InputMethodManager inputMethodManager;
    DataManager preferenceDao;
    private ImageView userAvatarView;

    TextView timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appConfig = SocialShareManager.getInstance();
        setContentView(R.layout.article);
        // Registration happens before the articleId check, so it also runs when the activity
        // finishes right away.
        EventBus.getDefault().register(this);
        articleId = getIntent().getIntExtra("articleId", 0);
        if (articleId == 0) {
            Toast.makeText(this, "该草根谈不存在", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            final TextView titleText = (TextView)findViewById(R.id .title_text);
            titleText.setText("详情");
            TextView actionButton = (TextView)findViewById(R.id .action);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("分享");
            actionButton.setOnClickListener(this);
            // Despite the method name, this sends the request for the article itself, keyed by
            // articleId.
            loadComments();
            webView = (VideoEnabledWebView)findViewById(R.id .webView);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

            //Initialize the VideoEnabledWebChromeClient and set event handlers
            View nonVideoLayout = findViewById(R.id .nonVideoLayout);
            ViewGroup videoLayout = (ViewGroup)findViewById(R.id .videoLayout);
            View loadingView = new View(this);
            videoChromeClient = new ArticleWebChromeClient(this, nonVideoLayout, videoLayout, loadingView, webView);

            videoChromeClient.setFullscreenListener(new FullscreenToggleListener(this));
            webView.setWebChromeClient(videoChromeClient);

            Dialog loadingDialog = LoadingDialogFactory.create(this, "加载中");
            webView.setWebViewClient(new ArticleWebViewClient(this, loadingDialog));
            webView.loadUrl(String.format("%s/articles/%d.html?source=sportsapp", ApiRequests.getShareHost(), articleId));
            userAvatarView = (ImageView)findViewById(R .id .userAvatar);
            dividerView = findViewById(R.id .dip);
            userNameText = (TextView)findViewById(R .id .userName);
            timeText = (TextView)findViewById(R .id .time);
            bottomBar = findViewById(R .id .bottom);
            commentCountText = (TextView)findViewById(R .id .comment);
            commentCountText.setOnClickListener(this);
            findViewById(R.id .comment_cancel).setOnClickListener(this);
            sendButton = (ImageView)findViewById(R .id .comment_send);
            sendButton.setOnClickListener(this);
            findViewById(R.id .writeComment).setOnClickListener(this);
            fragmentManager = getSupportFragmentManager();
            inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            emojiconFragment = new com.rockerhieu.emojicon.h();
            // The fragment is added and hidden in one transaction, so the panel starts hidden
            // until the toggle is checked.
            fragmentManager.beginTransaction().add(R.id .emojicon, emojiconFragment).hide(emojiconFragment).commit();
            messageEditText = (EditText)findViewById(R.id .et_message);
            messageEditText.setOnTouchListener(this);
            messageEditText.addTextChangedListener(this);
            emojiconContainer = findViewById(R.id .emojicon);
            preferenceDao = DataManager.getInstance();
            // Only a positive stored height resizes the panel, and 0 or a negative value keeps the
            // layout's own height.
            int softInputHeight = preferenceDao.getSoftInputHeight();
            if (softInputHeight > 0) {
                ViewGroup.LayoutParams layoutParams = emojiconContainer.getLayoutParams();
                layoutParams.height = softInputHeight;
                emojiconContainer.setLayoutParams(layoutParams);
            }
            emojiconToggle = (CheckBox)findViewById(R.id .btn_emojicon);
            emojiconToggle.setOnCheckedChangeListener(this);

            final View rootView = findViewById(R.id .main);
            inputLayout = findViewById(R.id .inputLayout);
            // The root view's global layout changes are passed to KeyboardVisibilityListener,
            // together with the root view.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView));
        }
    }

    private void loadComments() {
        executeRequest(ApiRequests.getArticle(articleId, new ArticleInfoLoadCallback(this),
                        new ArticleLoadErrorCallback(this))
        );
    }

    /**
     * Reads userInfo, so userInfo must be set before this is called. The avatar is loaded with the
     * avatar display options. A type of 1 or more shows the divider, for example type 2 shows it
     * and type 0 hides it.
     */
    final void bindUserInfo() {
        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, userInfo.getAvatar()), userAvatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
        userNameText.setText(userInfo.getName());
        userNameText.setOnClickListener(new OpenAuthorProfileClickListener(this));
        userAvatarView.setOnClickListener(new OpenCommenterProfileClickListener(this));
        if (userInfo.getType() >= 1) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT, and is overwritten on every
     * configuration change.
     */
    int orientation = 1;
    boolean keyboardOpen = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        // Value 2 is ORIENTATION_LANDSCAPE, which closes the emoji panel, keyboard, input layout
        // and bottom bar. Returning to portrait restores only the bottom bar, and the input stays
        // hidden until writeComment is tapped.
        if (newConfig.orientation == 2) {
            uncheckEmojicon();
            hideKeyboard();
            inputLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else if (newConfig.orientation == 1) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView.onPause is called reflectively
        try
        {
            // Any reflection failure is only printed, so the activity keeps pausing normally.
            Method onPause = WebView.class.getMethod("onPause");
            onPause.invoke(webView);
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView.onResume is called reflectively
        try
        {
            // As in onPause, a lookup or invoke failure is printed and the resume continues.
            Method onResume = WebView.class.getMethod("onResume");
            onResume.invoke(webView);
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Notify the VideoEnabledWebChromeClient, and handle it ourselves if it doesn't handle it
        if (videoChromeClient.handleBackPressed()) {
            return;
        }

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With the emoji panel open, back only closes the panel and keyboard, and the input
            // layout stays visible.
            if (emojiconContainer.getVisibility() == View.VISIBLE) {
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
    }

    /**
     * Opens keyboard input: the emoji container is shown, the toggle is unchecked, and the soft
     * input is forced onto the message box. If the toggle was checked, the uncheck runs
     * onCheckedChanged, which calls fetchData again. By then the toggle is already false, so there
     * is no further repeat.
     */
    public void fetchData() {
        emojiconContainer.setVisibility(View.VISIBLE);
        emojiconToggle.setChecked(false);
        messageEditText.requestFocus();
        inputMethodManager.showSoftInput(messageEditText, InputMethodManager.SHOW_FORCED);
    }

    public void showEmojiconPanel() {
        emojiconContainer.setVisibility(View.VISIBLE);
        emojiconToggle.setChecked(false);
    }

    /**
     * Makes the container's visibility follow the toggle, so an unchecked toggle collapses the
     * panel.
     */
    public void syncEmojiconVisibility() {
        if (emojiconToggle.isChecked()) {
            emojiconContainer.setVisibility(View.VISIBLE);
        } else {
            emojiconContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the height even when it is 0 or negative, but resizes the panel only for a positive
     * height.
     */
    public void markReady(int height) {
        preferenceDao.setSoftInputHeight(height);
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = emojiconContainer.getLayoutParams();
            layoutParams.height = height;
            emojiconContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Visibility is synced before the keyboard is hidden, so closing the keyboard with an
     * unchecked toggle also removes the reserved panel space.
     */
    public void hideKeyboard() {
        syncEmojiconVisibility();
        inputMethodManager.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }

    /**
     * When the toggle was checked, this runs the unchecked branch of onCheckedChanged, which calls
     * fetchData and reopens the keyboard. That is why callers follow it with hideKeyboard.
     */
    public void uncheckEmojicon() {
        emojiconToggle.setChecked(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            // Touching the message box always switches to keyboard input, even while the emoji
            // panel is shown.
            case R.id .et_message:
                fetchData();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public EditText k() {
        return messageEditText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.equals(emojiconToggle)) {
            // Checking the toggle hides the keyboard, resizes the panel to the stored soft-input
            // height, and then shows the emoji fragment.
            if (isChecked) {
                hideKeyboard();
                int softInputHeight = preferenceDao.getSoftInputHeight();
                if (softInputHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = emojiconContainer.getLayoutParams();
                    layoutParams.height = softInputHeight;
                    emojiconContainer.setLayoutParams(layoutParams);
                }
                emojiconContainer.setVisibility(View.VISIBLE);
                fragmentManager.beginTransaction().show(emojiconFragment).commit();
            } else {
                fragmentManager.beginTransaction().hide(emojiconFragment).commit();
                fetchData();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty message gets the disabled send icon, and any other text gets the normal one.
        if (TextUtils.isEmpty(s)) {
            sendButton.setImageResource(R.drawable.comment_send_disabled);
        } else {
            sendButton.setImageResource(R.drawable.comment_send_normal);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id .comment_cancel:
                uncheckEmojicon();
                hideKeyboard();
                inputLayout.setVisibility(View.GONE);
                break;
            case R.id .comment_send:
                if (preferenceDao.isSessionReady()) {
                    // The button stays unclickable while the post is in flight, and both post
                    // callbacks receive v.
                    v.setClickable(false);
                    final Editable text = messageEditText.getText();
                    // Only the length is checked, so text made of spaces alone is still posted.
                    // Empty text re-enables the button at once.
                    if (text.length() > 0) {
                        ArticleComment reply = new ArticleComment();
                        reply.setArticleId(articleId);
                        reply.setContent(text.toString());
                        // The path uses articleId, so the article data need not have loaded.
                        // The comment body carries articleId.
                        DzApplication.addRequest(ApiRequests.createArticleComment(articleId, reply, new CommentPostSuccessCallback(this, v), new CommentPublishErrorCallback(this, v)));
                    } else {
                        v.setClickable(true);
                        Toast.makeText(this, "当前内容为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Without a ready session nothing is sent, and the login screen opens instead.
                    showToast("请登录后再操作");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id .comment:
                // Opens the full comment list for the same articleId.
                Intent intent = new Intent(this, ArticleCommentActivity.class);
                // This also uses articleId, so articleInfo need not be set.
                intent.putExtra("articleId", articleId);
                startActivity(intent);
                break;
            case R.id.writeComment:
                // Shows the input layout and moves focus to the message box before switching to
                // keyboard input.
                inputLayout.setVisibility(View.VISIBLE);
                messageEditText.requestFocus();
                fetchData();
                break;
        }
    }

    /**
     * The event's level is used as the new comment count, for example level 5 shows "5评论".
     */
    public void onEventMainThread(Level levels) {
        articleInfo.setCommentNum(levels.getLevel());
        commentCountText.setText(levels.getLevel() + "评论");
    }
}
