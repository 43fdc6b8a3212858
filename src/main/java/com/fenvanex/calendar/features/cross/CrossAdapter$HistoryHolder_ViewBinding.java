/*
 * Connects a CrossAdapter.HistoryHolder's four view fields to the views in one inflated row and
 * sends install-button clicks to the holder's onViewClicked. The binding keeps the button view so
 * unbind can remove its listener after nulling the fields. A second unbind throws, because target
 * is cleared on the first call.
 */
package com.fenvanex.calendar.features.cross;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class CrossAdapter$HistoryHolder_ViewBinding implements Unbinder {
    private CrossAdapter.HistoryHolder target;

    private View btnInstallView;

    public CrossAdapter$HistoryHolder_ViewBinding(final CrossAdapter.HistoryHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the row layout lacks that id
        // or the view has a different type.
        target.txtNameApp = Utils.findRequiredViewAsType(source, R.id.txt_name_app, "field 'txtNameApp'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.imgIconApp = Utils.findRequiredViewAsType(source, R.id.img_icon_app, "field 'imgIconApp'", ImageView.class);
        // The install button is both a field and a click source, so it is found once, cast for the
        // field, and kept in btnInstallView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_install, "field 'btnInstall' and method 'onViewClicked'");
        target.btnInstall = Utils.castView(view, R.id.btn_install, "field 'btnInstall'", Button.class);
        btnInstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CrossAdapter.HistoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtNameApp = null;
        target.txtDescription = null;
        target.imgIconApp = null;
        target.btnInstall = null;

        btnInstallView.setOnClickListener(null);
        btnInstallView = null;
    }
}
