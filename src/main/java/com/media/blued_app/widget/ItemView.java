/*
 * Builds a settings-style row from XML attributes. The constructor reads the attributes into final
 * fields and inflates the view_item layout into this LinearLayout. It then applies padding,
 * minimum height, icon sizes, texts, colours and the divider to the inflated children. Afterwards
 * only the left icon and the texts can change, through the setters; every other value is fixed at
 * construction.
 */
package com.media.blued_app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.media.blued_app.R;

public class ItemView extends LinearLayout {
    public final ImageView leftImage; // 左侧图片
    public final ImageView rightImage; // 右边图片
    public final TextView leftTextView; // 左侧文本
    public final TextView rightTextView;// 右侧文本
    public final View divider; // 分隔线
    public final int leftIconRes; // 左侧图标
    public final int leftIconWidth; // 左侧图片宽度,0代表默认
    public final int leftIconHeight; // 左侧图片高度.0代表默认
    public final int paddingTop; // 顶部内边距
    public final int paddingBottom;// 底部内边距
    public final int paddingLeft;  // 左侧内边距
    public final int paddingRight; // 右侧内边距
    public final int minHeight; // 控件最小高度
    public final boolean rightHidden; // 隐藏右边
    public final String leftText; // 左边文本
    public final int leftTextSize; // 左侧文本大小
    public final ColorStateList leftTextColor; // 左侧文本颜色
    public final String rightText;// 右边文本
    public final int rightTextSize; // 右侧文本大小
    public final ColorStateList rightTextColor; // 右侧文本颜色
    public final int rightIconWidth;// 右边图标宽度
    public final int rightIconHeight; // 右边图标高度
    public final boolean showRightIcon; // 是否显示右边图标
    public final boolean showDivider; // 显示分隔线
    public final ColorStateList dividerColor;      // 分隔线颜色
    public final int dividerMarginLeft;  // 分隔线边缘Left
    public final int dividerMarginRight; // 分隔线边缘Right

    /**
     * Both shorter constructors end in the three-argument one, where all the setup happens.
     */
    public ItemView(Context context) {
        this(context, null);
    }

    /**
     * 设置左侧图片
     */
    public void setLeftImageRes(int resId) {
        if (leftImage != null) {
            leftImage.setImageResource(resId);
        }
    }

    public ImageView getIvLeft() {
        return leftImage;
    }

    /**
     * 设置左侧文本
     */
    public void setLeftText(String text) {
        if (leftTextView != null) {
            // A null text becomes the empty string, whereas setRightText hands null straight to
            // the TextView.
            leftTextView.setText(text != null ? text : "");
        }
    }

    /**
     * 设置右侧文本
     */
    public void setRightText(CharSequence text) {
        if (rightTextView != null) {
            rightTextView.setText(text);
        }
    }

    /**
     * 设置右侧文本提示
     */
    public void setRightTextHint(String text) {
        if (rightTextView != null) {
            rightTextView.setHint(text);
        }
    }

