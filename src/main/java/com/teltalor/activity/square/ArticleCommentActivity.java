/*
 * Lists an article's comments 20 per page in an XListView and posts new comments or replies from a
 * CommentInputFragment. f() loads page 1, g() asks for page + 1, and callbacks handle the results.
 * setReplyTo stores a target comment id that onMessageSent attaches to the next post. Back and
 * list drags close the input. A loading dialog is shown as soon as the activity is created.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.adapter.CommentListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.CommentInputFragment;
import com.teltalor.fragment.ReplyListener;
import com.teltalor.model.ArticleComment;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

import me.maxwin.view.XListView;

public class ArticleCommentActivity extends BaseActivity implements View.OnTouchListener, ReplyListener, me.maxwin.view.a_2, me.maxwin.view.b_2 {
    XListView listView;
    CommentListAdapter adapter;
    CommentInputFragment replyFragment;
    Dialog loadingDialog;
    private int articleId;
    ArrayList<ArticleComment> comments = new ArrayList<ArticleComment>();
    boolean loading = false;
    Handler handler = new Handler();
    /**
     * A value of 0 means the next comment is not a reply, and any other value becomes the
     * comment's toId.
     */
    private int replyToId = 0;
    /**
     * The last loaded page number, where g() requests page + 1, for example page 1 leads to a
     * request for page 2.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout .comment);
        loadingDialog = LoadingDialogFactory.create(this, "信息加载中");
        loadingDialog.setOnCancelListener(new CommentCancelListener(this));
        // The dialog is shown before the id check, so an invalid id also shows it briefly before
        // finishing.
        loadingDialog.show();
        articleId = getIntent().getIntExtra("articleId", 0);
        if (articleId == 0) {
            showToast("数据错误");
            finish();
        } else {
            final TextView titleText = (TextView)findViewById(R .id .title_text);
            titleText.setText("评论");
            listView = (XListView)findViewById(R .id .myCommentList);
            listView.setPullRefreshEnable(this);

            adapter = new CommentListAdapter(this, comments, new CommentActionListener(this));

            replyFragment = new CommentInputFragment();
            getSupportFragmentManager().beginTransaction().add(R .id .reply, replyFragment).commit();
            replyFragment.setListener(this);

            final RelativeLayout rootView = (RelativeLayout)findViewById(R .id .main);
            listView.setOnTouchListener(this);
            findViewById(R.id.main).setOnTouchListener(this);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new CommentKeyboardListener(this, rootView));

            // A dismiss listener is attached only when autoComment is 1, and any other value
            // leaves dismissal without an action.
            if (getIntent().getIntExtra("autoComment", 0) == 1) {
                loadingDialog.setOnDismissListener(new ArticleCommentDialogDismissListener(this));
            }

            // Starts the first page request when the activity is created.
            f();
        }
    }

    /**
     * Passing ("", 0) clears both the shown reply name and the target id.
     */
    public void setReplyTo(String uName, int replyToId) {
        replyFragment.setReplyTo(uName);
        this.replyToId = replyToId;
    }

    @Override
    public void f() {
        executeRequest(ApiRequests.getArticleComments(articleId, 1, 20, new CommentListLoadCallback(this),
                        new CommentListErrorCallback(this))
        );
    }

    @Override
    public void g() {
        executeRequest(ApiRequests.getArticleComments(articleId, page + 1, 20, new CommentListLoadMoreCallback(this),
                        new ArticleCommentErrorListener(this))
        );
    }

    final void hideReplyPanel() {
        replyFragment.hideKeyboard();
    }

    @Override
    public void onMessageSent(String message) {
        final ArticleComment comment = new ArticleComment();
        comment.setArticleId(articleId);
        comment.setContent(message);
        // toId is left unset for top-level comments.
        if (replyToId != 0) {
            comment.setToId(replyToId);
        }
        // The request is always built, but it is sent only when the session is ready, and
        // otherwise the login screen opens.
        com.android.volley.Request request = ApiRequests.createArticleComment(articleId, comment, new ArticleCommentSuccessListener(this),
                new CommentReplyErrorCallback(this));
        if (dao.isSessionReady()) {
            executeRequest(request);
        } else {
            showToast("请先登录再操作");
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    @Override
    public void onBackPressed() {
        replyFragment.hideKeyboard();
        // With a reply target set, back clears the target and stays on the page, so a second back
        // press leaves.
        if (replyToId != 0) {
            setReplyTo("", 0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only drag moves on the list or root reset the emoji toggle and close the keyboard, and
        // taps pass through unchanged.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            replyFragment.resetEmojiToggle();
            replyFragment.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }
}
