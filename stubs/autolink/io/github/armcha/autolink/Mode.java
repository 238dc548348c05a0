// Stand-in for io.github.armcha.autolink.Mode (AutoLinkTextViewV2, not served here): a kind of link, found
// by its regular expressions.
package io.github.armcha.autolink;

public abstract class Mode {
    abstract String[] regexes();
}
