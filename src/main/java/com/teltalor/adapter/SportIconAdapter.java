/*
 * Shows small sport icons, one ImageView per sport id, using each id directly as an index into a
 * fixed table of drawables. A recycled view is reused as is, and only its image resource changes
 * per position.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teltalor.R;
import com.teltalor.util.StringUtils;

import java.util.List;

public class SportIconAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> sportIds;
    /**
     * Index 0 is the "other" icon, and the table has 29 entries, so ids must lie in 0 to 28.
     */
    private Integer[] sportIcons = {
            R.drawable.sport_other_click2, R.drawable.sport_football_click2, R.drawable.sport_basketball_click2, R.drawable.sport_table_tennis_click2,
            R.drawable.sport_badminton_click2, R.drawable.sport_fitness_click2, R.drawable.sport_billiards_click2, R.drawable.sport_outdoor_click2,
            R.drawable.sport_riding_click2, R.drawable.sport_running_click2, R.drawable.sport_swimming_click2, R.drawable.sport_tennis_click2,

            R.drawable.sport_yujia_click2, R.drawable.sport_wudao_click2, R.drawable.sport_gaoerfu_click2, R.drawable.sport_baolingqiu_click2,
            R.drawable.sport_paiqiu_click2, R.drawable.sport_diaoyu_click2, R.drawable.sport_liubing_click2, R.drawable.sport_taiquandao_click2,
            R.drawable.sport_huaban_click2, R.drawable.sport_bangqiu_click2, R.drawable.sport_ganlanqiu_click2, R.drawable.sport_biqiu_click2,
            R.drawable.sport_lunhua_click2, R.drawable.sport_shejian_click2, R.drawable.sport_saiche_click2, R.drawable.sport_lunhua_click2, R.drawable.sport_sheji_click2
    };

    public SportIconAdapter(Context context, List<Integer> sportIds) {
        this.context = context;
        this.sportIds = sportIds;
    }

    @Override
    public int getCount() {
        return sportIds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon;
        if (convertView == null) {
            icon = new ImageView(context);
            // Each icon is 30dp wide and 36dp tall, with 6dp of top padding inside that height,
            // and is cropped to fill.
            icon.setLayoutParams(new AbsListView.LayoutParams(StringUtils.dpToPx(30), StringUtils.dpToPx(36)));
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            icon.setPadding(0, StringUtils.dpToPx(6), 0, 0);
            // Blocking descendant focus on the parent and making the icon non-clickable leaves
            // taps and focus to the parent rather than the image.
            parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            icon.setClickable(false);
        } else {
            icon = (ImageView) convertView;
        }
        if (sportIds != null)
            icon.setImageResource(sportIcons[sportIds.get(position)]);
        return icon;
    }
}
