package com.fenvanex.calendar.features.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvanex.calendar.injection.component.FragmentComponent;
import com.fenvanex.calendar.injection.module.FragmentModule;

/**
 * Injects the fragment and calls attachView() in onCreate, before any view exists, so a presenter
 * is ready in onCreateView. The host must be a BaseActivity. The default onCreateView inflates
 * getLayout() and binds it; a fragment that overrides onCreateView binds its own views.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(((BaseActivity) getActivity()).getConfigPersistentComponent()
                .fragmentComponent(new FragmentModule(this)));
        attachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding made above; fragments with their own onCreateView unbind themselves.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        detachPresenter();
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void inject(FragmentComponent fragmentComponent);

    protected abstract void attachView();

    protected abstract void detachPresenter();
}
