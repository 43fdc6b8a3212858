/*
 * Runs the end-date step of the intro: the user picks an end date or accepts a default built from
 * the start date, and Next hands the shown date string to the OnNextButtonClicked listener.
 * onViewCreated builds the date listener and three dialogs, which the click handlers use without
 * null checks. The handlers share isEndDateSet, which gates Next. The start date, end date and
 * isDontRemember flag are read from and written to the hosting IntroActivity, so this step and the
 * start step see the same values. A pick that is not later than the stored start date is refused
 * with checkAfterDialog.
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
import com.fenvanex.calendar.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class IntroEndFragment extends BaseFragment {

    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_end_date_question)
    TextView tvEndDateQuestion;
    @BindView(R.id.tv_end_date_guide)
    TextView tvEndDateGuide;
    @BindView(R.id.tv_calendar_end)
    TextView tvCalendarEnd;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.ll_layout_remeber)
    LinearLayout layoutRemember;
    /**
     * Receives the chosen end date. It stays null until setOnNextButtonClicked is called; until
     * then Next does nothing, even when a date is set.
     */
    private OnNextButtonClicked mOnNextButtonClicked;
    /**
     * Holds the last picked date, so the picker reopens on it. It starts at the current date and
     * time.
     */
    private Calendar mCalendar;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    /**
     * True only after an accepted pick, the default dialog's Yes, or dontRememnerUpdateUi
     * restoring a stored end date. While it is false, Next shows errorDialog instead.
     */
    private Boolean isEndDateSet = false;
    private IntroActivity introActivity;
    Dialog defaultDialog;
    Dialog errorDialog;
    Dialog checkAfterDialog;
    private AnalyticsManager analyticsManager;

    public void setOnNextButtonClicked(OnNextButtonClicked onNextButtonClicked) {
        mOnNextButtonClicked = onNextButtonClicked;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_intro_end;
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
        // The listener and dialogs must exist before any click arrives. analyticsManager is set
        // last, and gotoNextStep needs it.
        setupCalendar();
        setupDialogError();
        setupDefaultDialog();
        setupDialogCheckAfter();
        setupDateEndGuideText();
        setupDateEndQuestionText();
        analyticsManager = AnalyticsManager.getInstance();
    }

    @OnClick(R.id.btn_next)
    void gotoNextStep(View view) {

        // Tracks every tap, including taps refused for a missing date.
        analyticsManager.trackEvent(ManagerEvent.introNextTwoClick());

        //goto next fragment here
        if (isEndDateSet) {


            if (mOnNextButtonClicked != null) {
                // Sends the text shown in tvCalendarEnd rather than mCalendar, so a default or
                // restored end date takes the same path as a picked one.
                String dateEnd = tvCalendarEnd.getText().toString();
                mOnNextButtonClicked.gotoCycleFragment(dateEnd);
            }
        } else {
            errorDialog.show();
        }
    }

    public void dontRememnerUpdateUi() {
        //check remember
        if (introActivity != null) {
            // With the flag set, the remember row is hidden and the activity's stored dateEnd is
            // shown and counted as set, so Next works without opening the picker.
            if (introActivity.isDontRemember) {
                layoutRemember.setVisibility(View.GONE);
                tvCalendarEnd.setText(introActivity.dateEnd);
                isEndDateSet = true;
            }else {
                layoutRemember.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.tv_calendar_end)
    void showDatePickerDialog() {
        // Opens on mCalendar's date; the chosen date comes back through onDateSetListener.
        new DatePickerDialog(getContext(), onDateSetListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    @OnClick(R.id.cb_remember)
    void showDefaultData() {
        if (cbRemember.isChecked()) {
            defaultDialog.show();
        } else {
            // Unchecking only clears the shared flag; the shown end date and isEndDateSet stay as
            // they were.
            introActivity.isDontRemember = false;
        }
    }


    private void setupDateEndQuestionText() {
        String result = getContext().getResources().getString(R.string.end_date);
        Spannable spannable = new SpannableString(result);
        // Colors from the first "end" up to just before the first " of". The string resource must
        // contain both, because indexOf returns -1 otherwise and setSpan then throws.
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#fe1399")),
                result.indexOf("end"),
                result.indexOf(" of"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEndDateQuestion.setText(spannable);
    }

    private void setupDateEndGuideText() {
        String result = getContext().getResources().getString(R.string.content_intro_2);
        Spannable spannable = new SpannableString(result);
        // Same rule with "the end": both it and " of" must be present in content_intro_2.
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#fe1399")),
                result.indexOf("the end"),
                result.indexOf(" of"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEndDateGuide.setText(spannable);
    }

    private void setupCalendar() {
        mCalendar = Calendar.getInstance();
        onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            // mCalendar changes before the check, so a refused pick still becomes the date the
            // picker opens on next time.
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date = sdf.format(mCalendar.getTime());
            //check enddate > startdate
            if (introActivity != null && introActivity.dateStart != null) {
                Calendar calStart = Calendar.getInstance();
                Utils.convertStringToCalendar(calStart, introActivity.dateStart);
                // Refuses a pick at or before the parsed start. A later pick that Utils.isSameDay
                // matches with the start is refused by the next branch. A refusal sets
                // isEndDateSet back to false even after an earlier accepted pick, while the old
                // text stays shown.
                if (!mCalendar.getTime().after(calStart.getTime())) {
                    checkAfterDialog.show();
                    isEndDateSet = false;
                } else if (Utils.isSameDay(mCalendar, calStart)) {
                    checkAfterDialog.show();
                    isEndDateSet = false;
                } else {
                    isEndDateSet = true;
                    tvCalendarEnd.setText(date);
                }
            }
            //end check enddate > startdate
        };
    }

    private void setupDialogError() {
        errorDialog = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog_Alert);
        Window window = errorDialog.getWindow();
        if (window != null) {
            // requestFeature has to come before setContentView, because Android refuses window
            // features once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        errorDialog.setContentView(R.layout.dialog_empty);
        // The close icon comes from dialog_empty; this dialog keeps that layout's own text.
        ImageView imgBack = errorDialog.findViewById(R.id.iv_error);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    private void setupDialogCheckAfter() {
        checkAfterDialog = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog_Alert);
        Window window = checkAfterDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        checkAfterDialog.setContentView(R.layout.dialog_empty);
        // Uses the same dialog_empty layout as errorDialog, but replaces its text with the
        // end-after-start message.
        TextView tv_ask = checkAfterDialog.findViewById(R.id.txtInfo);
        String content = getContext().getResources().getString(R.string.end_date_after_start_date);
        tv_ask.setText(content);
        ImageView imgBack = checkAfterDialog.findViewById(R.id.iv_error);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                checkAfterDialog.dismiss();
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
            // Yes sets the shared flag and shows the value Utils.addDate returns for the
            // activity's dateStart and 7. It skips both the picker and the start-date check.
            introActivity.isDontRemember = true;
            String dateEnd = Utils.addDate(introActivity.dateStart, 7);
            tvCalendarEnd.setText(dateEnd);
            isEndDateSet = true;
            defaultDialog.dismiss();
        });

        btnNo.setOnClickListener(view -> {
            // No clears both the flag and the box, so the checkbox never stays checked without the
            // flag.
            introActivity.isDontRemember = false;
            cbRemember.setChecked(false);
            defaultDialog.dismiss();
        });
        // Cancelling with back or an outside tap declines too, so the box matches the flag.
        defaultDialog.setOnCancelListener(dialog -> cbRemember.setChecked(false));
    }


    /**
     * The host implements this to move on with the end date string shown on screen.
     */
    public interface OnNextButtonClicked {
        void gotoCycleFragment(String dateEnd);
    }

}
