/*
 * Shows a grid whose content is picked by the "way" argument. Ways 1 and 4 attach adapters built
 * on the spot, and way 3 attaches a SportGridAdapter2 for the "page" argument. Way 2 requests the
 * user's sports, and SportFragmentType2SuccessListener fills gridView and adapter later. The
 * fragment must be given an arguments bundle before its view is created.
 */
package com.teltalor.fragment.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter2.SportGridAdapter;
import com.teltalor.adapter2.SportGridAdapter2;
import com.teltalor.adapter2.SportTypeAdapterC;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.BaseFragment;

public class SportFragmentType2 extends BaseFragment {
	GridView gridView;
	public SportTypeAdapterC adapter;

	private int way;
	private int page;

	private SportGridAdapter2 recordAdapter;
	private SportGridAdapter gridAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sport_page, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		way = getArguments().getInt("way");
		page = getArguments().getInt("page");
		
		gridView = (GridView) view.findViewById(R.id.gridView);
		
		// the "way" argument decides which adapter fills the grid
		switch (way) {
		case 1:
			adapter = new SportTypeAdapterC(getActivity());
			gridView.setAdapter(adapter);
			break;
		case 2:
			submitRequest(ApiRequests.getUserSports(daoManager.getUserId(),
					new SportFragmentType2SuccessListener(this),
					new SportFragmentType2ErrorListener(this)));
			break;
		case 3:
			recordAdapter = new SportGridAdapter2((BaseActivity)getActivity(),page, null, null, null);
			gridView.setAdapter(recordAdapter);
			break;
		case 4:
			// SportGridAdapter receives 2, the same number each SportFragmentTypeN passes as its
			// own N.
			gridAdapter = new SportGridAdapter(getActivity(),2);
			gridView.setAdapter(gridAdapter);
			break;
		default:
			break;
		}
	}

}
