// Stand-in for io.github.armcha.autolink.AutoLinkTextView (AutoLinkTextViewV2, not served here): when text is
// set, every match of the added modes gets that mode's spans and a click span that hands an AutoLinkItem to
// the onAutoLinkClick handler.
package io.github.armcha.autolink;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoLinkTextView extends AppCompatTextView {
    // TextView's constructor calls setText before these fields are assigned, so setText checks for null.
    private Set<Mode> modes;
    private Map<Mode, CharacterStyle[]> modeSpans;
    private Function1<? super AutoLinkItem, Unit> onClick;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        modes = new LinkedHashSet<>();
        modeSpans = new LinkedHashMap<>();
        setHighlightColor(Color.TRANSPARENT);
    }

    public void addAutoLinkMode(Mode... added) {
        for (Mode mode : added) {
            modes.add(mode);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void addSpan(Mode mode, CharacterStyle... spans) {
        modeSpans.put(mode, spans);
    }

    public void onAutoLinkClick(Function1<? super AutoLinkItem, Unit> body) {
        onClick = body;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (modes == null || modes.isEmpty() || text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (Mode mode : modes) {
            CharacterStyle[] spans = modeSpans.get(mode);
            for (String regex : mode.regexes()) {
                Matcher matcher = Pattern.compile(regex).matcher(text);
                while (matcher.find()) {
                    AutoLinkItem item = new AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), mode);
                    spannable.setSpan(new LinkSpan(item), item.getStartPoint(), item.getEndPoint(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (spans != null) {
                        for (CharacterStyle span : spans) {
                            spannable.setSpan(CharacterStyle.wrap(span), item.getStartPoint(), item.getEndPoint(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private final class LinkSpan extends ClickableSpan {
        private final AutoLinkItem item;

        LinkSpan(AutoLinkItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View widget) {
            if (onClick != null) {
                onClick.invoke(item);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The mode's own spans decide how a link looks.
        }
    }
}
