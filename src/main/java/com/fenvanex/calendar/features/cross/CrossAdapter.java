/*
 * Shows promoted app entries in a RecyclerView, one row per ItemCross in the supplied list. Each
 * row is inflated from item_ads_cross and filled through HistoryHolder.onBind, which sets the
 * text, picks an icon by package name, and switches the button between Install and Installed
 * depending on whether the package is on the device. Pressing the button opens the store details
 * page for that package and logs a click event for the three known package names. The context must
 * be an Activity, because onBind casts it.
 */
package com.fenvanex.calendar.features.cross;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.util.CheckInfoApp;
import com.fenvanex.calendar.util.ManagerEvent;

import java.util.List;

public class CrossAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * There is only one view type, so getItemViewType returns 0 for every position and
     * onCreateViewHolder ignores viewType.
     */
    private static int NORMAL_ITEM = 0;
    private List<ItemCross> listHistory;
    private AnalyticsManager analyticsManager;

    public CrossAdapter(Context context, List<ItemCross> listHistory) {
        this.context = context;
        // The caller's list is stored as given, so getItemCount and binding follow later changes
        // to that same list.
        this.listHistory = listHistory;
        analyticsManager = AnalyticsManager.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the XML layout params while leaving
        // RecyclerView to attach the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ads_cross, parent, false);
        return new HistoryHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder creates only HistoryHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HistoryHolder) holder).onBind(listHistory.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_ITEM;
    }

    @Override
    public int getItemCount() {
        return listHistory.size();
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name_app)
        TextView txtNameApp;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.img_icon_app)
        ImageView imgIconApp;
        @BindView(R.id.btn_install)
        Button btnInstall;

        /**
         * This is set by onBind and read by the click handler, so a click relies on the row having
         * been bound first.
         */
        private ItemCross itemCross;

        HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_install)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_install:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The store details address gets the package name appended as its id query
                    // value, so a package "a.b" yields "...details?id=a.b".
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + itemCross.package_name));
                    context.startActivity(intent);
                    // The analytics event is chosen by exact package string. A package outside
                    // these three still opens the store but logs nothing.
                    if (itemCross.package_name.equals( "com.vtool.speedtest.speedcheck.internet")){
                        analyticsManager.trackEvent(ManagerEvent.otherAppSpeedtestClick());
                    } else if (itemCross.package_name.equals("com.vtool.qrcodereader.barcodescanner")){
                        analyticsManager.trackEvent(ManagerEvent.otherAppQrCode());
                    } else if (itemCross.package_name.equals( "com.vtool.hairclippersimulated")){
                        analyticsManager.trackEvent(ManagerEvent.otherAppHairCliperClick());
                    }
                    break;
            }
        }

        void onBind(ItemCross itemCross) {
            this.itemCross = itemCross;
            txtNameApp.setText(itemCross.name_app);
            txtDescription.setText(itemCross.description_app);
            // For a package outside these three the icon is not set here, so a recycled row keeps
            // the image it already shows.
            if (itemCross.package_name.equals( "com.vtool.speedtest.speedcheck.internet")){
                imgIconApp.setImageResource(R.drawable.ic_speedtest);
            } else if (itemCross.package_name.equals("com.vtool.qrcodereader.barcodescanner")){
                imgIconApp.setImageResource(R.drawable.ic_qrcode);
            } else if (itemCross.package_name.equals( "com.vtool.hairclippersimulated")){
                imgIconApp.setImageResource(R.drawable.ic_cliper);
            }

            // Both branches set the text, color and background, so a recycled row never keeps the
            // previous entry's button state. The cast to Activity fails if the adapter was built
            // with a non-Activity context.
            if (CheckInfoApp.appInstalledOrNot((Activity) context, itemCross.package_name)) {
                btnInstall.setText("Installed");
                btnInstall.setTextColor(Color.BLACK);
                btnInstall.setBackgroundResource(R.drawable.bg_ads_cross_gray);
            } else {
                btnInstall.setText("Install");
                btnInstall.setTextColor(Color.WHITE);
                btnInstall.setBackgroundResource(R.drawable.bg_ads_cross);
            }
        }
    }
}
