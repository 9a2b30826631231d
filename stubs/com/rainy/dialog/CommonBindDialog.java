// Stand-in for the rainy dialog library com.rainy.dialog (not on Maven Central): CommonBindDialog,
// a dialog fragment that inflates the data binding of its layout, hands it with the dialog to the
// caller's binder, lays out its window (gravity, width, dim, animation ...) and runs a callback
// when it is dismissed.
package com.rainy.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class CommonBindDialog<T extends ViewDataBinding> extends DialogFragment {

    private static final String TAG = "CommonBindDialog";

    private int layoutRes;
    private Function2<T, Dialog, Unit> binder;
    private Function0<Unit> dismissAction;
    private boolean canceledOnTouchOutside = true;
    private int gravity = Gravity.CENTER;
    private int animationStyle;
    private float widthRatio = 0.8f;
    private int width;
    private float dimAmount = 0.5f;
    private float horizontalMargin;
    private float alpha = 1f;
    private float cornerRadius;
    private int windowFlags;
    private T binding;

    /** The layout of the dialog's content; it must be a data-binding layout. */
    public int getLayoutRes() {
        return layoutRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** Called with the content's binding and the dialog once the content is created. */
    public Function2<T, Dialog, Unit> getBinder() {
        return binder;
    }

    public void setBinder(Function2<T, Dialog, Unit> binder) {
        this.binder = binder;
    }

    /** Called when the dialog is dismissed. */
    public Function0<Unit> getDismissAction() {
        return dismissAction;
    }

    public void setDismissAction(Function0<Unit> dismissAction) {
        this.dismissAction = dismissAction;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    /** Where the window sits on the screen, a {@link Gravity} value. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** The window animations, a style resource (0 for the default). */
    public int getAnimationStyle() {
        return animationStyle;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /** The window's width as a part of the screen's width, used when no {@link #setWidth width} is set. */
    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    /** A fixed width of the window in pixels; 0 to use the {@link #setWidthRatio width ratio}. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** How much the screen behind the dialog is dimmed, 0 to 1. */
    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    /** The window's horizontal margin as a part of the screen's width. */
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    public void setHorizontalMargin(float horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    /** The window's opacity, 0 to 1. */
    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** The radius in dp of the content's corners, which are clipped to it; 0 for square corners. */
    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /** {@link WindowManager.LayoutParams} flags added to the window. */
    public int getWindowFlags() {
        return windowFlags;
    }

    public void setWindowFlags(int windowFlags) {
        this.windowFlags = windowFlags;
    }

    public void show(Fragment fragment) {
        show(fragment.getChildFragmentManager(), TAG);
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        if (binder != null) {
            binder.invoke(binding, getDialog());
        }
        if (cornerRadius > 0) {
            float radius = cornerRadius * view.getResources().getDisplayMetrics().density;
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View target, Outline outline) {
                    outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | windowFlags);
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = width > 0 ? width
                : (int) (getResources().getDisplayMetrics().widthPixels * widthRatio);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = dimAmount;
        params.horizontalMargin = horizontalMargin;
        params.alpha = alpha;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }
}
