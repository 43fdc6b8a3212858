/*
 * Shows a full-screen list of promoted apps plus a small ad-choices badge. onCreate removes the
 * title bar and sets full screen before inflating the layout, binds the views with ButterKnife,
 * logs a screen-view event, fills the RecyclerView through CrossAdapter with a freshly shuffled
 * list, and then loads the two badge animations. All taps go to onViewClicked, which relies on the
 * bound views and the loaded animations from onCreate.
 */
package com.fenvanex.calendar.features.cross;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.util.ManagerEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrossActivity extends AppCompatActivity {
    @BindView(R.id.recycler_cross)
    RecyclerView recyclerViewCross;
    @BindView(R.id.img_adchoice)
    ImageView imgAdchoice;
    @BindView(R.id.txt_adchoice)
    TextView txtAdchoice;

    private AnalyticsManager analyticsManager;
    private Animation animation;
    private Animation animationHiden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // platform throws, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cross);
        // Binding fills the @BindView fields and wires the click handler; loadAdsCross
        // dereferences recyclerViewCross, so binding must come before it.
        ButterKnife.bind(this);
        analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent(ManagerEvent.showScreenCross());
        loadAdsCross();
        initAnimation();
    }

    /**
     * The animations are only used on badge taps, so loading them after the list is filled is
     * harmless.
     */
    private void initAnimation() {
        animation = AnimationUtils.loadAnimation(CrossActivity.this, R.anim.anim_adchoice);
        animationHiden = AnimationUtils.loadAnimation(CrossActivity.this, R.anim.anim_adchoice_hiden);
    }

    private void loadAdsCross() {
        CrossAdapter historyAdapter = new CrossAdapter(CrossActivity.this, initListCross());
        recyclerViewCross.setLayoutManager(new LinearLayoutManager(CrossActivity.this));
        recyclerViewCross.setAdapter(historyAdapter);
    }

    /**
     * A new list of three entries is built on each call and shuffled, so the row order can differ
     * every time the screen opens, for example the third entry showing first.
     */
    private List<ItemCross> initListCross() {
        List<ItemCross> list = new ArrayList<>();
        list.add(new ItemCross("Internet Speed test - Speed Test Wifi", "Test the speed of your internet and wifi connection in one tap", "com.vtool.speedtest.speedcheck.internet"));
        list.add(new ItemCross("Hair Clipper Prank", "The trimmer simulator app is an entertainment app to have fun jokes with friends", "com.vtool.hairclippersimulated"));
        list.add(new ItemCross("QR Code Reader & Barcode Scanner", "The fastest and most accurate qr code reader for android.", "com.vtool.qrcodereader.barcodescanner"));
        Collections.shuffle(list);
        return list;
    }

    @OnClick({R.id.img_back, R.id.txt_adchoice, R.id.img_adchoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_adchoice:
                // Tapping the badge icon plays the show animation on the label and makes it
                // visible; the timer below hides it again.
                txtAdchoice.startAnimation(animation);
                txtAdchoice.setVisibility(View.VISIBLE);

                // With a 6000 ms total, 1000 ms ticks and an empty onTick, this works only as a
                // six-second delay before onFinish. Each tap starts its own timer, so taps at 0 s
                // and 3 s run the hide step at 6 s and again at 9 s.
                new CountDownTimer(6000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        txtAdchoice.startAnimation(animationHiden);
                        txtAdchoice.setVisibility(View.GONE);
                    }
                }.start();

                break;
            case R.id.txt_adchoice:
                // Opens the policy page in whichever app handles ACTION_VIEW for a web address.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policy.appmaker.example/inhouse-ads"));
                startActivity(intent);
                break;
            case R.id.img_back:
                // Closes this screen and returns to the previous one on the back stack.
                finish();
                break;
        }
    }
}
