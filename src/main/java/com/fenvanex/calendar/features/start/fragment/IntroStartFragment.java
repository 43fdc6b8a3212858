/*
 * Runs the first intro step: the user picks a start date or accepts today as a default, and Next
 * hands the shown date string to the listener. The isDontRemember flag on the hosting
 * IntroActivity, set by the default dialog's Yes, decides whether Next goes to the end-date step
 * or straight to the cycle step. The picker listener, the default dialog and backFromEndFragment
 * share isStartDateSet, and Next shows errorDialog while it is false. onViewCreated builds the
 * listener and dialogs, which the click handlers use without null checks.
 */
package com.fenvanex.calendar.features.start.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.base.BaseFragment;
import com.fenvanex.calendar.features.start.IntroActivity;
import com.fenvanex.calendar.injection.component.FragmentComponent;
import com.fenvanex.calendar.util.ManagerEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class IntroStartFragment extends BaseFragment {

    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_start_date_question)
    TextView tvStartDateQuestion;
    @BindView(R.id.tv_start_date_guide)
    TextView tvStartDateGuide;
    @BindView(R.id.tv_calendar_start)
    TextView tvCalendarStart;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.ll_layout_remeber)
    LinearLayout layoutRemember;

    /**
     * Stays null until setOnNextButtonClickedListener is called; until then Next tracks the tap
     * but navigates nowhere.
     */
    private OnNextButtonClicked mOnNextButtonClicked;
    /**
     * Starts at the current date and time and keeps the last pick, so the picker reopens on it.
     */
    private Calendar mCalendar;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    /**
     * Set to true by a pick, the default dialog's Yes or backFromEndFragment; nothing in this
     * class sets it back to false.
     */
    private Boolean isStartDateSet = false;
    Dialog defaultDialog;
    Dialog errorDialog;
    IntroActivity introActivity;
    private AnalyticsManager analyticsManager;

    @Override
    protected int getLayout() {
        return R.layout.fragment_intro;
    }

    @Override
    protected void inject(FragmentComponent component) {
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is an IntroActivity; any other host throws ClassCastException
        // here.
        introActivity = (IntroActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupCalendar();
        setupDialogError();
        setupDefaultDialog();
        setupDateStartGuideText();
        setupDateStartQuestionText();
        // analyticsManager is set only here, and gotoNextStep uses it, so Next depends on the view
        // having been created.
        analyticsManager = AnalyticsManager.getInstance();
    }

    /**
     * Called on returning from the end step. It restores the stored start date and clears
     * isDontRemember so that the checkbox starts unchecked again. The null checks on
     * tvCalendarStart and cbRemember cover views that are already unbound.
     */
    public void backFromEndFragment() {
        if (introActivity != null) {
            if (tvCalendarStart != null) {
                this.tvCalendarStart.setText(introActivity.dateStart);
                isStartDateSet = true;
            }
            if (introActivity.isDontRemember) {
                if (cbRemember != null) {
                    cbRemember.setChecked(false);
                }
                introActivity.isDontRemember = false;
            }
        }
    }

    public void setOnNextButtonClickedListener(OnNextButtonClicked mOnNextButtonClicked) {
        this.mOnNextButtonClicked = mOnNextButtonClicked;
    }


    @OnClick(R.id.btn_next)
    void gotoNextStep(View view) {
        analyticsManager.trackEvent(ManagerEvent.introNextOneClick());
        if (isStartDateSet) {
            // The flag picks the route: when set, the end step is skipped; when cleared, the date
            // goes to the end-date step.
            if (introActivity.isDontRemember) {
                if (mOnNextButtonClicked != null) {
                    // Sends the shown text, so a picked date and the default date take the same
                    // path even though they are formatted differently.
                    String dateStart = tvCalendarStart.getText().toString();
                    mOnNextButtonClicked.gotoCycleFragmentFromStart(dateStart);
                }
            } else {
                if (mOnNextButtonClicked != null) {
                    String dateStart = tvCalendarStart.getText().toString();
                    mOnNextButtonClicked.gotoEndDateFragment(dateStart);
                }
            }
        } else {
            errorDialog.show();
        }
    }


    @OnClick(R.id.tv_calendar_start)
    void showDatePickerDialog() {
        // Opens on mCalendar, which holds the previous pick or today.
        new DatePickerDialog(getContext(), onDateSetListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    @OnClick(R.id.cb_remember)
    void showDefaultData() {
        if (cbRemember.isChecked()) {
            defaultDialog.show();
        } else {
            if (introActivity != null) {
                // Unchecking clears only the flag; a default date already shown stays and still
                // counts as set.
                introActivity.isDontRemember = false;
            }
        }
    }


    private void setupDateStartQuestionText() {
        String result = getContext().getResources().getString(R.string.start_date);
        Spannable spannable = new SpannableString(result);
        // Colors from the first "start" to just before the first " of". A resource lacking either
        // one makes indexOf return -1, and setSpan then throws.
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#fe1399")),
                result.indexOf("start"),
                result.indexOf(" of"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStartDateQuestion.setText(spannable);
    }

    private void setupDateStartGuideText() {
        String result = getContext().getResources().getString(R.string.content_intro_1);
        Spannable spannable = new SpannableString(result);
        // Same rule with "the start": both it and " of" must be present in content_intro_1.
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#fe1399")),
                result.indexOf("the start"),
                result.indexOf(" of"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStartDateGuide.setText(spannable);
    }

    private void setupCalendar() {
        mCalendar = Calendar.getInstance();
        onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // sdf pads each part to dd/MM/yyyy; for example, day 5 and month index 2 give "05/03/"
            // followed by the year. No range check is made on the start date here.
            String date = sdf.format(mCalendar.getTime());
            tvCalendarStart.setText(date);
            isStartDateSet = true;
        };
    }

    private void setupDialogError() {
        errorDialog = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog_Alert);
        Window window = errorDialog.getWindow();
        if (window != null) {
            // Window features must be requested before setContentView, which is why this comes
            // first.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        errorDialog.setContentView(R.layout.dialog_empty);
        ImageView imgBack = errorDialog.findViewById(R.id.iv_error);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    private void setupDefaultDialog() {
        defaultDialog = new Dialog(getContext(), R.style.Theme_AppCompat_Dialog_Alert);
        Window window = defaultDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        defaultDialog.setContentView(R.layout.dialog_default_ask);
        TextView tv_ask = defaultDialog.findViewById(R.id.tv_ask);
        String content = getContext().getResources().getString(R.string.remember_dialog_content);
        tv_ask.setText(content);

        //init button
        Button btnYes = defaultDialog.findViewById(R.id.btnYes);
        Button btnNo = defaultDialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(view -> {
            // Yes sets the shared flag, so Next later skips the end-date step.
            introActivity.isDontRemember = true;
            Calendar today = Calendar.getInstance();
            int year = today.get(Calendar.YEAR);
            // Calendar months count from zero, hence the +1, so month index 2 becomes 3. The parts
            // are joined without padding: day 5 of that month reads "5/3/" plus the year, where
            // the picker would give "05/03/".
            int month = today.get(Calendar.MONTH) + 1;
            int day = today.get(Calendar.DAY_OF_MONTH);
            String date = day + "/" + month + "/" + year;
            tvCalendarStart.setText(date);
            isStartDateSet = true;
            defaultDialog.dismiss();
        });

        btnNo.setOnClickListener(view -> {
            // No clears both the flag and the box, keeping the checkbox in step with the flag.
            introActivity.isDontRemember = false;
            cbRemember.setChecked(false);
            defaultDialog.dismiss();
        });
        // Cancelling with back or an outside tap declines too, so the box matches the flag.
        defaultDialog.setOnCancelListener(dialog -> cbRemember.setChecked(false));
    }

    /**
     * The host implements this; which method Next calls depends on isDontRemember.
     */
    public interface OnNextButtonClicked {
        void gotoCycleFragmentFromStart(String dateStart);

        void gotoEndDateFragment(String dateStart);
    }

}
