package com.fenvanex.calendar.features.question;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.base.BaseFragment;
import com.fenvanex.calendar.injection.component.FragmentComponent;
import com.fenvanex.calendar.util.AppPreference;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Q&A screen: the questions from R.array.question_list with their answers from
 * R.array.answer_list, and the images found in the "qaimages" assets, matched by position.
 */
public class QuestionFragment extends BaseFragment implements QuestionMvpView {

    @Inject
    QuestionPresenter questionPresenter;

    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.layoutBannerAds)
    RelativeLayout layoutBannerAds;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad area stays hidden once ads are removed.
        if (AppPreference.getInstance(getActivity()).getKeyRate("EXTRA_REMOVE_ADS", false)) {
            bannerContainer.setVisibility(View.GONE);
        }
        rvQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        // Loaded for every new view, so a view recreated by the pager is filled again. The
        // presenter answers later on the main thread.
        progressBar.setVisibility(View.VISIBLE);
        questionPresenter.addListImage(getContext(), "qaimages");
    }

    @Override
    public void onSuccessLoading(ArrayList<String> imgUrl) {
        showList(imgUrl);
    }

    @Override
    public void loadOnlyQuestionAnswer() {
        showList(new ArrayList<>());
    }

    private void showList(ArrayList<String> images) {
        // The answer can arrive after the view is gone.
        if (rvQuestion == null) return;
        progressBar.setVisibility(View.GONE);
        rvQuestion.setAdapter(new QuestionAdapter(getContext(),
                getResources().getStringArray(R.array.question_list),
                getResources().getStringArray(R.array.answer_list),
                images));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        questionPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        questionPresenter.detachView();
    }
}
