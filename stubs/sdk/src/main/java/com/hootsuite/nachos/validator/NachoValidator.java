// Stand-in for nachos' NachoValidator, which the registry doesn't serve.
// NachoTextView asks it when it loses focus, and replaces invalid text with the fixed text.
package com.hootsuite.nachos.validator;

import com.hootsuite.nachos.tokenizer.ChipTokenizer;

public interface NachoValidator {

    boolean isValid(ChipTokenizer chipTokenizer, CharSequence text);

    CharSequence fixText(ChipTokenizer chipTokenizer, CharSequence invalidText);
}