    public ItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The try/finally recycles the TypedArray even when a read throws. Every final field is
        // assigned inside the try, before any child view is touched.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView, 0 ,0 );
        try {
            // A resource id of 0, the default when the attribute is absent, later hides the left
            // icon instead of setting an image.
            leftIconRes = typedArray.getResourceId(6, 0);
            // The padding and minimum height defaults go through SizeUtils.dp2px, while the text size
            // default of 32 is used as raw pixels.
            paddingTop = typedArray.getDimensionPixelSize(4, SizeUtils.dp2px(0.0F));
            paddingBottom = typedArray.getDimensionPixelSize(1, SizeUtils.dp2px(0.0F));
            paddingLeft = typedArray.getDimensionPixelSize(2, SizeUtils.dp2px(12.0F));
            paddingRight = typedArray.getDimensionPixelSize(3, SizeUtils.dp2px(12.0F));
            minHeight = typedArray.getDimensionPixelSize(0, SizeUtils.dp2px(70.0F));
            // A width or height of 0 keeps the size from the inflated layout, because the checks
            // below only apply values above zero.
            leftIconWidth = typedArray.getDimensionPixelSize(7, 0);
            leftIconHeight = typedArray.getDimensionPixelSize(5, 0);
            // The right icon shows by default, but rightHidden overrides it: when rightHidden is
            // true, neither the right text nor the right icon appears.
            showRightIcon = typedArray.getBoolean(12, true);
            rightHidden = typedArray.getBoolean(11,false);
            // getString gives null for an absent attribute, and the TextView then shows an empty
            // label.
            leftText = typedArray.getString(8);
            leftTextSize = typedArray.getDimensionPixelSize(10, 32);
            // A missing colour gives null, which leaves the layout's own text colour in place.
            leftTextColor = typedArray.getColorStateList(9);
            rightText = typedArray.getString(16);
            rightTextSize = typedArray.getDimensionPixelSize(18, 32);
            rightTextColor = typedArray.getColorStateList(17);
            rightIconWidth = typedArray.getDimensionPixelSize(15, 0);
            rightIconHeight = typedArray.getDimensionPixelSize(14, 0);
            showDivider = typedArray.getBoolean(13,false);
            dividerColor = typedArray.getColorStateList(19);
            dividerMarginLeft = typedArray.getDimensionPixelSize(20,0);
            dividerMarginRight = typedArray.getDimensionPixelSize(21,0);
        } finally {
            typedArray.recycle();
        }
        // Inflating with this as root attaches the layout's views as children of this row, and the
        // returned view is this row itself.
        View view = LayoutInflater.from(context).inflate(com.media.blued_app.R.layout.view_item, this);
        this.leftImage = (ImageView) view.findViewById(com.media.blued_app.R.id.iv_left);
        this.rightImage = (ImageView) view.findViewById(com.media.blued_app.R.id.iv_right);
        this.leftTextView = (TextView) view.findViewById(com.media.blued_app.R.id.tv_left);
        this.rightTextView = (TextView) view.findViewById(com.media.blued_app.R.id.tv_right);
        this.divider = view.findViewById(com.media.blued_app.R.id.view_line);
        // Padding goes on the inner content layout rather than on this LinearLayout, while the
        // minimum height applies to the row itself. With the defaults, the content gets 12 dp left
        // and right padding, and the row is at least 70 dp tall.
        ConstraintLayout qmuiContentView = (ConstraintLayout) view.findViewById(com.media.blued_app.R.id.rl_content);
        qmuiContentView.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
        setMinimumHeight(minHeight);
        // 设置左边图标
        if (leftIconRes > 0) {
            leftImage.setImageResource(leftIconRes);
        } else {
            leftImage.setVisibility(View.GONE);
        }
        // These casts require the views to sit directly inside a ConstraintLayout in view_item;
        // otherwise they throw ClassCastException.
        ViewGroup.MarginLayoutParams leftImageLayoutParams = (ConstraintLayout.LayoutParams) leftImage.getLayoutParams();
        // 设置左侧图片宽度
        if (leftIconWidth > 0) {
            leftImageLayoutParams.width = leftIconWidth;
        }
        if (leftIconHeight > 0) {
            leftImageLayoutParams.height = leftIconHeight;
        }
        leftImage.setLayoutParams(leftImageLayoutParams);
        ViewGroup.MarginLayoutParams rightImageLayoutParams = (ConstraintLayout.LayoutParams)rightImage.getLayoutParams();
        if (rightIconWidth > 0) {
            rightImageLayoutParams.width = rightIconWidth;
        }
        if (rightIconHeight> 0) {
            rightImageLayoutParams.height = rightIconHeight;
        }
        // 设置左侧文本内容
        leftTextView.setText(leftText);
        // 设置左侧文本颜色
        if (leftTextColor !=null) {
            leftTextView.setTextColor(leftTextColor);
        }
        if (leftTextSize > 0) {
            // COMPLEX_UNIT_PX keeps the attribute's already-converted pixel value. For example, a
            // 16sp attribute on a screen with scale 2 arrives as 32 and stays 32 px.
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
        if (!rightHidden) {
            // Both views are first made visible, so the right text always shows. The icon's
            // visibility is then narrowed by showRightIcon.
            rightTextView.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.VISIBLE);
            if (showRightIcon) {
                rightImage.setVisibility(View.VISIBLE);
            } else {
                rightImage.setVisibility(View.GONE);
            }
            rightTextView.setText(rightText);
            if (rightTextColor != null) {
                rightTextView.setTextColor(rightTextColor);
            }
            if (rightTextSize > 0) {
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            }
        } else {
            rightTextView.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
        }
        // The divider stays hidden unless showDivider is set, since the default is false.
        divider.setVisibility(showDivider?VISIBLE:GONE);
        if (dividerColor != null ) {
            // Only the state list's default colour is used, so pressed or disabled states do not
            // recolour the divider.
            divider.setBackgroundColor(dividerColor.getDefaultColor());
        }
        ViewGroup.MarginLayoutParams dlp = (ConstraintLayout.LayoutParams)divider.getLayoutParams();
        // Absent margin attributes give 0 on both sides; the values are written into the divider's
        // existing params object.
        dlp.rightMargin = dividerMarginRight;
        dlp.leftMargin = dividerMarginLeft;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to LinearLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
