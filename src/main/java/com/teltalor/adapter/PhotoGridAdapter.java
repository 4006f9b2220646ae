/*
 * Shows one small sport icon per entry in a list of sport ids, using ImageViews built in code
 * rather than an inflated layout. A new cell is sized 30 by 36 through dpToPx, given a top padding
 * of 6, and reused when the grid offers it back. Each bind maps the sport id to a drawable in
 * iconIds by position.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teltalor.R;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

	private List<Integer> sportIds = null;
	/**
	 * Indexed by sport id minus 1, so id 1 selects the first entry and id 28 the last; with 28
	 * entries, nonzero ids must lie between 1 and 28.
	 */
	private Integer[] iconIds = { 
			R.drawable.sport_football_click2, // 足球
			R.drawable.sport_basketball_click2, // 篮球
			R.drawable.sport_table_tennis_click2, // 乒乓球
			R.drawable.sport_badminton_click2, // 羽毛球
			R.drawable.sport_fitness_click2, // 健身
			R.drawable.sport_billiards_click2, // 台球
			R.drawable.sport_outdoor_click2, //户外
			R.drawable.sport_riding_click2,   //骑行
			R.drawable.sport_running_click2, //跑步
			R.drawable.sport_swimming_click2, //游泳
			R.drawable.sport_tennis_click2, //网球
			R.drawable.sport_yujia_click2, //瑜伽
			R.drawable.sport_wudao_click2, //舞蹈
			R.drawable.sport_gaoerfu_click2, //高尔夫
			R.drawable.sport_baolingqiu_click2, //保龄球
			R.drawable.sport_paiqiu_click2, //排球
			R.drawable.sport_diaoyu_click2, //钓鱼
			R.drawable.sport_liubing_click2, //滑冰
			R.drawable.sport_taiquandao_click2, //跆拳道
			R.drawable.sport_huaban_click2, //滑板
			R.drawable.sport_bangqiu_click2, //棒球
			R.drawable.sport_ganlanqiu_click2,//橄榄球
			R.drawable.sport_biqiu_click2, //壁球
			R.drawable.sport_lunhua_click2, //轮滑
			R.drawable.sport_shejian_click2, //射箭
			R.drawable.sport_saiche_click2, //赛车
			R.drawable.sport_lunhua_click2,
			R.drawable.sport_sheji_click2 //射击
	};

	private Context context;

	public PhotoGridAdapter(Context context, List<Integer> sportIds) {
		super();
		this.context = context;
		this.sportIds = sportIds;
	}

	@Override
	public int getCount() {
		// A null id list gives an empty grid instead of failing.
		return sportIds == null ? 0 : sportIds.size();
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
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					com.teltalor.util.StringUtils.dpToPx(30),
					com.teltalor.util.StringUtils.dpToPx(36)
				)
			);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(0, com.teltalor.util.StringUtils.dpToPx(6), 0, 0);
			// Set unclickable so the icon view itself does not take clicks.
			imageView.setClickable(false);
		} else {
			imageView = (ImageView) convertView;
		}
		if (this.sportIds != null) {
			int sportId = this.sportIds.get(position).intValue();
			// An id of 0 clears the image, which also empties a reused cell; an id of 3 shows
			// iconIds[2], and an id above 28 or below 0 throws an index error.
			if (sportId == 0) {
				imageView.setImageResource(0);
			} else {
				imageView.setImageResource(iconIds[sportId - 1]);
			}
		}
		
		return imageView;
	}

}
