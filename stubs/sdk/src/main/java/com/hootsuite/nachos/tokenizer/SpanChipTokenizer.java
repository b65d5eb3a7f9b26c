// Stand-in for nachos' SpanChipTokenizer, which the registry doesn't serve.
// A chip is its value followed by one space, covered by a ChipSpan.
package com.hootsuite.nachos.tokenizer;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike nachos' generic SpanChipTokenizer, whose constructor also takes a chip creator and the
 * chip class, this stub takes only a Context and every chip it makes or finds is a ChipSpan.
 */
public class SpanChipTokenizer implements ChipTokenizer {

    private final Context context;

    public SpanChipTokenizer(Context context) {
        this.context = context;
    }

    @Override
    public List<Pair<Integer, Integer>> findAllTokens(CharSequence text) {
        List<Pair<Integer, Integer>> tokens = new ArrayList<>();
        Spanned spanned = text instanceof Spanned ? (Spanned) text : new SpannableString(text);
        int from = 0;
        for (Chip chip : findAllChips(0, text.length(), spanned)) {
            addToken(tokens, text, from, findChipStart(chip, spanned));
            from = findChipEnd(chip, spanned);
        }
        addToken(tokens, text, from, text.length());
        return tokens;
    }

    private static void addToken(List<Pair<Integer, Integer>> tokens, CharSequence text, int start, int end) {
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        if (start < end) {
            tokens.add(new Pair<>(start, end));
        }
    }

    @Override
    public CharSequence terminateToken(CharSequence text, Object data) {
        String value = text.toString().trim();
        SpannableString chip = new SpannableString(value + " ");
        chip.setSpan(new ChipSpan(context, value, data), 0, chip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return chip;
    }

    @Override
    public Chip[] findAllChips(int start, int end, Spanned text) {
        ChipSpan[] spans = text.getSpans(start, end, ChipSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        return spans;
    }

    @Override
    public int findChipStart(Chip chip, Spanned text) {
        return text.getSpanStart(chip);
    }

    @Override
    public int findChipEnd(Chip chip, Spanned text) {
        return text.getSpanEnd(chip);
    }
}
