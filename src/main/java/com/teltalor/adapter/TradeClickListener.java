/*
 * Opens TradeInfoActivity for the trade a MineAdapter trade row shows, putting the trade's id as
 * the "trade_id" extra. The screen is started through the adapter's MineActivity, which also
 * serves as the Context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.TradeInfoActivity;
import com.teltalor.model.Payment;

//我的交易的item得点击事件
class TradeClickListener implements View.OnClickListener{
	  final Payment trade;
	  final MineAdapter adapter;
	    TradeClickListener(MineAdapter adapter,Payment trade){
	    	this.adapter=adapter;
	    	this.trade=trade;
	    }
	   @Override
	   public void onClick(View v){
		   adapter.activity.startActivity(new Intent(adapter.activity, TradeInfoActivity.class).putExtra("trade_id", trade.getId()));
	   }
}
