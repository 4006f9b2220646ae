/*
 * Builds a full-width popup that slides in from the bottom, edits one text value and sends it to
 * the server when the action button is tapped. The mode chosen at construction picks the title,
 * the line count and a LimitTextWatcher subclass, and later picks which ApiRequests call and which
 * save callback run. The save callbacks read inputField, targetView, context and dataManager
 * directly, so those fields stay package-visible, and all modes share one EditErrorCallback. A
 * Timer task shows the soft keyboard about 500 ms after construction and fills inputMethodManager,
 * which the cancel path checks for null.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 编辑昵称、运动宣言、团队名称或团队描述
 */
public class EditPopupWindow extends PopupWindow implements View.OnClickListener{

	/**
	 * Values 0 to 3 select the setup method and the save request. Any other value leaves the title
	 * and tip unset and makes the action button send nothing.
	 */
	private int mode;
	/**
	 * Read only in modes 2 and 3, which pass it to the group update requests; it stays 0 when the
	 * caller passes 0.
	 */
	private int teamId = 0;
	EditText inputField;
	Context context;
	private View contentView;
	private TextView tipView, titleView, actionView;
	private TextView backView;
	/**
	 * Stays null until ShowKeyboardTask runs, because that task is the only place it is assigned.
	 */
	InputMethodManager inputMethodManager;
	private Response.ErrorListener errorCallback = new EditErrorCallback(this);
	/**
	 * Created once per popup and filled only in modes 0 and 1, so repeated save taps overwrite the
	 * same key in this map.
	 */
	private Map<String, String> params = new HashMap<String, String>();
	/**
	 * View outside the popup that the save callbacks overwrite with the entered text once the
	 * server accepts it.
	 */
	TextView targetView;
	DataManager dataManager; 
	
	public EditPopupWindow(Context context, TextView targetView, int mode, String initValue, int teamId) {
		super(context);
		this.context = context;
		this.targetView = targetView;
		this.mode = mode;
		this.teamId = teamId;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.edit_layout, null);
		tipView = (TextView)contentView.findViewById(R.id.tips);
		titleView = (TextView)contentView.findViewById(R.id.title_text);
		actionView = (TextView)contentView.findViewById(R.id.action);
		backView = (TextView)contentView.findViewById(R.id.txt_back);
		backView.setText("取消");
		actionView.setText("保存");
		backView.setOnClickListener(this);
		actionView.setOnClickListener(this);
		actionView.setVisibility(View.VISIBLE);
		backView.setVisibility(View.VISIBLE);
		inputField = (EditText)contentView.findViewById(R.id.edit);
		dataManager = DataManager.getInstance();
		inputField.setText(initValue);
		// The task runs about 500 ms later on the Timer's own thread, not the UI thread, and only
		// then assigns inputMethodManager.
		new Timer().schedule(new ShowKeyboardTask(this), 500);
		switch(mode) {
		case 0:
			setupNicknameMode();
			break;
		case 1:
			setupSloganMode();
			break;
		case 2:
			setupTeamNameMode();
			break;
		case 3:
			setupDescriptionMode();
			break;
		}
		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(DataManager.getInstance().getContentHeight());
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}
	
	private void setupNicknameMode() {
		titleView.setText("编辑昵称");
		tipView.setText("输入你的昵称，不多于8个字");
		inputField.setLines(1);
		inputField.addTextChangedListener(new NicknameWatcher(this, inputField, 16));
	}
	
	private void setupDescriptionMode() {
		titleView.setText("团队描述");
		tipView.setText("团队描述不能少于5个字或者多于140个字");
		inputField.setLines(4);
		inputField.addTextChangedListener(new DescriptionWatcher(this, inputField, 280));
	}
	
	private void setupTeamNameMode() {
		titleView.setText("团队名称");
		tipView.setText("输入团队名称，不能少于2个字或者多于20个字");
		inputField.setLines(1);
		inputField.addTextChangedListener(new TeamNameWatcher(this, inputField, 40));
	}
	
	private void setupSloganMode() {
		titleView.setText("编辑运动宣言");
		tipView.setText("输入你的运动宣言，不多于30个字");
		inputField.setLines(4);
		inputField.addTextChangedListener(new SloganWatcher(this, inputField, 60));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.action:
				// Modes 2 and 3 enforce a minimum weight before sending. Modes 0 and 1 send
				// whatever is in the field, including an empty string.
				switch(mode) {
					case 0:
						params.put("name", inputField.getText().toString());
						DzApplication.addRequest(ApiRequests.updateUser(params, 
							new NicknameSaveCallback(this), errorCallback));
						break;
						
					case 1:
						params.put("slogan", inputField.getText().toString());
						DzApplication.addRequest(ApiRequests.updateUser(params, 
							new SloganSaveCallback(this), errorCallback));
						break;
						
					case 2:
						// Example: text with weight 3 only shows the too-short toast and sends
						// nothing, while weight 4 or more sends updateGroupName with teamId.
						if(StringUtils.getCharWeight(inputField.getText().toString()) < 4) {
						
							Toast.makeText(context, "团队名称不能少于2个字" , Toast.LENGTH_SHORT).show();
						} else {
							DzApplication.addRequest(ApiRequests.updateGroupName(teamId, inputField.getText().toString(), 
								new TeamNameSaveCallback(this), errorCallback));
						}
						break;
						
					case 3:
						// Same pattern with a minimum weight of 10; for example, weight 9 is
						// rejected locally and no request is made.
						if(StringUtils.getCharWeight(inputField.getText().toString()) < 10) {
							
							Toast.makeText(context, "团队描述不能少于5个字" , Toast.LENGTH_SHORT).show();
						} else {
							DzApplication.addRequest(ApiRequests.updateGroupSlogan(teamId, inputField.getText().toString(), 
								new DescriptionSaveCallback(this), errorCallback));
						}
						break;
				}
				break;
			case R.id.txt_back:
				// 键盘任务可能尚未执行
				if(inputMethodManager != null && inputMethodManager.isActive()) {
					inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0); 
				}

				// Cancel sends no request and discards the typed text.
				dismiss();
				break;
		}
	}
}
