// Stand-in for nachos' ChipTokenizer, which the registry doesn't serve.
// Tells chips from the plain text (tokens) between them, and turns tokens into chips.
package com.hootsuite.nachos.tokenizer;

import android.text.Spanned;
import android.util.Pair;

import com.hootsuite.nachos.chip.Chip;

import java.util.List;

public interface ChipTokenizer {

    /**
     * The [start, end) ranges of the non-blank stretches of plain text outside chips, trimmed, in order.
     */
    List<Pair<Integer, Integer>> findAllTokens(CharSequence text);

    /**
     * The text of a chip holding the given value, ready to replace the token.
     */
    CharSequence terminateToken(CharSequence text, Object data);

    /**
     * The chips overlapping [start, end), in order.
     */
    Chip[] findAllChips(int start, int end, Spanned text);

    int findChipStart(Chip chip, Spanned text);

    int findChipEnd(Chip chip, Spanned text);
}
