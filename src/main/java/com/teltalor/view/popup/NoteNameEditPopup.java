/*
 * Popup for editing the alias of the person shown in a PersonalInfoViewHolder, sized to
 * DataManager's content height. Saving rejects text containing any of three restricted substrings;
 * otherwise it queues updateFriendAlias, writes the new name into the holder's text view and
 * dismisses without waiting for the reply. NoteNameSaveCallback later stores the alias on the
 * matching Friend and posts an Alias event, while NoteNameNoopCallback ignores failures. The
 * constructor sets no text in the field, and restoreName fills it from the holder's current text
 * when the owner calls it.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.ground.PersonalInfoViewHolder;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.view.ClearEditText;

import java.util.Timer;

/**
 * 备注名编辑
 *
 */
public class NoteNameEditPopup extends PopupWindow implements View.OnClickListener {
	ClearEditText nameInput;
	View contentView;
	private TextView titleView, actionView;
	private TextView backView;
	/**
	 * Supplies the friend position used by both the request and NoteNameSaveCallback, plus the
	 * text view and the text used to show and restore the alias.
	 */
	PersonalInfoViewHolder personalPage;
	/**
	 * Stays null until ShowNoteKeyboardTask runs, about 500 ms after construction.
	 */
	InputMethodManager inputMethodManager;
	DataManager dataManager;
	public Context context;
	/**
	 * newName is set on each save tap and read later by NoteNameSaveCallback; currentName takes
	 * that value only after a successful reply.
	 */
	String currentName, newName;
	
	
	public NoteNameEditPopup(Context context, PersonalInfoViewHolder personalPage)
	{
		super(context);
		this.context = context;
		this.personalPage = personalPage;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.ground_personal_info_note_name, null);
		titleView = (TextView)contentView.findViewById(R.id.title_text);
		titleView.setText("编辑备注名");
		actionView = (TextView)contentView.findViewById(R.id.action);
		actionView.setText("保存");
		actionView.setOnClickListener(this);
		actionView.setVisibility(View.VISIBLE);
		backView = (TextView)contentView.findViewById(R.id.txt_back);
		backView.setText("取消");
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		nameInput = (ClearEditText)contentView.findViewById(R.id.changeYourName);
		nameInput.addTextChangedListener(new NoteNameWatcher(this, nameInput, 16, context));
		new Timer().schedule(new ShowNoteKeyboardTask(this), 500);
		dataManager = DataManager.getInstance();
		
		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(DataManager.getInstance().getContentHeight());
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	 @Override
     public void onClick(View v)
     {
             switch (v.getId())
             {
                     case R.id.txt_back:
                    // 键盘任务可能尚未执行
                    if(inputMethodManager != null && inputMethodManager.isActive()) {
                    	inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0); 
                     }
                    dismiss();
                    break;
                     case R.id.action:
                    	newName = nameInput.getText().toString();
                    	// Example: an entry containing any of the three restricted substrings only
                    	// shows a toast, and the popup stays open so the user can edit it.
                    	if(newName.contains("samplebrand") || newName.contains("samplebrandcn") || newName.contains("示例品牌")) {
                    		Toast.makeText(context, "昵称包含限制的字符，请修改", Toast.LENGTH_SHORT).show();
                    	}else {
                    		DzApplication.addRequest(ApiRequests.updateFriendAlias(dataManager.getUserId(), 
                    				personalPage.position, newName, 
                    				new NoteNameSaveCallback(this), 
                    				new NoteNameNoopCallback(this)));
	                    	// The page text is updated and the popup closed right after the
	                    	// request is queued, before any server reply arrives.
	                    	personalPage.textView.setText(newName);
	                    	dismiss();
                    	}
                    	          		
                     break;
             }
     }
	 
	 /**
	  * Looks nameInput up again from the layout and fills it from personalPage.text, which is also
	  * kept in currentName.
	  */
	 public void restoreName(){
		 nameInput = (ClearEditText)contentView.findViewById(R.id.changeYourName);
		 
		 currentName = personalPage.text;
		 // TextUtils.isEmpty is true for both null and empty, so a null text becomes an empty
		 // field.
		 if(!TextUtils.isEmpty(currentName)){
			 nameInput.setText(currentName);
		 }else {
			 nameInput.setText("");
		 }
	 }
}
