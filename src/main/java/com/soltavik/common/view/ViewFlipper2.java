/*
 * A ViewFlipper that can take its first shown child from an XML attribute and reports every change
 * of the shown child to one listener. The attribute is read in the constructor but applied only in
 * onFinishInflate, once the children exist to be selected. Every setDisplayedChild call, including
 * that initial one, notifies the listener with the index the flipper actually settled on.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import dalvovo.res.ResourceIds;

public class ViewFlipper2 extends ViewFlipper {
    private String titleLabel = "RW52ZWxvcGVy";
    public Throwable lastError;

    private Integer startChild;
    private DisplayedChildListener childListener;

    protected String summaryLabel = "RW1waGFzaXplcg==";
    private Number extraNumber;

    protected String descriptionLabel = "Rm9ybWF0dGVy";

    public ViewFlipper2(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ViewFlipper2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            try {
                TypedArray a = context.obtainStyledAttributes(attributeSet, ResourceIds.Styleable.VIEW_FLIPPER2);
                // hasValue keeps startChild null when the attribute is absent, so onFinishInflate
                // leaves the default child in place instead of forcing index 0.
                if (a.hasValue(ResourceIds.Styleable.VIEW_FLIPPER2_DISPLAYED_CHILD)) {
                    startChild = a.getInteger(ResourceIds.Styleable.VIEW_FLIPPER2_DISPLAYED_CHILD, 0);
                }
                a.recycle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean hasNextChild() {
        // True while a child exists after the shown one. For example, 3 children with index 1
        // shown gives 3 > 2, which is true, while index 2 shown gives false.
        return getChildCount() > getDisplayedChild() + 1;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (startChild != null) {
            setDisplayedChild(startChild);
        }
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        if (childListener != null) {
            // getDisplayedChild is reported rather than whichChild because ViewFlipper wraps
            // out-of-range indices. For example, -1 becomes the last child and an index equal to
            // the child count becomes 0.
            childListener.onDisplayedChildChanged(this, getDisplayedChild());
        }
    }

    public void setOnDisplayedChildIndexChanged(DisplayedChildListener listener) {
        this.childListener = listener;
    }

    public interface DisplayedChildListener {
        void onDisplayedChildChanged(ViewFlipper2 viewFlipper, int position);
    }
}
