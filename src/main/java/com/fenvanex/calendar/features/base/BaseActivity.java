package com.fenvanex.calendar.features.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvanex.calendar.CalendarApplication;
import com.fenvanex.calendar.injection.component.ActivityComponent;
import com.fenvanex.calendar.injection.component.ConfigPersistentComponent;
import com.fenvanex.calendar.injection.component.DaggerConfigPersistentComponent;
import com.fenvanex.calendar.injection.module.ActivityModule;

/**
 * Injects the activity, sets getLayout() as its content and binds its views, then calls
 * attachView(). Subclasses may use their presenter and bound views right after super.onCreate.
 * detachPresenter() runs on destroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ConfigPersistentComponent configPersistentComponent;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, because fragments restored there inject themselves from
        // this component in their own onCreate.
        configPersistentComponent = DaggerConfigPersistentComponent.builder()
                .appComponent(CalendarApplication.get(this).getComponent())
                .build();
        super.onCreate(savedInstanceState);
        inject(configPersistentComponent.activityComponent(new ActivityModule(this)));
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        attachView();
    }

    @Override
    protected void onDestroy() {
        detachPresenter();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Fragments hosted here build their FragmentComponent from this.
     */
    public ConfigPersistentComponent getConfigPersistentComponent() {
        return configPersistentComponent;
    }

    protected abstract int getLayout();

    protected abstract void inject(ActivityComponent activityComponent);

    protected abstract void attachView();

    protected abstract void detachPresenter();
}
