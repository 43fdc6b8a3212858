/*
 * Shows the settings screen: a notification switch stored through HawkHelper, and a set of rows
 * that log an analytics event and then open another screen or an external link. onCreateView
 * inflates the layout, binds the views with ButterKnife and fetches the analytics manager. Only
 * then does it call initData, which needs the bound switch and its background. onActivityCreated
 * hides the premium row once ads have been removed, and onDestroyView releases the bindings.
 * Clicks from all bound rows arrive in onViewClicked, which branches on the view id.
 */
package com.fenvanex.calendar.features.setting;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.cross.CrossActivity;
import com.fenvanex.calendar.features.purchase.PurchaseActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.start.StartActivity;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.ManagerEvent;
import com.orhanobut.hawk.Hawk;

public class SettingFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.swNotify)
    SwitchCompat swNotify;
    @BindView(R.id.switchBackground)
    LinearLayout switchBackground;
    @BindView(R.id.ll_premium)
    RelativeLayout layoutPremium;
    @BindView(R.id.ll_our_app)
    LinearLayout layoutCross;
    private static final String ID_NATIVE_FACEBOOK = "YOUR_FACEBOOK_NATIVE_AD_ID";
    private static final String ID_NATIVE_GOOGLE = "YOUR_GOOGLE_NATIVE_AD_UNIT_ID";
    /**
     * Never changed, so the edit screen is always opened with the edit extra set to true.
     */
    private boolean isEdit = true;
    private View view;
    private boolean checkCreated;
    private boolean checkLoadAdsNative;
    private static final String POLICY_URL = "https://policy.example/privacy-policy/period-and-ovulation";

    AnalyticsManager analyticsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        analyticsManager = AnalyticsManager.getInstance();

        initData();
        checkCreated = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is read with a default of false, so the premium row stays visible until that
        // flag is stored as true.
        if (AppPreference.getInstance(getActivity()).getKeyRate("EXTRA_REMOVE_ADS", false)) {
            layoutPremium.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!checkLoadAdsNative) {
            }
        }
    }

    private void initData() {
        // Hawk has to be built before HawkHelper's reads and writes go through it.
        Hawk.init(getActivity()).build();
        boolean status = HawkHelper.getInstance(getActivity()).getstatusNoti();
        if (status) {
            switchBackground.setBackgroundResource(R.drawable.bg_switch_checked);
        } else {
            switchBackground.setBackgroundResource(R.drawable.bg_switch_unchecked);
        }
        // The stored state is applied before the listener is registered, so restoring it neither
        // logs an analytics event nor writes the flag back.
        swNotify.setChecked(status);
        swNotify.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                analyticsManager.trackEvent(ManagerEvent.settingNotiOn());
                // Checked uses the first color string in Constants.switchColors as the track tint
                // and unchecked uses the second. Each branch also swaps the background and saves
                // the new flag, so the next initData restores it.
                ColorStateList myColorStateList = ColorStateList.valueOf(Color.parseColor(Constants.switchColors[0]));
                swNotify.setTrackTintList(myColorStateList);
                switchBackground.setBackgroundResource(R.drawable.bg_switch_checked);
                HawkHelper.getInstance(getActivity()).saveStatusNoti(true);
            } else {
                analyticsManager.trackEvent(ManagerEvent.settNotiOff());
                ColorStateList myColorStateList = ColorStateList.valueOf(Color.parseColor(Constants.switchColors[1]));
                swNotify.setTrackTintList(myColorStateList);
                switchBackground.setBackgroundResource(R.drawable.bg_switch_unchecked);
                HawkHelper.getInstance(getActivity()).saveStatusNoti(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so code must not touch them until
        // onCreateView binds again.
        unbinder.unbind();
    }

    @OnClick({R.id.swNotify, R.id.ll_premium, R.id.ll_our_app, R.id.ll_edit, R.id.ll_noti, R.id.ll_share, R.id.ll_rate, R.id.ll_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the switch needs nothing here, since the checked-change listener from
            // initData handles the toggle; ll_noti likewise does nothing.
            case R.id.swNotify:
                break;
            case R.id.ll_premium:
                analyticsManager.trackEvent(ManagerEvent.settingRemoveAds());
                Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                // The purchase screen receives the string 2 under key_purcharse.
                intent.putExtra("key_purcharse", "2");
                startActivity(intent);
                break;
            case R.id.ll_our_app: {
                analyticsManager.trackEvent(ManagerEvent.settingOtherApp());
                startActivity(new Intent(getActivity(), CrossActivity.class));
            }
            break;
            case R.id.ll_edit:
                analyticsManager.trackEvent(ManagerEvent.settingEdit());
                Intent i = new Intent(getActivity(), StartActivity.class);
                i.putExtra("edit", isEdit);
                startActivity(i);
                break;
            case R.id.ll_noti:
                break;
            case R.id.ll_share:
                analyticsManager.trackEvent(ManagerEvent.settingShare());
                Intent intenShare = new Intent();
                intenShare.setAction(Intent.ACTION_SEND);
                // The shared text is a Play Store link built from this app's own package name, the
                // same link the rate row opens.
                intenShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                intenShare.setType("text/plain");
                startActivity(intenShare);
                break;
            case R.id.ll_rate:
                analyticsManager.trackEvent(ManagerEvent.settingRate());
                Intent intentRate = new Intent(Intent.ACTION_VIEW);
                intentRate.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
                startActivity(intentRate);
                break;
            case R.id.ll_policy:
                analyticsManager.trackEvent(ManagerEvent.settingPolicy());
                // Opens the fixed policy address in whatever app handles a view intent for it.
                Intent intentPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse(POLICY_URL));
                startActivity(intentPolicy);
                break;
        }

    }
}
