package validator;

import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.util.Patterns;

import com.hootsuite.nachos.tokenizer.ChipTokenizer;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;

import java.util.List;

/**
 * Recipients are e-mail addresses: each typed address becomes a chip, and text that is not an
 * address is dropped.
 */
public class EmailChipValidator extends ChipifyingNachoValidator {

    @Override
    public CharSequence fixText(ChipTokenizer chipTokenizer, CharSequence invalidText) {
        SpannableStringBuilder text = new SpannableStringBuilder(invalidText);
        List<Pair<Integer, Integer>> tokens = chipTokenizer.findAllTokens(text);
        // From the last token back, so the earlier ranges stay where they are.
        for (int i = tokens.size() - 1; i >= 0; i--) {
            int start = tokens.get(i).first;
            int end = tokens.get(i).second;
            String token = text.subSequence(start, end).toString().trim();
            if (Patterns.EMAIL_ADDRESS.matcher(token).matches()) {
                text.replace(start, end, chipTokenizer.terminateToken(token, null));
            } else {
                text.delete(start, end);
            }
        }
        return text;
    }
}
