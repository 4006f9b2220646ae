/*
 * Gathers the fields from several sources and sends them in one updateUser call from submit.
 * Gender comes through onCheckedChanged, and the city through cityPicker after a region list
 * request. Sports arrive as an IntList event on EventBus, which the activity only receives between
 * onCreate and onDestroy. submit checks name weight, gender and city in that order and stops with
 * a toast at the first failure. Only after all three pass does it show loadingDialog and queue the
 * request, whose reply goes to RegisterDataCallback or RegisterIgnoreErrorCallback.
 */
package com.teltalor.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.sport.RegisterSportActivity;
import com.teltalor.adapter.SportIconAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.IntList;
import com.teltalor.gallery.PickPhotoDialog;
import com.teltalor.util.StringUtils;
import com.teltalor.view.dialog.ConfirmDialog3;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.teltalor.view.popup.CityPicker;
import com.teltalor.view.popup.CityPickerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic information of an account first logged in with a third-party platform: name, city,
 * gender, avatar and sports, as register.RegisterBasicInfoFragment asks them at registration.
 * They are saved on the account, which then loads and finishes with RESULT_OK.
 */
public class ThirdRegisterInfoActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TextView nameView;
	private TextView cityView;
	private TextView noSportView;
	private LinearLayout haveSportLayout;
	private GridView sportGrid;
	ImageView headView;
	RelativeLayout sportLayout;
	/**
	 * Built in onCreate around cityView; submit reads its selectedRegionId as region_id.
	 */
	CityPicker cityPicker;
	/**
	 * Only assigned in submit after validation passes, so it is null before the first such submit.
	 */
	Dialog loadingDialog;

	/** Stays "" and is sent that way if no avatar is picked. */
	String avatarUrl = "";
	/**
	 * Starts empty, so submitting without visiting the sport screen omits sport_ids.
	 */
	private String sportIds = "";
	/** -1 until a gender is chosen; then 1 male, 0 female. */
	private short gender = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_basic_information);
		((TextView) findViewById(R.id.title_text)).setText("基本信息");
		TextView actionButton = (TextView) findViewById(R.id.action);
		actionButton.setText("完成");
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(this);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		headView = (ImageView) findViewById(R.id.head);
		headView.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.yourName);
		// The platform's screen name is offered as the name.
		nameView.setText(dao.getUser().getName());
		cityView = (TextView) findViewById(R.id.yourCity);
		cityView.setOnClickListener(this);
		// cityView is handed to the picker; submit treats empty cityView text as no city chosen.
		cityPicker = CityPickerFactory.create(this, cityView, 2);
		((RadioGroup) findViewById(R.id.select_boy_or_girl)).setOnCheckedChangeListener(this);
		noSportView = (TextView) findViewById(R.id.no_sport);
		noSportView.setOnClickListener(this);
		haveSportLayout = (LinearLayout) findViewById(R.id.have_sport);
		sportLayout = (RelativeLayout) findViewById(R.id.sport);
		sportLayout.setOnClickListener(this);
		sportGrid = (GridView) findViewById(R.id.gridView);
		sportGrid.setOnTouchListener(new RegisterTouchListener(this));
		findViewById(R.id.pop).setOnTouchListener(new RegisterKeyboardHideListener(this,
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)));
		// Registration lets onEventMainThread receive the IntList; onDestroy unregisters so the
		// bus stops holding this activity.
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves gender unchanged, so it stays -1 until male or female is checked.
		if (checkedId == R.id.male) {
			gender = 1;
		} else if (checkedId == R.id.female) {
			gender = 0;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			// The title-bar back button and the system back key both ask for confirmation, but
			// with different listeners: RegisterDialogCancelListener here,
			// RegisterDialogDismissListener in onBackPressed.
			new ConfirmDialog3(this, "要放弃填写基本信息吗？", new RegisterDialogCancelListener(this)).show();
			break;
		case R.id.action:
			submit();
			break;
		case R.id.head:
			// The picked photo is handed to AvatarPickListener.
			PickPhotoDialog.newInstance(1, 1, 450, 450, new AvatarPickListener(this))
					.show(getSupportFragmentManager(), "PickPhotoDialogFragment");
			break;
		case R.id.yourCity:
			// The picker is shown at once, without waiting for the region list; RegionListCallback
			// or RegionListErrorCallback receives the reply.
			executeRequest(ApiRequests.getRegionList(1, new RegionListCallback(this), new RegionListErrorCallback(this)));
			cityPicker.show();
			break;
		case R.id.sport:
		// Both the sport row and the no-sport hint fall through to the same screen.
		case R.id.no_sport:
			startActivity(new Intent(this, RegisterSportActivity.class));
			break;
		}
	}

	private void submit() {
		String name = nameView.getText().toString();
		// The weight limit of 16 goes with a message of 1-8 characters, so a weight of 17 is
		// rejected.
		int length = StringUtils.getCharWeight(name);
		if (length < 1 || length > 16) {
			showToast("昵称必须在1-8个字之内");
		} else if (gender == -1) {
			showToast("请选择性别");
		} else if (TextUtils.isEmpty(cityView.getText())) {
			// TextUtils.isEmpty treats null text and empty text alike.
			showToast("请选择城市");
		} else {
			loadingDialog = LoadingDialogFactory.create(this, "正在保存...");
			loadingDialog.show();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("name", name);
			params.put("gender", gender);
			// The cityView check is the only guard that the picker has a selection.
			params.put("region_id", cityPicker.selectedRegionId);
			params.put("avatar", avatarUrl);
			// Sports are optional, as at registration; updateUser takes no empty list.
			if (!sportIds.isEmpty()) {
				params.put("sport_ids", sportIds);
			}
			// Nothing in submit waits for the reply; the callbacks receive this activity to act on
			// the result.
			executeRequest(ApiRequests.updateUser(params, new RegisterDataCallback(this), new RegisterIgnoreErrorCallback(this)));
		}
	}

	/** The sports picked in RegisterSportActivity. */
	public void onEventMainThread(IntList intList) {
		// Exactly one of the hint and the grid layout is visible: the hint for an empty list, the
		// grid otherwise.
		noSportView.setVisibility(intList.getValues().isEmpty() ? View.VISIBLE : View.GONE);
		haveSportLayout.setVisibility(intList.getValues().isEmpty() ? View.GONE : View.VISIBLE);
		// "[1, 2, 3]" -> "1,2,3"
		sportIds = intList.getValues().toString().replace(" ", "");
		// An empty list prints as "[]", which this trims to "", so submit leaves sport_ids out.
		sportIds = sportIds.substring(1, sportIds.length() - 1);
		// A new adapter is set on every event, replacing the previous selection.
		sportGrid.setAdapter(new SportIconAdapter(this, intList.getValues()));
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the activity closes only if the dialog's
		// listener closes it.
		new ConfirmDialog3(this, "要放弃填写基本信息吗？", new RegisterDialogDismissListener(this)).show();
	}
}
