/*
 * List dialog titled 场地类型 that shows the names of the venue types whose ids are in selectedIds, in
 * selectedIds order. onCreate builds venueNames by looking up each id in venueTypes, hands the
 * array to a ListDialogAdapter, and forwards every row click to the caller's listener before
 * dismissing.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.ListDialogAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.model.StadiumType;

import java.util.ArrayList;

public class VenueTypeDialog extends Dialog implements AdapterView.OnItemClickListener {
    private String[] venueNames;
    private ArrayList<Integer> selectedIds;
    private ArrayList<StadiumType> venueTypes;
    private AdapterView.OnItemClickListener listener;

    public VenueTypeDialog(Context context, ArrayList<Integer> selectedIds, ArrayList<StadiumType> venueTypes, AdapterView.OnItemClickListener listener) {
        super(context, R.style.CustomDialog);
        this.selectedIds = selectedIds;
        this.venueTypes = venueTypes;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.publish_list_dialog);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("场地类型");
        title.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.parent);
        linearLayout.setBackgroundResource(R.drawable.background_order_pay_lost);
        // One slot per selected id. An id with no matching StadiumType leaves its slot null, and
        // if several types share an id, the last match wins.
        this.venueNames = new String[selectedIds.size()];

        for (int i = 0; i < selectedIds.size(); i++) {
            // A linear scan of venueTypes for each id, so the cost is selectedIds.size() times
            // venueTypes.size() comparisons.
            for (StadiumType venueType : venueTypes) {
                if (selectedIds.get(i) == venueType.getId())
                    venueNames[i] = venueType.getName();
            }
        }

        ListView listView = (ListView) findViewById(R.id.listView);
        // The list width is 80% of DataManager's screen width.
        listView.getLayoutParams().width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
        listView.setAdapter(new ListDialogAdapter(getContext(), venueNames));
        listView.setOnItemClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The caller's listener gets the row's position and id unchanged, and the dialog closes
        // only after it returns.
        listener.onItemClick(parent, view, position, id);
        dismiss();
    }


}
