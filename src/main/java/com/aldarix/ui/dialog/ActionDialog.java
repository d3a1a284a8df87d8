/*
 * Dialog built from dialog_action in the Action_Dialog style that sends all three options' clicks
 * to the single constructor listener. The listener must tell the options apart, for example by the
 * clicked view's id. Nothing here dismisses the dialog.
 */
package com.aldarix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldarix.R;

public class ActionDialog extends Dialog {
    private TextView firstOption;
    private TextView secondOption;
    private TextView thirdOption;
    
    private View.OnClickListener clickListener;
    
    public ActionDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.Action_Dialog);
        this.clickListener = clickListener;
        // Must run before bindViews: findViewById returns null until a layout is set, and
        // setOnClickListener would then throw.
        setContentView(R.layout.dialog_action);
        bindViews();
    }
    
    private void bindViews() {
        firstOption = (TextView) this.findViewById(R.id.tvCamera);
        secondOption = (TextView) this.findViewById(R.id.tvGallery);
        thirdOption = (TextView) this.findViewById(R.id.tvCancel);
        
        firstOption.setOnClickListener(clickListener);
        thirdOption.setOnClickListener(clickListener);
        secondOption.setOnClickListener(clickListener);
    }
}
