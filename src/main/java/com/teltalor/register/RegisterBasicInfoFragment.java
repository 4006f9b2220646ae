/*
 * Final registration step. It gathers nickname, city, gender, avatar and sports, then submits them
 * with the email, mobile and password taken from the fragment arguments. The text watcher and
 * gender group keep name, city and gender current and call updateSubmitState, which turns the
 * Complete button white once all three are set. Sports arrive as IntList events on the EventBus
 * registered in onViewCreated and unregistered in onDestroyView. The register request reports back
 * through LoginCheckCallback and RegisterErrorCallback.
 */
package com.teltalor.register;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.sport.RegisterSportActivity;
import com.teltalor.adapter.SportIconAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.IntList;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.gallery.PickPhotoDialog;
import com.teltalor.util.StringUtils;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.teltalor.view.popup.CityPicker;
import com.teltalor.view.popup.CityPickerFactory;

import java.util.HashMap;
import java.util.Map;

public class RegisterBasicInfoFragment extends BaseFragment implements TextWatcher, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

 	private TextView nameView;
 	private TextView cityView;
 	private TextView noSportView;
 	private LinearLayout haveSportLayout;
 	private GridView sportGrid;
 	 CircleImageView avatarView;
 	 TextView actionButton;
 	
 	private String name;
 	private String city;
	private String sportIds;
 	/**
 	 * -1 until a radio button is chosen, then 1 for male or 0 for female; sent as the gender
 	 * param.
 	 */
 	private short gender = -1;
 	/**
 	 * Starts empty and is sent as the avatar param as it stands.
 	 */
 	String avatarUrl = "";
 	/**
 	 * Its selectedRegionId is what the request sends as region_id; the city text only decides
 	 * whether the button turns white.
 	 */
 	CityPicker regionPicker;
 	Dialog loadingDialog;
 	RelativeLayout sportLayout;
 	
 	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container,
 							 Bundle savedInstanceState) {
 		return inflater.inflate(R.layout.register_basic_information, null);	
 	}
 	
 	
 	@Override
 	public void onViewCreated(View view, Bundle savedInstanceState) {
 	   	TextView titleView = (TextView)view.findViewById(R.id.title_text);
    	titleView.setText("基本信息");
    	
		actionButton = (TextView)view.findViewById(R.id.action);
		actionButton.setTextColor(Color.GRAY);
		actionButton.setText("完成注册");
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(this);
		// Starts grey and unclickable; updateSubmitState enables it.
		actionButton.setClickable(false);
    	
    	avatarView = (CircleImageView)view.findViewById(R.id.head);
    	avatarView.setOnClickListener(this);
    	
    	ImageView backImageView = (ImageView)view.findViewById(R.id.img_back);
    	backImageView.setVisibility(View.VISIBLE);
    	backImageView.setOnClickListener(new BackClickListener(this));
    	
    	nameView = (TextView)view.findViewById(R.id.yourName);
    	nameView.setOnClickListener(this);
    	nameView.addTextChangedListener(this);
    	
    	cityView = (TextView)view.findViewById(R.id.yourCity);
    	cityView.setOnClickListener(this);
    	cityView.addTextChangedListener(this);
    	
    	RadioGroup sexGroup = (RadioGroup) view.findViewById(R.id.select_boy_or_girl);
    	sexGroup.setOnCheckedChangeListener(this);
    	
    	regionPicker = CityPickerFactory.create(getActivity(), cityView, 2);
    	// Paired with unregister in onDestroyView; onEventMainThread receives the IntList of
    	// chosen sports.
    	de.greenrobot.event.EventBus.getDefault().register(this);
    	
    	noSportView = (TextView) view.findViewById(R.id.no_sport);
    	haveSportLayout = (LinearLayout) view.findViewById(R.id.have_sport);
    	sportLayout = (RelativeLayout)view.findViewById(R.id.sport);
    	sportLayout.setOnClickListener(this);
    	noSportView.setOnClickListener(this);
    	sportGrid = (GridView) view.findViewById(R.id.gridView);
    	sportGrid.setOnTouchListener(new TouchForwardListener(this)); 
    }
 
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    	switch (checkedId) {
		case R.id.male:
			gender = 1;
			break;
			
		case R.id.female:
			gender = 0;
			break;
			
		default:
			break;
		}
    	
    	// Re-checked after every gender change. Picking female sets 0, which counts as chosen
    	// because only -1 means unset.
    	updateSubmitState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) { }

	@Override
	public void onTextChanged(CharSequence s, int start, int before,int count) { }

	@Override
	public void afterTextChanged(Editable s) {
		// Only warns when the weighted length reaches 16 and still stores the text; submit
		// enforces the limit.
		if(StringUtils.getCharWeight(nameView.getText().toString())>=16){
			showToast("昵称长度已达上限");
        }
		// Both fields are re-read on any change to either, because this one watcher serves the
		// name and city views.
		name = nameView.getText().toString();
		city = cityView.getText().toString();
		
		updateSubmitState();
	}
	
	/**
	 * Needs gender set and both name and city non-empty. For example, name and city filled but
	 * gender still -1 leaves the button grey.
	 */
	public void updateSubmitState() {
		if (gender!=-1 && name!=null && !"".equals(name) && 
			city!=null && !"".equals(city)) {
			actionButton.setClickable(true);
			actionButton.setTextColor(Color.WHITE);
		} else {
			actionButton.setTextColor(Color.GRAY);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action:
			// The allowed range is 1 to 16 as counted by StringUtils.getCharWeight, the same 16
			// used by the warning in afterTextChanged.
			int length = StringUtils.getCharWeight(name);
			if(length<1||length>16){
				Toast.makeText(getActivity(), "昵称必须在1-8个字之内", Toast.LENGTH_SHORT).show();
			}else if(name.contains("acmefit")||name.contains("acmefi")||name.contains("艾克美")){
				Toast.makeText(getActivity(), "昵称包含限制的字符，请修改", Toast.LENGTH_SHORT).show();
			}else{ 
				// Disabled before sending so a second tap cannot queue another register request
				// while this one runs.
				actionButton.setClickable(false);
				loadingDialog = LoadingDialogFactory.create(getActivity(), "正在注册...");
				loadingDialog.show();
				// Not cancelable, so back cannot dismiss it while registration is pending.
				loadingDialog.setCancelable(false);
				
				Map<String, Object> params = new HashMap<String, Object>();
				// Both email and mobile are read. Bundle.getString returns null for whichever the
				// earlier step did not set, and that null goes into the map.
				String email=getArguments().getString("email");
				String mobile=getArguments().getString("mobile");
				params.put("email",email );
				params.put("mobile",mobile);
				params.put("password", getArguments().getString("password"));
				params.put("gender", gender);
				params.put("region_id",regionPicker.selectedRegionId);
				params.put("name", name);
				params.put("avatar", avatarUrl);
				// Spaces are stripped, e.g. "1, 2, 3" becomes "1,2,3"; with no sports chosen yet
				// an empty string is sent.
				params.put("sport_ids",sportIds == null ? "" : sportIds.replace(" ",""));
				DzApplication.addToRequestQueue(ApiRequests.register(params, new LoginCheckCallback(this), new RegisterErrorCallback(this)));
			}
			break;
			
		case R.id.sport:
		case R.id.no_sport:	
			getActivity().startActivity(new Intent(getActivity(), RegisterSportActivity.class));
			break;
			
		case R.id.head:
			 // Opens the photo picker; AvatarPickListener receives the chosen avatar.
			 PickPhotoDialog.newInstance(1, 1, 450, 450, new AvatarPickListener(this))
				.show(getActivity().getSupportFragmentManager(), "PickPhotoDialogFragment");
			break;
			
		case R.id.yourCity:
			openRegionPicker();
			break;
			
		default:
			break;
		}
	}
	
	public void openRegionPicker() {
		// The picker is shown straight after the request is submitted, without waiting for
		// RegionListCallback.
		submitRequest(ApiRequests.getRegionList(1, new RegionListCallback(this),new RegionErrorCallback(this)));
		regionPicker.show();
	}

	public void onEventMainThread(IntList intList) {
		// An empty selection shows the no-sport prompt, and "[]" trims to an empty sportIds.
		if(intList.getValues().size()==0){
			noSportView.setVisibility(View.VISIBLE);
			haveSportLayout.setVisibility(View.GONE);
		}else{
			noSportView.setVisibility(View.GONE);
			haveSportLayout.setVisibility(View.VISIBLE);
		}
		
		// "[1, 2, 3]" -> "1, 2, 3"
		sportIds = intList.getValues().toString();
		sportIds = sportIds.substring(1, sportIds.length()-1);
	    SportIconAdapter adapter = new SportIconAdapter(getActivity(), intList.getValues());
	    sportGrid.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		// Unregistered before super so no IntList arrives once the views are being torn down.
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}
}
