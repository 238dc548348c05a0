// Stand-in for io.github.armcha.autolink.AutoLinkItem (AutoLinkTextViewV2, not served here): one link found
// in the text, handed to the click handler.
package io.github.armcha.autolink;

public final class AutoLinkItem {
    private final int startPoint;
    private final int endPoint;
    private final String originalText;
    private final Mode mode;

    AutoLinkItem(int startPoint, int endPoint, String originalText, Mode mode) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.originalText = originalText;
        this.mode = mode;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public String getOriginalText() {
        return originalText;
    }

    public Mode getMode() {
        return mode;
    }
}
