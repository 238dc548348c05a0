/*
 * Lets a radio button give its compound drawables a fixed pixel size from XML. The constructor
 * reads the fixed width and height, then passes the drawables already attached back through the
 * overridden setter. That setter bounds each drawable by resolveDrawableSize before handing them
 * to setCompoundDrawables. The fixed size applies only when both dimensions are positive;
 * otherwise each drawable keeps its intrinsic size.
 */
package com.media.blued_app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.media.blued_app.R;

/**
 * RadioButton添加compoundDrawable宽高
 */
public class MyRadioButton extends AppCompatRadioButton {
    /**
     * 宽
     */
    public final float fixedWidth;
    /**
     * 高
     */
    public final float fixedHeight;

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    public MyRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        // getDimension returns pixels as a float and gives 0 when the attribute is absent, which
        // disables the fixed size.
        fixedWidth = typedArray.getDimension(11, 0.0F);
        fixedHeight = typedArray.getDimension(10, 0.0F);
        typedArray.recycle();

        if (fixedWidth > 0 && fixedHeight > 0) {
            // getCompoundDrawables returns left, top, right and bottom in that order, matching the
            // argument order of the setter.
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * 计算各方向的宽高
     *
     * @param direction 方向 0:水平;其他:垂直;
     */
    public final int resolveDrawableSize(int direction, Drawable drawable) {
        // 如果设置了固定属性
        if (fixedWidth > 0 && fixedHeight > 0) {
            // 计算各方向的宽高
            switch (direction) {
                case 0:
                    // The cast truncates the fraction, so a fixed width of 24.6 px gives 24.
                    return (int) fixedWidth; // 水平

                default:
                    return (int) fixedHeight; // 垂直
            }
        }
        // 未设置属性
        switch (direction) {
            case 0:
                // Without fixed sizes, a 48 by 32 drawable keeps 48 wide and 32 tall.
                return drawable.getIntrinsicWidth(); // 水平

            default:
                return drawable.getIntrinsicHeight(); // 垂直
        }
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null side is skipped. Bounds always start at 0,0 and only their size varies, so every
        // drawable is placed by the TextView's own layout.
        if (left != null) {
            left.setBounds(0, 0, resolveDrawableSize(0, left), resolveDrawableSize(1, left));
        }
        if (right != null) {
            right.setBounds(0, 0, resolveDrawableSize(0, right), resolveDrawableSize(1, right));
        }
        if (top != null) {
            top.setBounds(0, 0, resolveDrawableSize(0, top), resolveDrawableSize(1, top));
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, resolveDrawableSize(0, bottom), resolveDrawableSize(1, bottom));
        }
        // setCompoundDrawables uses the bounds just set instead of recomputing them, so the fixed
        // size stays in effect.
        setCompoundDrawables(left, top, right, bottom);
    }
}
