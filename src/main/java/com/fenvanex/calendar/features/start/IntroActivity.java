/*
 * Runs a three-page onboarding pager: the start and end pages call back into this activity to
 * record dates and move forward, and a back icon steps one page backward. attachView starts
 * analytics and builds the pager. Each forward callback sets the page and then copies the pager's
 * position into currentItemPosition. backToPreviousFragment decrements that value and uses it to
 * pick analytics events and to fetch the page it should notify. The collected dateStart and
 * dateEnd stay on the activity as public fields.
 */
package com.fenvanex.calendar.features.start;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.base.BaseActivity;
import com.fenvanex.calendar.features.start.fragment.IntroCycleFragment;
import com.fenvanex.calendar.features.start.fragment.IntroEndFragment;
import com.fenvanex.calendar.features.start.fragment.IntroStartFragment;
import com.fenvanex.calendar.injection.component.ActivityComponent;
import com.fenvanex.calendar.util.ManagerEvent;
import com.fenvanex.calendar.util.Utils;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity implements IntroStartFragment.OnNextButtonClicked,
        IntroEndFragment.OnNextButtonClicked {
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.ic_back)
    ImageView icBack;

    private PageIndicatorView pageIndicatorView;
    /**
     * Tracks the shown page. It is -1 until a forward callback reads the real position back from
     * viewPager.getCurrentItem().
     */
    private int currentItemPosition = -1;

    private AnalyticsManager analyticsManager;
    /**
     * Filled in by the forward callbacks and public so other classes can read them.
     */
    public String dateStart, dateEnd;
    public String dayLength;
    /**
     * The only write in this class clears it, when back navigation lands on the start page.
     */
    public boolean isDontRemember = false;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_intro;
    }

    @Override
    protected void attachView() {
        // Assigned before setupIntro runs, because the back handler sends events through this
        // manager.
        analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent(ManagerEvent.introShow());
        setupIntro();
    }

    @Override
    protected void detachPresenter() {

    }

    @OnClick(R.id.ic_back)
    void backToPreviousFragment() {
        // Example: on the cycle page (2), one back click moves to 1 and fires the back-three-click
        // and page-two-show events. From 1 it moves to 0 and fires the back-two-click and
        // page-one-show events.
        currentItemPosition--;
        viewPager.setCurrentItem(currentItemPosition);

        if (currentItemPosition == 0) {
            analyticsManager.trackEvent(ManagerEvent.introBackTwoClick());
            analyticsManager.trackEvent(ManagerEvent.introOneShow());
        } else if (currentItemPosition == 1) {
            analyticsManager.trackEvent(ManagerEvent.introBackThreeClick());
            analyticsManager.trackEvent(ManagerEvent.introTwoShow());
        }

        IntroAdapter adapter = (IntroAdapter) viewPager.getAdapter();
        // Fetches the page for the new position from the adapter so that page can be told it is
        // being returned to.
        Fragment fragmentAtPos = adapter.getItem(currentItemPosition);
        if (fragmentAtPos instanceof IntroEndFragment) {
            ((IntroEndFragment) fragmentAtPos).dontRememnerUpdateUi();
        }
        if (fragmentAtPos instanceof IntroStartFragment) {
            ((IntroStartFragment) fragmentAtPos).backFromEndFragment();
            isDontRemember = false;
        }
        checkForDisplayIconBack();
    }

    void checkForDisplayIconBack() {
        // The icon is hidden on the first page and shown from the second page onward.
        if (currentItemPosition > 0) {
            icBack.setVisibility(View.VISIBLE);
        } else {
            icBack.setVisibility(View.GONE);
        }
    }

    private void setupIntro() {
        IntroStartFragment introStartFragment = new IntroStartFragment();
        IntroEndFragment introEndFragment = new IntroEndFragment();
        IntroCycleFragment introCycleFragment = new IntroCycleFragment();

        // Only the start and end pages get this activity as their listener; the cycle page sends
        // nothing back here.
        introStartFragment.setOnNextButtonClickedListener(this);
        introEndFragment.setOnNextButtonClicked(this);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(introStartFragment);
        fragmentList.add(introEndFragment);
        fragmentList.add(introCycleFragment);

        IntroAdapter introAdapter = new IntroAdapter(getSupportFragmentManager());
        introAdapter.setData(fragmentList);

        viewPager.setAdapter(introAdapter);
        // With three pages, a limit of 3 keeps every page alive, so no page is destroyed while
        // moving between them.
        viewPager.setOffscreenPageLimit(3);

        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setAnimationType(AnimationType.WORM);
        pageIndicatorView.setOrientation(Orientation.HORIZONTAL);
    }

    @Override
    public void gotoEndDateFragment(String dateStart) {
        this.dateStart = dateStart;
        viewPager.setCurrentItem(1);
        // The position is read back from the pager rather than set by hand, so the field matches
        // the shown page.
        currentItemPosition = viewPager.getCurrentItem();
        checkForDisplayIconBack();
    }

    @Override
    public void gotoCycleFragmentFromStart(String date) {
        this.dateStart = date;
        // The end page is skipped on this path, so the end date is derived from the start date by
        // Utils.addDate with 7.
        dateEnd = Utils.addDate(date, 7);
        viewPager.setCurrentItem(2);
        currentItemPosition = viewPager.getCurrentItem();
        IntroAdapter adapter = (IntroAdapter) viewPager.getAdapter();
        Fragment fragmentAtPos = adapter.getItem(currentItemPosition);

        // Tells the cycle page it was reached straight from the start page.
        if (fragmentAtPos instanceof IntroCycleFragment) {
            ((IntroCycleFragment) fragmentAtPos).dontRememberUpdateUi();
        }

        checkForDisplayIconBack();
    }

    @Override
    public void gotoCycleFragment(String date) {
        this.dateEnd = date;
        viewPager.setCurrentItem(2);
        currentItemPosition = viewPager.getCurrentItem();
        checkForDisplayIconBack();
    }
}
