/*
 * Hosts the order screen: a RadioGroup of three tabs and a ViewPager whose pages come from
 * OrderPagerAdapter, kept in step both ways by onPageSelected and onCheckedChanged. onViewCreated
 * sets plain tab labels and starts a two-step load: getUserStadiums, whose OrderIdsLoadSuccess
 * builds an id string and calls loadOrderCounts, whose OrderCountsSuccess writes counts into the
 * labels. The three RadioButton fields stay package-private because those listeners set their
 * text.
 */
package com.teltalor.fragment2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.fragment.BaseFragment;

import java.lang.reflect.Field;

/**
 * 订单管理
 */
public class OrderTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup tabGroup;
    private ViewPager pager;
    RadioButton waitingButton;
    RadioButton alreadyButton;
    RadioButton usedButton;

    public OrderTabFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        tabGroup = (RadioGroup) view.findViewById(R.id.rg_tab);
        tabGroup.setOnCheckedChangeListener(this);
        waitingButton = (RadioButton) view.findViewById(R.id.waiting);
        alreadyButton = (RadioButton) view.findViewById(R.id.already);
        usedButton = (RadioButton) view.findViewById(R.id.used);
        // Count-free labels show until OrderCountsSuccess rewrites them with counts.
        waitingButton.setText("\u5F85\u652F\u4ED8");
        alreadyButton.setText("\u5F85\u4F7F\u7528");
        usedButton.setText("\u5DF2\u4F7F\u7528");
        // The request goes out before the pager is set up; its listeners touch only the buttons
        // and loadOrderCounts, never the pager.
        loadOrderIds();
        // The pager field outlives the view, so on a later onViewCreated it still holds the old
        // pager; on the first call it is null.
        final ViewPager lastPager = pager;
        pager = (ViewPager) view.findViewById(R.id.pager);
        // With three pages, a limit of 2 keeps every page in place whichever one is shown, so a
        // tab switch tears none down.
        pager.setOffscreenPageLimit(2);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(0);
        final OrderPagerAdapter orderpageradapter = new OrderPagerAdapter(this, getChildFragmentManager());
        // The pages go through the activity's manager (r7 has no child one), which is still running
        // this fragment's transaction: the adapter's own transactions wait until it is over. Pages
        // that a last view of this tab showed are detached from it first, to be attached here.
        pager.post(new Runnable() {
            @Override
            public void run() {
                if (lastPager != null)
                    lastPager.setAdapter(null);
                pager.setAdapter(orderpageradapter);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return layoutinflater.inflate(R.layout.stadium_new_my_order_, null);
    }

    private void loadOrderIds() {
        submitRequest(ApiRequests.getUserStadiums(daoManager.getUserId(), new OrderIdsLoadSuccess(this), new OrderIdsLoadError(this)));
    }

    /**
     * s is the comma-joined stadium id string built by OrderIdsLoadSuccess.
     */
    void loadOrderCounts(String s) {
        submitRequest(ApiRequests.getStadiumOrderStats(s, new OrderCountsSuccess(this), new OrderCountsError(this)));
    }

    // 切换页面时同步选中对应的标签
    @Override
    public void onPageSelected(int i) {
        // tabGroup.check also fires onCheckedChanged, which sets the pager to the page it is
        // already on.
        switch (i) {
            case 0:
                tabGroup.check(R.id.waiting);
                break;
            case 1:
                tabGroup.check(R.id.already);
                break;
            case 2:
                tabGroup.check(R.id.used);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Tab IDs map back to pages 0, 1 and 2, the reverse of onPageSelected(int) above.
        switch (i) {
            case R.id.waiting:
                pager.setCurrentItem(0);
                break;
            case R.id.already:
                pager.setCurrentItem(1);
                break;
            case R.id.used:
                pager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clearing the support Fragment's private mChildFragmentManager makes a later
            // getChildFragmentManager() build a new child manager if this instance is attached
            // again.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
            return;
        } catch (NoSuchFieldException nosuchfieldexception) {
            // A support library without nested fragments (r7) keeps no child manager to clear.
            return;
        } catch (IllegalAccessException illegalaccessexception) {
            throw new RuntimeException(illegalaccessexception);
        }
    }
}
