/*
 * Provides a comment bar that alternates the soft keyboard with a child fragment of type h hosted
 * in the emojicon container. Text reaches the host only through the ReplyListener given to
 * setListener, which must be set before the first send. The toggle checkbox drives the swap:
 * checking hides the keyboard and shows the child fragment, and unchecking hides it and reopens
 * the keyboard. The container's height comes from the stored soft input height when that is
 * positive.
 */
package com.teltalor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.R;

/**
 * Comment and reply input with an emoji panel
 */
public class CommentInputFragment extends BaseFragment 
    implements View.OnClickListener, View.OnTouchListener,
    CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener, com.rockerhieu.emojicon.f{

    /**
     * Static, so it holds the last toggle state of any instance. In this class it is written only
     * in onCheckedChanged.
     */
    public static boolean emojiVisible;
    private ReplyListener listener;

    private EditText messageEdit;
    private com.rockerhieu.emojicon.h emojiFragment;
    private View emojiContainer;
    private TextView sendButton;
    private CheckBox emojiToggle;
    
    private android.support.v4.app.FragmentManager childFragments;
    private InputMethodManager inputManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.reply, null);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The child fragment is added already hidden, so the later show and hide transactions in
        // onCheckedChanged find it in the child manager.
        childFragments = getChildFragmentManager();
        inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        emojiFragment = new com.rockerhieu.emojicon.h();
        childFragments.beginTransaction()        
                .add(R.id.emojicon, emojiFragment)
                .hide(emojiFragment)
                .commit();
        
        messageEdit = (EditText) view.findViewById(R.id.et_message);
        messageEdit.setHint("评论");
        messageEdit.setOnTouchListener(this);
        messageEdit.setOnEditorActionListener(this);
        sendButton = (TextView) view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        emojiContainer = view.findViewById(R.id.emojicon);
        // A stored height of 0 or less leaves the layout's own height in place. setEmojiHeight
        // stores new values.
        int emojiHeight = daoManager.getSoftInputHeight();
        if (emojiHeight > 0) {
            ViewGroup.LayoutParams params = emojiContainer.getLayoutParams();
            params.height = emojiHeight;
            emojiContainer.setLayoutParams(params);

        }
        emojiToggle = (CheckBox)view.findViewById(R.id.btn_emojicon);
        emojiToggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                Editable editable = messageEdit.getText();
                // Empty text only shows a toast. Sent text is cleared, and input is hidden only
                // when a focused view with a window token exists.
                if(editable.length() > 0){
                    listener.onMessageSent(editable.toString());
                    messageEdit.setText("");
                    if (getActivity().getCurrentFocus()!= null
                        && getActivity().getCurrentFocus().getWindowToken() != null) {
                        inputManager.hideSoftInputFromInputMethod (
                                getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }else{
                    showToast("当前内容为空");
                }
                break;

            default:
                break;
        }
    }
        
    @Override
    public void onPause() {
        super.onPause();
        // Every pause hides the keyboard and resets the container's visibility from the toggle.
        hideKeyboard();
    }

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    /**
     * An empty message restores the plain comment hint, while any other text becomes a reply hint
     * and opens the keyboard. Both paths focus the box, and both need onViewCreated to have set
     * messageEdit.
     */
    public void setReplyTo( String message ) {
        if( "".equals( message ) ) {
            messageEdit.setHint( "评论" );
        } else {
            messageEdit.setHint( String.format( "回复:%s", message ) );

            showKeyboard();
        }

        messageEdit.requestFocus();
    }
    
    /**
     * Uses the same hint rule as setReplyTo but neither opens the keyboard nor moves focus.
     */
    public void setHintText( String message ) {
        if( "".equals( message ) ) {
            messageEdit.setHint( "评论" );
        } else {
            messageEdit.setHint( String.format( "回复:%s", message ) );
        }
    }
    
    /**
     * If the toggle was checked, setChecked(false) fires onCheckedChanged, which hides the child
     * fragment and calls this method again. The second setChecked changes nothing, so the
     * recursion stops.
     */
    public void showKeyboard() {
        emojiContainer.setVisibility(View.VISIBLE);
        emojiToggle.setChecked(false);
        inputManager.showSoftInput(messageEdit, InputMethodManager.SHOW_FORCED);
    }
    
    public void showEmojiPanel() {
        emojiContainer.setVisibility(View.VISIBLE);
        emojiToggle.setChecked(false);
    }
    
    public void syncEmojiVisibility() {
        if (emojiToggle.isChecked()) {
            emojiContainer.setVisibility(View.VISIBLE);
        } else {
            emojiContainer.setVisibility(View.GONE);
        }
    }
    
    /**
     * Persists the height before touching the view, so later toggles and new instances read it.
     * Layout params are reassigned only when the height differs.
     */
    public void setEmojiHeight(int height) {
        daoManager.setSoftInputHeight(height);
        ViewGroup.LayoutParams params = emojiContainer.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            emojiContainer.setLayoutParams(params);
        }
    }
    
    /**
     * A checked toggle keeps the container visible; otherwise it becomes GONE. The keyboard is
     * then hidden from the edit box's window.
     */
    public void hideKeyboard() {
        if (emojiToggle.isChecked()) {
            emojiContainer.setVisibility(View.VISIBLE);
        } else {
            emojiContainer.setVisibility(View.GONE);
        }
        inputManager.hideSoftInputFromWindow(
                messageEdit.getWindowToken(),
                0);
    }

    public void resetEmojiToggle() {
        emojiToggle.setChecked(false);
    }

    public void clearInput() {
        messageEdit.setText("");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.et_message:
                showKeyboard();
                break;
            default:
                break;
        }

        // Returning false lets the touch still reach the EditText's own handling.
        return false;
    }
    
    @Override
    public EditText k() {
        return messageEdit;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEND sends, by reusing onClick with the send button. Returning true
        // consumes every other action too.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                onClick(sendButton);
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        emojiVisible = isChecked;
        // When checked, the container is sized from a positive stored height before the child
        // fragment is shown. When unchecked, the fragment is hidden before showKeyboard runs.
        if (emojiVisible) {
            
            hideKeyboard();
            
            int height = daoManager.getSoftInputHeight();
            if (height > 0) {
                ViewGroup.LayoutParams params = emojiContainer.getLayoutParams();
                params.height = height;
                emojiContainer.setLayoutParams(params);
            }
            emojiContainer.setVisibility(View.VISIBLE);

            childFragments.beginTransaction()
                    .show(emojiFragment)
                    .commit();
        } else {
            childFragments.beginTransaction()        
                    .hide(emojiFragment)
                    .commit();
            showKeyboard();
        }
    }
}
