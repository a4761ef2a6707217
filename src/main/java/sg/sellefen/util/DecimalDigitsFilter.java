package sg.sellefen.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for the value fields: at most the given number of digits before the decimal
 * point, and one decimal point at most.
 */
public final class DecimalDigitsFilter implements InputFilter {
    private final Pattern pattern;

    /**
     * @param digitsBeforeZero how many digits may stand before the decimal point
     */
    public DecimalDigitsFilter(final int digitsBeforeZero) {
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}(\\.[0-9]*)?");
    }

    /**
     * Keeps the change when the whole text after it still matches, else drops it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
