/*
 * Builds, but does not show, a loading dialog containing a message and an animated image. The
 * caller owns showing and dismissing the returned Dialog.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;

public class LoadingDialogFactory
{

	public static Dialog create(Context context, String msg)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent; only the inner dialog_view layout becomes the dialog's
		// content below.
		View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		tipTextView.setText(msg);// 设置加载信息

		// The animation starts here, before the dialog exists or is shown.
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);

		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		// The content fills the window, while the loading_dialog style controls the window's
		// appearance.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));// 设置布局
		return loadingDialog;
	}
}
