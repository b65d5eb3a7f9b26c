// Stand-in for nachos' ChipifyingNachoValidator, which the registry doesn't serve.
// Text is valid when it holds only chips; fixing it turns every leftover token into a chip.
package com.hootsuite.nachos.validator;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import com.hootsuite.nachos.tokenizer.ChipTokenizer;

import java.util.List;

public class ChipifyingNachoValidator implements NachoValidator {

    @Override
    public boolean isValid(ChipTokenizer chipTokenizer, CharSequence text) {
        return chipTokenizer.findAllTokens(text).isEmpty();
    }

    @Override
    public CharSequence fixText(ChipTokenizer chipTokenizer, CharSequence invalidText) {
        SpannableStringBuilder text = new SpannableStringBuilder(invalidText);
        List<Pair<Integer, Integer>> tokens = chipTokenizer.findAllTokens(text);
        // From the last token back, so the earlier ranges stay where they are.
        for (int i = tokens.size() - 1; i >= 0; i--) {
            int start = tokens.get(i).first;
            int end = tokens.get(i).second;
            text.replace(start, end, chipTokenizer.terminateToken(text.subSequence(start, end), null));
        }
        return text;
    }
}
