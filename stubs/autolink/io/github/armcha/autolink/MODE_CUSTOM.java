// Stand-in for io.github.armcha.autolink.MODE_CUSTOM (AutoLinkTextViewV2, not served here): links matched by
// the given regular expressions; two modes with the same expressions are the same mode.
package io.github.armcha.autolink;

import java.util.Arrays;

public final class MODE_CUSTOM extends Mode {
    private final String[] regex;

    public MODE_CUSTOM(String... regex) {
        this.regex = regex;
    }

    @Override
    String[] regexes() {
        return regex;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MODE_CUSTOM && Arrays.equals(regex, ((MODE_CUSTOM) other).regex);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(regex);
    }
}
