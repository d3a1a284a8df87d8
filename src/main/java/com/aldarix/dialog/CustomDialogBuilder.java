/*
 * Builder that collects a title, a message or custom view, and an optional negative button, then
 * inflates dialog_custom into a StyledDialog. Setters return the builder for chaining and may run
 * in any order before create, which reads the fields at that moment. A click on the negative
 * button goes through NegativeButtonListener, which fetches the listener from this builder at
 * click time.
 */
package com.aldarix.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;

public class CustomDialogBuilder {
    
    private Context context;

    private String message;
    private View customView;
    private String negativeButtonText;
    /**
     * Package-private so NegativeButtonListener can read it when the button is clicked.
     */
    DialogInterface.OnClickListener negativeButtonListener;
    private String title;
    
    public CustomDialogBuilder(Context context){
        this.context = context;
    }
    
    public StyledDialog create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final StyledDialog dialog = new StyledDialog(context, R.style.Theme_StyledDialog);
        View layout = inflater.inflate(R.layout.dialog_custom, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) layout.findViewById(R.id.title)).setText(title);
        // set the negative button
        if (negativeButtonText == null) {
            // Without button text the button is hidden; with it, the listener is attached.
            layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
        } else {
            // The text itself is never shown on the ImageButton; only its presence decides
            // visibility. With text set but a null listener, the button stays visible with no
            // click handler.
            if (negativeButtonListener != null) {
                ((ImageButton) layout.findViewById(R.id.negativeButton))
                        .setOnClickListener(new NegativeButtonListener(this, dialog));
            }
        }
        // set the content message
        if (message != null) {
            ((TextView) layout.findViewById(R.id.message)).setText(message);
        } else if (customView != null) {
            // if no message set
            // add the contentView to the dialog body
            ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } 
        dialog.setContentView(layout);
        return dialog;
    }

	public CustomDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }
	
	  public CustomDialogBuilder setNegativeButton(String negativeButtonText, final DialogInterface.OnClickListener listener) {
	        this.negativeButtonText = negativeButtonText;
	        this.negativeButtonListener = listener;
	        return this;
	    }

    public CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
