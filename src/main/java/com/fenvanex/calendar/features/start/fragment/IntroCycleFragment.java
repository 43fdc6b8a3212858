/*
 * Final intro screen: it takes a cycle length and hands the user's setup to StartPresenter. The
 * length starts at 28 and changes through a number picker dialog or the remember checkbox, whose
 * confirm dialog sets 28; the label text shows the value. Finishing stores the start and end dates
 * held by IntroActivity along with the length, seeds three preferences, and calls saveData with
 * ovulation at length − 14. The presenter then calls back showProgressDialog, whose bar is driven
 * by a ticker started in onActivityCreated and stopped in onDestroyView, and then showResult,
 * which opens MainActivity.
 */
package com.fenvanex.calendar.features.start.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.base.BaseFragment;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.start.IntroActivity;
import com.fenvanex.calendar.features.start.StartMvpView;
import com.fenvanex.calendar.features.start.StartPresenter;
import com.fenvanex.calendar.injection.component.FragmentComponent;
import com.fenvanex.calendar.util.ManagerEvent;
import com.fenvanex.calendar.util.Utils;
import com.fenvanex.calendar.util.rx.scheduler.AppPreference;
import com.shawnlin.numberpicker.NumberPicker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class IntroCycleFragment extends BaseFragment implements StartMvpView {
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.btn_finish)
    TextView btnFinish;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.ll_layout_remeber)
    LinearLayout layoutRemember;
    private IntroActivity introActivity;
    private Dialog progressDialog;
    private Dialog errorDialog;
    private Dialog defaultDialog;
    private Disposable disposableCountTime;
    private int progress;
    /**
     * Cycle length in days that gets saved. The picker changes it, and it is reset to 28 when the
     * picker opens, by the default dialog's yes button and by dontRememberUpdateUi.
     */
    private int numberCycleLength = 28;
    AnalyticsManager analyticsManager;
    @Inject
    StartPresenter startPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an IntroActivity, or the cast fails. Its dateStart, dateEnd and
        // isDontRemember fields are read later.
        introActivity = (IntroActivity) getActivity();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        // Links the presenter to this fragment, so its progress and result callbacks reach this
        // view.
        startPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {

    }

    @OnClick(R.id.btn_finish)
    void onClickFinish() {
        analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent(ManagerEvent.introFinishClick());
        // Only the label is checked, and an empty label shows the error dialog. The length saved
        // is numberCycleLength, not a value parsed from the label.
        if (!TextUtils.isEmpty(tvCycle.getText().toString())) {
            // With no host activity, nothing is saved and no dialog shows. The user name is saved
            // as an empty string.
            if (introActivity != null)
                saveData("", introActivity.dateStart, introActivity.dateEnd, Integer.toString(numberCycleLength));
        } else {
            errorDialog.show();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_intro_cycle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the progress ticker created in setupDialog.
        disposableCountTime.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialogError();
        setupDefaultDialog();
    }

    @OnClick(R.id.tv_cycle)
    void onClickCycle() {
        showDialogSelectCycleLength();
    }

    @OnClick(R.id.cb_remember)
    void showDefaultData() {
        if (cbRemember.isChecked()) {
            defaultDialog.show();
        }
    }

    @Override
    public void showProgressDialog() {
        progress = 0;
        progressDialog.show();
    }

    @Override
    public void showResult() {
        // The presenter calls this once all rows are saved.
        openMainActivity();
    }

    /**
     * When the user does not remember the dates, the remember row is hidden and the length is
     * fixed at 28.
     */
    public void dontRememberUpdateUi() {
        if (introActivity != null) {
            if (introActivity.isDontRemember) {
                layoutRemember.setVisibility(View.GONE);
                tvCycle.setText("28 days");
                numberCycleLength = 28;
            } else {
                layoutRemember.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new dialog on each open. It cannot be cancelled, so only OK closes it, and OK
     * always keeps the current numberCycleLength.
     */
    private void showDialogSelectCycleLength() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_select_length_cycle);
        dialog.setCancelable(false);
        final NumberPicker numberPicker = dialog.findViewById(R.id.number_picker);
        final Button btnOK = dialog.findViewById(R.id.bt_ok_cycle_length);
        // The picker always opens at 28, whatever length was chosen before, and OK without a
        // scroll takes that 28.
        numberPicker.setValue(28);
        numberCycleLength = 28;
        numberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // The value is read only when scrolling settles, so the final value of a fling is
                // what counts.
                if (scrollState == SCROLL_STATE_IDLE) {
                    numberCycleLength = view.getValue();
                }
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, 1 shows "1 day" and 30 shows "30 days".
                if (numberCycleLength == 1) {
                    tvCycle.setText(String.valueOf(numberCycleLength) + " day");
                } else {
                    tvCycle.setText(String.valueOf(numberCycleLength) + " days");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host removes the intro screens from the back stack.
        getActivity().finish();
    }

    private void saveData(String userName, String dateStart, String dateEnd, String dayLength) {
        HawkHelper.getInstance(getActivity()).saveUserName(userName);
        HawkHelper.getInstance(getActivity()).saveDateStart(dateStart);
        HawkHelper.getInstance(getActivity()).saveDateEnd(dateEnd);
        HawkHelper.getInstance(getActivity()).saveDayLength(dayLength);
        HawkHelper.getInstance(getActivity()).saveFirstTime(false);
        // onClickFinish built dayLength from an int, so this parse returns the same number.
        int cycleLength = Integer.valueOf(dayLength);
        int distance = Utils.calculateDistance(dateStart, dateEnd);
        // All three start-of-cycle preferences are seeded with the same start date.
        AppPreference.getInstance(getActivity()).setStringCustom("PRE_DAY_PERIOD_NEAREST", dateStart);
        AppPreference.getInstance(getActivity()).setStringCustom("PRE_DAY_OVULATION_NEAREST", dateStart);
        AppPreference.getInstance(getActivity()).setStringCustom("PRE_NEXT_CYCLE", dateStart);
        // Ovulation is placed 14 days before the next cycle. A 30-day length gives offset 16, so
        // ovulation days fall at 16, 46, 76 and onward from the start date.
        startPresenter.saveData(getActivity(), dateStart, cycleLength - 14, cycleLength, distance);
    }

    private void setupDialogError() {
        errorDialog = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog_Alert);
        Window window = errorDialog.getWindow();
        // requestFeature has to run before setContentView below, because Android rejects it once
        // content is set.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        errorDialog.setContentView(R.layout.dialog_empty);
        ImageView ivDelete = errorDialog.findViewById(R.id.iv_error);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    private void setupDialog() {
        progressDialog = new Dialog(getContext());
        progressDialog.setContentView(R.layout.dialog_predic_cycle);
        progressDialog.setCancelable(false);
        Window window = progressDialog.getWindow();
        // Widens the dialog to the full screen width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ProgressBar progressBar = progressDialog.findViewById(R.id.progress_cycle);
        // Tints the bar's progress drawable blue.
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_IN);
        TextView textView = progressDialog.findViewById(R.id.txt_content_loading);
        // Adds 2 every 130 ms, so a bar with maximum 100 fills after 50 ticks, about 6.5 s.
        // showProgressDialog resets progress, so the bar fills from when the dialog shows. The
        // ticker runs until the view is destroyed.
        disposableCountTime = Observable.interval(130, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    // progress keeps rising past the maximum, and ProgressBar clamps the value it
                    // draws.
                    progressBar.setProgress(progress += 2);
                }, throwable -> {
                });
        textView.setText("Predicting your cycles...");
    }

    private void setupDefaultDialog() {
        defaultDialog = new Dialog(getContext(), R.style.Theme_AppCompat_Dialog_Alert);
        Window window = defaultDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        defaultDialog.setContentView(R.layout.dialog_default_ask);
        TextView tvDialog = defaultDialog.findViewById(R.id.tv_ask);
        tvDialog.setText(getContext().getResources().getString(R.string.remember_cycle_dialog_content));
        Button yesButton = defaultDialog.findViewById(R.id.btnYes);
        Button noButton = defaultDialog.findViewById(R.id.btnNo);
        yesButton.setOnClickListener(v -> {
            // Sets the label and the length that gets saved to 28.
            tvCycle.setText("28 days");
            numberCycleLength = 28;
            defaultDialog.dismiss();
        });
        noButton.setOnClickListener(v -> {
            // No unchecks the box, so the default is not applied.
            cbRemember.setChecked(false);
            defaultDialog.dismiss();
        });
        // Cancelling with back or an outside tap declines too.
        defaultDialog.setOnCancelListener(dialog -> cbRemember.setChecked(false));
    }
}
